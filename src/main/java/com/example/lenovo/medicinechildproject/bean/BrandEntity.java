/*
 * A reply with a code string and a list of brand entries: an int _id plus name, producer and logo
 * strings.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class BrandEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Fields have getters only, so an entry left unfilled reads _id as 0 and each String as null.
     */
    public static class DataBean {

        private int _id;
        private String brand_name;
        private String brand_producer;
        private String brand_logo;

        public int get_id() {
            return _id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_producer() {
            return brand_producer;
        }

        public String getBrand_logo() {
            return brand_logo;
        }
    }
}
