/*
 * Public int id and name fields, read and written directly.
 */
package com.example.lenovo.medicinechildproject.bean;

public class County {

    public int id;
    public String name;
}
