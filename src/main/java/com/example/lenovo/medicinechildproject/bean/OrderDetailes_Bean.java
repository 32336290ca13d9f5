/*
 * A reply with a code string and a list of detail entries, each holding invoice fields,
 * logisticscompanyName, three double amounts, an orderId string, an orderStartTime string, an int
 * payType and consignee name, mobile and address strings.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class OrderDetailes_Bean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String invoiceTitle;
        private String invoiceType;
        private String member_invoicecol;
        private String logisticscompanyName;
        /**
         * The three amounts are stored separately; nothing here makes orderPayment equal
         * orderSellerPrice plus freightPrice, so 50.0 and 8.0 sum to 58.0 only if the filled
         * values already agree.
         */
        private double orderSellerPrice;
        private double freightPrice;
        private double orderPayment;
        /**
         * orderId is a String here while OrderBean uses an int orderInfo_id; this class does not
         * link the two.
         */
        private String orderId;
        private String orderStartTime;
        private int payType;
        private String consignee_fullname;
        private String consignee_mobile;
        private String consignee_address;

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getMember_invoicecol() {
            return member_invoicecol;
        }

        public String getLogisticscompanyName() {
            return logisticscompanyName;
        }

        public double getOrderSellerPrice() {
            return orderSellerPrice;
        }

        public double getFreightPrice() {
            return freightPrice;
        }

        public double getOrderPayment() {
            return orderPayment;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }

        public int getPayType() {
            return payType;
        }

        public String getConsignee_fullname() {
            return consignee_fullname;
        }

        public String getConsignee_mobile() {
            return consignee_mobile;
        }

        public String getConsignee_address() {
            return consignee_address;
        }
    }
}
