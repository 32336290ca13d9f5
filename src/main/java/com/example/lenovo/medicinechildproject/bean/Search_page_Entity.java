package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Search_page_Entity {

    private String code;
    private List<ShopBean> shop;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int _id;
        private String pro_name;
        private String pro_pic;
        private String pro_vod;
        private double pro_price_sale;
        private double pro_price_market;
        private int int_sale_month;

        public int get_id() {
            return _id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public String getPro_vod() {
            return pro_vod;
        }

        public double getPro_price_sale() {
            return pro_price_sale;
        }

        public double getPro_price_market() {
            return pro_price_market;
        }

        public int getInt_sale_month() {
            return int_sale_month;
        }
    }

    public static class ShopBean {

        private int _id;
        private String shop_name;

        public int get_id() {
            return _id;
        }

        public String getShop_name() {
            return shop_name;
        }
    }
}
