/*
 * Getter-only result holding a code string and a message in resultMemsage.
 */
package com.example.lenovo.medicinechildproject.bean;

public class AddShopEntity {

    private String code;
    private String resultMemsage;

    public String getCode() {
        return code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }
}
