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

        private int iD;
        private String nAME;

        public int getID() {
            return iD;
        }

        public String getNAME() {
            return nAME;
        }
    }
}
