/*
 * One price_Full and price_Reduction pair of doubles, the same fields as
 * CarShopEntity.ActivityBean.
 */
package com.example.lenovo.medicinechildproject.bean;

public class NewActivityBean {

    private double price_Full;
    private double price_Reduction;

    public double getPrice_Full() {
        return price_Full;
    }

    public double getPrice_Reduction() {
        return price_Reduction;
    }
}
