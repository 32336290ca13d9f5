/*
 * Holds a status code and a list of DataBean groups, one per entry, each with its own shop name,
 * money fields, product list and one address. The money fields are doubles, so sums of them carry
 * binary rounding. Nothing in the class assigns a field, so all values are read-only through the
 * getters.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class SubmitEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One group: a shop_name, a product list and a single address, not a list of addresses.
     */
    public static class DataBean {

        /**
         * set_express, have_discount and discount_price are doubles and default to 0.0 when unset;
         * the class does not combine them.
         */
        private double set_express;
        private double have_discount;
        private double discount_price;
        private String shop_name;
        /**
         * Null until set, so callers must check it before iterating the products.
         */
        private List<ProductBean> product;
        /**
         * A single object per group; null when unset.
         */
        private AddressBean address;

        public double getSet_express() {
            return set_express;
        }

        public double getHave_discount() {
            return have_discount;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public String getShop_name() {
            return shop_name;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public AddressBean getAddress() {
            return address;
        }

        /**
         * One address: an int _id read through get_id, and the mobile, time, address and fullname
         * strings.
         */
        public static class AddressBean {

            private int _id;
            private String mobile;
            private String time;
            private String address;
            private String fullname;

            public int get_id() {
                return _id;
            }

            public String getMobile() {
                return mobile;
            }

            public String getTime() {
                return time;
            }

            public String getAddress() {
                return address;
            }

            public String getFullname() {
                return fullname;
            }
        }

        /**
         * One product line with its name, pic, a double sale price and an int number.
         */
        public static class ProductBean {

            private String pro_name;
            private String pro_pic;
            private double pro_price_sale;
            /**
             * pro_price_sale and number are stored separately, so any line total is worked out by
             * the caller; 2 items at 12.5 give 25.0.
             */
            private int number;

            public String getPro_name() {
                return pro_name;
            }

            public String getPro_pic() {
                return pro_pic;
            }

            public double getPro_price_sale() {
                return pro_price_sale;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
