/*
 * A reply with a code string and a list of entries: pro_effect and pro_name strings and
 * pro_pic_arr, a list of picture strings.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Goods_RefreshEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pro_effect;
        private String pro_name;
        /**
         * pro_pic_arr can be null or empty, so check it before reading an element.
         */
        private List<String> pro_pic_arr;

        public String getPro_effect() {
            return pro_effect;
        }

        public String getPro_name() {
            return pro_name;
        }

        public List<String> getPro_pic_arr() {
            return pro_pic_arr;
        }
    }
}
