/*
 * Holds a status code and a list of entries, each with one double balance; nothing in the class
 * assigns a field.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class SurplusBanlanceBean {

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
         * A double that defaults to 0.0, so an unset balance cannot be told apart from a zero
         * balance.
         */
        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
