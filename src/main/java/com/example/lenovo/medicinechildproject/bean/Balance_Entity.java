/*
 * Getter-only list of account records with a code. Each DataBean has a numeric value plus string
 * fields for the product name, address, dates, order number and shop, status and bill type.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.io.Serializable;
import java.util.List;

public class Balance_Entity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a record can be carried whole wherever Java serialization is accepted.
     */
    public static class DataBean implements Serializable {

        /**
         * Only value is numeric. Dates, status and bill type stay raw strings, so any parsing or
         * comparison of them is left to the caller.
         */
        private double value;
        private String pro_name;
        private String address;
        private String pubdate;
        private String order_num;
        private String order_shop;
        private String status;
        private String monthdate;
        private String bill_types;

        public double getValue() {
            return value;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getAddress() {
            return address;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getOrder_shop() {
            return order_shop;
        }

        public String getStatus() {
            return status;
        }

        public String getMonthdate() {
            return monthdate;
        }

        public String getBill_types() {
            return bill_types;
        }
    }
}
