/*
 * Holds a status code and a list of detail records, each with counts, several strings, a list of
 * ActiveBean price pairs and a list of image strings. All access is through getters, and nothing
 * in the class assigns a field. Nested lists and strings stay null when unset, while the int and
 * double fields default to 0.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Shop_DetailesEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One detail record; every getter returns the stored field as it is, with no conversion or
     * defaulting.
     */
    public static class DataBean {

        /**
         * set_day_last and set_day_begin are plain strings; the class imposes no format or order
         * between them.
         */
        private String set_day_last;
        /**
         * int_pro_count and int_Fans are primitive ints, so a record that never had them set reads
         * 0, not null.
         */
        private int int_pro_count;
        private int int_Fans;
        private String pic_header;
        private String shop_name;
        private String introduce;
        private String set_day_begin;
        private String shop_tel;
        /**
         * focus is a String rather than a boolean, so callers compare text to test it.
         */
        private String focus;
        private String shop_logo;
        /**
         * Null until set, so callers must check it before iterating; each ActiveBean holds one
         * price_Full and price_Reduction pair.
         */
        private List<ActiveBean> active;
        /**
         * Kept as strings in list order; the class does not check or transform them.
         */
        private List<String> aptitude_imgs;

        public String getSet_day_last() {
            return set_day_last;
        }

        public int getInt_pro_count() {
            return int_pro_count;
        }

        public int getInt_Fans() {
            return int_Fans;
        }

        public String getPic_header() {
            return pic_header;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getSet_day_begin() {
            return set_day_begin;
        }

        public String getShop_tel() {
            return shop_tel;
        }

        public String getFocus() {
            return focus;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public List<ActiveBean> getActive() {
            return active;
        }

        public List<String> getAptitude_imgs() {
            return aptitude_imgs;
        }

        /**
         * Both amounts are doubles, so arithmetic on them carries binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, not 0.3.
         */
        public static class ActiveBean {

            private double price_Full;
            private double price_Reduction;

            public double getPrice_Full() {
                return price_Full;
            }

            public double getPrice_Reduction() {
                return price_Reduction;
            }
        }
    }
}
