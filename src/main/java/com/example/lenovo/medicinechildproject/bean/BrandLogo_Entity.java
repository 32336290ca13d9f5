/*
 * A reply with a code string and a list of entries holding four strings: focus, brand_bgImg,
 * brand_logo and brand_slogan.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class BrandLogo_Entity {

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
         * focus is a String, not a boolean, so any check on it has to be a text comparison.
         */
        private String focus;
        private String brand_bgImg;
        private String brand_logo;
        private String brand_slogan;

        public String getFocus() {
            return focus;
        }

        public String getBrand_bgImg() {
            return brand_bgImg;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public String getBrand_slogan() {
            return brand_slogan;
        }
    }
}
