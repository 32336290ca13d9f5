/*
 * Holds a status code and a list of DataBean, an empty subclass of ProductItem used only as the
 * element type of the list.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ShouYe_Chinese_Werst_Entity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ProductItem {
    }
}
