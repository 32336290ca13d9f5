/*
 * A reply of an int code, not a String as in the sibling replies, and a resultMemsage string.
 */
package com.example.lenovo.medicinechildproject.bean;

public class ChangePassWord_Entity {

    private int code;
    private String resultMemsage;

    public int getCode() {
        return code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }
}
