/*
 * A reply of two strings, code and resultMemsage, each null until filled from outside the class.
 */
package com.example.lenovo.medicinechildproject.bean;

public class Code_Sucessful {

    private String code;
    private String resultMemsage;

    public String getCode() {
        return code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }
}
