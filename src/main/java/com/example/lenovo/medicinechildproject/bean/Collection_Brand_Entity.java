/*
 * A reply with a code string and a list of brand entries: an int _id plus brand_logo,
 * brand_name_En and brand_name strings.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Collection_Brand_Entity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int _id;
        private String brand_logo;
        /**
         * The two name fields are independent; the class does not fall back from one to the other
         * when one is null.
         */
        private String brand_name_En;
        private String brand_name;

        public int get_id() {
            return _id;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public String getBrand_name_En() {
            return brand_name_En;
        }

        public String getBrand_name() {
            return brand_name;
        }
    }
}
