/*
 * A reply with a code string and a list of product entries: an int _id, pro_vod, a double sale
 * price, int_sale_month, pro_pic and pro_name, the same fields as Brand_Detailes_Entity entries.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class MyCollection_Goods_Entity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int _id;
        private String pro_vod;
        /**
         * Prices are doubles, so display needs formatting: 0.1 + 0.2 yields 0.30000000000000004.
         */
        private double pro_price_sale;
        private int int_sale_month;
        private String pro_pic;
        private String pro_name;

        public int get_id() {
            return _id;
        }

        public String getPro_vod() {
            return pro_vod;
        }

        public double getPro_price_sale() {
            return pro_price_sale;
        }

        public int getInt_sale_month() {
            return int_sale_month;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public String getPro_name() {
            return pro_name;
        }
    }
}
