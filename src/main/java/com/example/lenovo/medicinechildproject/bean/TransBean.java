/*
 * Holds a status code and a list of DataBeanX, each with logisticscompanyName, nu and its own
 * inner list of time and context entries. Both the outer and the inner list are named data, so
 * read getData().get(i).getData() for the inner entries. Nothing in the class assigns a field.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class TransBean {

    private String code;
    private List<DataBeanX> data;

    public String getCode() {
        return code;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {

        private String logisticscompanyName;
        private String nu;
        /**
         * Inner list, in whatever order it was filled; the class neither sorts nor checks it.
         */
        private List<DataBean> data;

        public String getLogisticscompanyName() {
            return logisticscompanyName;
        }

        public String getNu() {
            return nu;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * TransBean.DataBeanX.DataBean: time and context are plain strings with no format
         * enforced.
         */
        public static class DataBean {

            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
