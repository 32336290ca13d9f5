/*
 * A reply with a code string and a single data object holding one mobile string; getData returns
 * null if data was never set.
 */
package com.example.lenovo.medicinechildproject.bean;

public class PhycistBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
