/*
 * Holds a response listing product records: code, resultMemsage, rowcount and a list of flat
 * DataBean entries. Each DataBean has only primitive fields, Strings and one Object field, and its
 * get/set pairs store and return values unchanged; unset numbers read 0 and unset references read
 * null.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Shop_Detailes_Finally_Entity {

    private String code;
    private String resultMemsage;
    /**
     * rowcount is not derived from data and may disagree with its size.
     */
    private int rowcount;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }

    public void setResultMemsage(String resultMemsage) {
        this.resultMemsage = resultMemsage;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    /**
     * Returns the stored list reference rather than a copy, so edits through it reach this holder.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * sid, shop_ID and pro_ID are ints here, whereas ShopEntity.DataBean stores shop_ID as a
         * String, so matching records across the two needs a conversion such as String.valueOf.
         */
        private int sid;
        private int int_type;
        private int shop_ID;
        private int pro_ID;
        /**
         * price_shop_pin and price_shop are independent doubles; no method picks between or
         * compares them.
         */
        private double price_shop_pin;
        private double price_shop;
        /**
         * pro_name_com and pro_name are separate Strings; neither falls back to the other when
         * null.
         */
        private String pro_name_com;
        private String pro_name;
        private String pro_pic;
        private String pro_vod;
        /**
         * int_sale_month and bit_pin are ints with no range check; unset ones read 0.
         */
        private int int_sale_month;
        private int bit_pin;
        /**
         * class_shop_two is typed Object, so callers need an instanceof check before casting it.
         */
        private Object class_shop_two;

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public int getInt_type() {
            return int_type;
        }

        public void setInt_type(int int_type) {
            this.int_type = int_type;
        }

        public int getShop_ID() {
            return shop_ID;
        }

        public void setShop_ID(int shop_ID) {
            this.shop_ID = shop_ID;
        }

        public int getPro_ID() {
            return pro_ID;
        }

        public void setPro_ID(int pro_ID) {
            this.pro_ID = pro_ID;
        }

        public double getPrice_shop_pin() {
            return price_shop_pin;
        }

        public void setPrice_shop_pin(double price_shop_pin) {
            this.price_shop_pin = price_shop_pin;
        }

        public double getPrice_shop() {
            return price_shop;
        }

        public void setPrice_shop(double price_shop) {
            this.price_shop = price_shop;
        }

        public String getPro_name_com() {
            return pro_name_com;
        }

        public void setPro_name_com(String pro_name_com) {
            this.pro_name_com = pro_name_com;
        }

        public String getPro_name() {
            return pro_name;
        }

        public void setPro_name(String pro_name) {
            this.pro_name = pro_name;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public void setPro_pic(String pro_pic) {
            this.pro_pic = pro_pic;
        }

        public String getPro_vod() {
            return pro_vod;
        }

        public void setPro_vod(String pro_vod) {
            this.pro_vod = pro_vod;
        }

        public int getInt_sale_month() {
            return int_sale_month;
        }

        public void setInt_sale_month(int int_sale_month) {
            this.int_sale_month = int_sale_month;
        }

        public int getBit_pin() {
            return bit_pin;
        }

        public void setBit_pin(int bit_pin) {
            this.bit_pin = bit_pin;
        }

        public Object getClass_shop_two() {
            return class_shop_two;
        }

        public void setClass_shop_two(Object class_shop_two) {
            this.class_shop_two = class_shop_two;
        }
    }
}
