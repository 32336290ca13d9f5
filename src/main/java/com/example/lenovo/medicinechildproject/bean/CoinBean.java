/*
 * A reply with a code string and a list of entries: content text, an int value and a pubdate
 * string.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class CoinBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private int value;
        /**
         * pubdate is kept as a String, so any ordering by it is textual unless the caller parses
         * it.
         */
        private String pubdate;

        public String getContent() {
            return content;
        }

        public int getValue() {
            return value;
        }

        public String getPubdate() {
            return pubdate;
        }
    }
}
