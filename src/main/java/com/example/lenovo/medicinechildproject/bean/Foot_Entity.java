/*
 * A reply with a code string, an int rowcount and a list of product entries: _id, pro_name,
 * pro_pic and a double sale price.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Foot_Entity {

    private String code;
    /**
     * rowcount is stored on its own; it is not tied to data.size() and may differ from it.
     */
    private int rowcount;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public int getRowcount() {
        return rowcount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int _id;
        private String pro_name;
        private String pro_pic;
        private double pro_price_sale;

        public int get_id() {
            return _id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public double getPro_price_sale() {
            return pro_price_sale;
        }
    }
}
