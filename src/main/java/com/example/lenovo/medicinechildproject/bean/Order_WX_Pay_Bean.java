/*
 * Holds a data object of payment request fields: appid, mch_id, prepay_id, nonce_str, a long
 * timestamp and sign; unlike most replies here it has no code field.
 */
package com.example.lenovo.medicinechildproject.bean;

public class Order_WX_Pay_Bean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String mch_id;
        private String prepay_id;
        private String nonce_str;
        /**
         * timestamp is a long, kept at 64 bits; any string form has to be produced by the caller.
         */
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
