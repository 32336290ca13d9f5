/*
 * A reply with a code string and a list of entries, each holding a single search_title string.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class SearchEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String search_title;

        public String getSearch_title() {
            return search_title;
        }
    }
}
