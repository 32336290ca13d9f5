/*
 * A reply whose data is a single object, not a list, holding two lists: pro_class_one entries with
 * _id and name_app, and pro_class_two entries that add an int parent_id and a pic string.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Fenlei_left_entity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ProClassOneBean> pro_class_one;
        private List<ProClassTwoBean> pro_class_two;

        public List<ProClassOneBean> getPro_class_one() {
            return pro_class_one;
        }

        public List<ProClassTwoBean> getPro_class_two() {
            return pro_class_two;
        }

        public static class ProClassOneBean {

            private int _id;
            private String name_app;

            public int get_id() {
                return _id;
            }

            public String getName_app() {
                return name_app;
            }
        }

        public static class ProClassTwoBean {

            private int _id;
            /**
             * parent_id is a bare int; nothing here checks it against pro_class_one ids, so any
             * grouping of the second list under the first has to match parent_id to _id outside
             * this class.
             */
            private int parent_id;
            private String name_app;
            private String pic;

            public int get_id() {
                return _id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public String getName_app() {
                return name_app;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
