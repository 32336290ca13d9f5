/*
 * A reply with a code string and a list of entries carrying four int ids (_id, pro_id, shop_ID,
 * orderInfo_id) with pro_pic and pro_name strings.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class EvaulateList_Bean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An entry has the same fields as OrderBean.DataBean.ProductBean minus pro_price_sale and
         * number.
         */
        private int _id;
        private int pro_id;
        private int shop_ID;
        private String pro_pic;
        private int orderInfo_id;
        private String pro_name;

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
    }
}
