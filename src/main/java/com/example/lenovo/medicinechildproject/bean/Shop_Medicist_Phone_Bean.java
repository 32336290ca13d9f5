/*
 * Holds a status code and a single DataBean, not a list, whose only value is the shop_tel string.
 * Callers must check getData for null before reading shop_tel.
 */
package com.example.lenovo.medicinechildproject.bean;

public class Shop_Medicist_Phone_Bean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String shop_tel;

        public String getShop_tel() {
            return shop_tel;
        }
    }
}
