/*
 * Holds a status code and a two-level tree of categories, each level giving an int id and a
 * name_app string. Callers walk getClass_one, then getClass_two on each first-level entry. Nothing
 * in the class assigns any field, so each list is null until it is filled from outside.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ShopSearchBean {

    private String code;
    private List<ClassOneBean> class_one;

    public String getCode() {
        return code;
    }

    public List<ClassOneBean> getClass_one() {
        return class_one;
    }

    /**
     * First-level node: its own id and name_app, plus its children in class_two.
     */
    public static class ClassOneBean {

        private int id;
        private String name_app;
        private List<ClassTwoBean> class_two;

        public int getId() {
            return id;
        }

        public String getName_app() {
            return name_app;
        }

        public List<ClassTwoBean> getClass_two() {
            return class_two;
        }

        /**
         * Second-level leaf: the same id and name_app pair as its parent type, with no further
         * children.
         */
        public static class ClassTwoBean {

            private int id;
            private String name_app;

            public int getId() {
                return id;
            }

            public String getName_app() {
                return name_app;
            }
        }
    }
}
