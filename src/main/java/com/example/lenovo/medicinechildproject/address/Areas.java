package com.example.lenovo.medicinechildproject.address;

import java.util.List;

/**
 * 省份列表 (help/city/?op=get_city): each entry is an area id with its name.
 */
public class Areas {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int ID;
        private String NAME;

        public int getID() {
            return ID;
        }

        public String getNAME() {
            return NAME;
        }
    }
}
