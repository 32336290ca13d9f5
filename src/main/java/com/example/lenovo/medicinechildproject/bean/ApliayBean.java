/*
 * Getter-only holder of a list of DataBean entries, each carrying a single biz_content string.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ApliayBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String biz_content;

        public String getBiz_content() {
            return biz_content;
        }
    }
}
