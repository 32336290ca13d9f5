/*
 * Holds one province, its id and name, as passed to OnAddressSelectedListener.
 */
package com.example.lenovo.medicinechildproject.bean;

public class Province {

    public int id;
    public String name;
}
