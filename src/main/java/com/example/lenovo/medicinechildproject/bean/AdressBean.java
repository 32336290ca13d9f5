/*
 * Holds only a nested class with a public id and name.
 */
package com.example.lenovo.medicinechildproject.bean;

public class AdressBean {


    public static class ChangeRecordsBean {

        public int id;
        public String name;
    }
}
