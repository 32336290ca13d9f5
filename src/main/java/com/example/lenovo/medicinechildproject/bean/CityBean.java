/*
 * Public int id and name fields with no accessors, set and read directly.
 */
package com.example.lenovo.medicinechildproject.bean;

public class CityBean {

    public int id;
    public String name;
}
