/*
 * A reply with a code string and a list of orders; each order holds shop_name, an int orderState,
 * orderInfo_id, a double orderPayment, consignee_address and a list of ProductBean lines. Each
 * line repeats orderInfo_id and adds product ids, picture, name, a double sale price and an int
 * number.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class OrderBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String shop_name;
        /**
         * orderState is a bare int with no named constants here, so any mapping to labels lives
         * outside this class.
         */
        private int orderState;
        private int orderInfo_id;
        /**
         * orderPayment is stored, not derived; it is not checked against the sum of price times
         * number over the lines, which for 10.0 x 2 and 5.5 x 1 would be 25.5.
         */
        private double orderPayment;
        private String consignee_address;
        private List<ProductBean> product;

        public String getShop_name() {
            return shop_name;
        }

        public int getOrderState() {
            return orderState;
        }

        public int getOrderInfo_id() {
            return orderInfo_id;
        }

        public double getOrderPayment() {
            return orderPayment;
        }

        public String getConsignee_address() {
            return consignee_address;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean {

            private int _id;
            private int pro_id;
            private int shop_ID;
            private String pro_pic;
            /**
             * orderInfo_id appears on both the order and each line; nothing here keeps the two
             * equal.
             */
            private int orderInfo_id;
            private String pro_name;
            private double pro_price_sale;
            private int number;

            public int get_id() {
                return _id;
            }

            public int getPro_id() {
                return pro_id;
            }

            public int getShop_ID() {
                return shop_ID;
            }

            public String getPro_pic() {
                return pro_pic;
            }

            public int getOrderInfo_id() {
                return orderInfo_id;
            }

            public String getPro_name() {
                return pro_name;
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
