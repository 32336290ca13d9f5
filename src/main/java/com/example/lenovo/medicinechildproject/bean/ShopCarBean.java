/*
 * Holds a status code and a list of CarShopEntity items, read through the two getters; nothing in
 * the class assigns either field.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ShopCarBean {

    private String code;
    private List<CarShopEntity> data;

    public String getCode() {
        return code;
    }

    public List<CarShopEntity> getData() {
        return data;
    }
}
