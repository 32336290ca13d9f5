/*
 * A reply of two strings, code and picurl, with getters only.
 */
package com.example.lenovo.medicinechildproject.bean;

public class HeadPic_Entity {

    private String code;
    private String picurl;

    public String getCode() {
        return code;
    }

    public String getPicurl() {
        return picurl;
    }
}
