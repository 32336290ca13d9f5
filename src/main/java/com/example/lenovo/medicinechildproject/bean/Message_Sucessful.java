package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Message_Sucessful {

    private String code;
    private String resultMemsage;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String _id;

        public String get_id() {
            return _id;
        }
    }
}
