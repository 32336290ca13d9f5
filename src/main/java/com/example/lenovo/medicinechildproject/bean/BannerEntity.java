/*
 * Getter-only response whose data holds three lists. up and down are banners, each an image URL
 * paired with a product id. pro_class_one groups each have an _id and their own ad_list of URL and
 * product-id pairs.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class BannerEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<UpBean> up;
        private List<DownBean> down;
        /**
         * One level deeper than up and down: an ad is reached as
         * getPro_class_one().get(i).getAd_list().get(j).
         */
        private List<ProClassOneBean> pro_class_one;

        public List<UpBean> getUp() {
            return up;
        }

        public List<DownBean> getDown() {
            return down;
        }

        public List<ProClassOneBean> getPro_class_one() {
            return pro_class_one;
        }

        /**
         * Has the same two fields as UpBean and AdListBean but is a separate class, so one type
         * cannot be passed where another is expected.
         */
        public static class DownBean {

            private String pic_url;
            /**
             * An int, so a banner without a product id reads 0.
             */
            private int pro_id;

            public String getPic_url() {
                return pic_url;
            }

            public int getPro_id() {
                return pro_id;
            }
        }

        public static class ProClassOneBean {

            private int _id;
            private List<AdListBean> ad_list;

            public int get_id() {
                return _id;
            }

            public List<AdListBean> getAd_list() {
                return ad_list;
            }

            public static class AdListBean {

                private String pic_url;
                private int pro_id;

                public String getPic_url() {
                    return pic_url;
                }

                public int getPro_id() {
                    return pro_id;
                }
            }
        }

        public static class UpBean {

            private String pic_url;
            private int pro_id;

            public String getPic_url() {
                return pic_url;
            }

            public int getPro_id() {
                return pro_id;
            }
        }
    }
}
