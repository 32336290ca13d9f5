/*
 * A reply with a code string and a list of product entries: an int _id, sale and market prices as
 * doubles, and pro_name, pro_pic and pro_name_com strings.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class HotRankingEntity {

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
        private double pro_price_sale;
        /**
         * Market and sale prices are separate doubles; a difference such as 99.0 - 80.0 = 19.0 is
         * not stored and has to be computed by the caller.
         */
        private double pro_price_market;
        private String pro_name;
        private String pro_pic;
        private String pro_name_com;

        public int get_id() {
            return _id;
        }

        public double getPro_price_sale() {
            return pro_price_sale;
        }

        public double getPro_price_market() {
            return pro_price_market;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public String getPro_name_com() {
            return pro_name_com;
        }
    }
}
