/*
 * Holds a status code and a list of id plus name_app entries; nothing in the class assigns any
 * field, and the getters return them unchanged.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Shop_Detailes_HorizontalEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry: id defaults to 0 and name_app to null when unset.
     */
    public static class DataBean {

        private int id;
        private String name_app;

        public int getId() {
            return id;
        }

        public String getName_app() {
            return name_app;
        }
    }
}
