/*
 * A reply holding a code string and a list of entries, each an int _id with two strings; nothing
 * in the class assigns a field.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.io.Serializable;
import java.util.List;

public class BillEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only this entry type is Serializable, so a single entry can be serialized while BillEntity
     * itself cannot.
     */
    public static class DataBean implements Serializable {

        private int _id;
        private String member_invoicecol;
        private String invoiceTitle;

        public int get_id() {
            return _id;
        }

        public String getMember_invoicecol() {
            return member_invoicecol;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }
    }
}
