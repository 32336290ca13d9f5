/*
 * Getter-only response with three separate lists. shop entries hold an id, name and logo. head_pic
 * entries hold one picture string each. data entries describe products with ids, a type, a name, a
 * picture and two prices.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class AssemmBleEntity {

    private List<ShopBean> shop;
    private List<HeadPicBean> head_pic;
    private List<DataBean> data;

    public List<ShopBean> getShop() {
        return shop;
    }

    public List<HeadPicBean> getHead_pic() {
        return head_pic;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The ids, int_type and sid are ints, so any missing value reads as 0.
         */
        private int pro_ID;
        private int shop_ID;
        private int int_type;
        private int sid;
        private String pro_name;
        private String pro_pic;
        /**
         * Prices are doubles, so amounts with cents are binary approximations and need formatting
         * before display.
         */
        private double price_shop;
        private double price_shop_pin;

        public int getPro_ID() {
            return pro_ID;
        }

        public int getShop_ID() {
            return shop_ID;
        }

        public int getInt_type() {
            return int_type;
        }

        public int getSid() {
            return sid;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public double getPrice_shop() {
            return price_shop;
        }

        public double getPrice_shop_pin() {
            return price_shop_pin;
        }
    }

    /**
     * Wraps one picture string per entry.
     */
    public static class HeadPicBean {

        private String head_pic;

        public String getHead_pic() {
            return head_pic;
        }
    }

    /**
     * A shop entry whose _id is an int, so it reads as 0 when missing.
     */
    public static class ShopBean {

        private int _id;
        private String shop_name;
        private String shop_logo;

        public int get_id() {
            return _id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }
    }
}
