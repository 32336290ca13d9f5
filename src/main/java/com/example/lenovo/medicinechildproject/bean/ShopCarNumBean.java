/*
 * Holds a list of entries that each carry one int number; nothing in the class assigns the fields,
 * so they stay null and 0 unless set from outside.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ShopCarNumBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A primitive int, so an entry whose number was never set reads as 0, not null.
         */
        private int number;

        public int getNumber() {
            return number;
        }
    }
}
