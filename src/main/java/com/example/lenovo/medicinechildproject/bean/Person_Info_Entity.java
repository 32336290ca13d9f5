/*
 * A reply with a code string and a list of profile entries: nickName and head_pic, a double
 * balance, alipay, wxtypes and shoptypes strings, an int currency and four int order counters.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Person_Info_Entity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickName;
        private String head_pic;
        /**
         * balance is a double but currency is an int, so only balance can hold fractions.
         */
        private double balance;
        private String alipay;
        /**
         * wxtypes and shoptypes are Strings, not booleans, so any flag check on them is a text
         * comparison.
         */
        private String wxtypes;
        private String shoptypes;
        private int currency;
        /**
         * Each counter stays 0 when never filled, so a missing value reads the same as zero.
         */
        private int order_payment_num;
        private int order_deliver_num;
        private int order_receive_num;
        private int order_comment_num;

        public String getNickName() {
            return nickName;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public double getBalance() {
            return balance;
        }

        public String getAlipay() {
            return alipay;
        }

        public String getWxtypes() {
            return wxtypes;
        }

        public String getShoptypes() {
            return shoptypes;
        }

        public int getCurrency() {
            return currency;
        }

        public int getOrder_payment_num() {
            return order_payment_num;
        }

        public int getOrder_deliver_num() {
            return order_deliver_num;
        }

        public int getOrder_receive_num() {
            return order_receive_num;
        }

        public int getOrder_comment_num() {
            return order_comment_num;
        }
    }
}
