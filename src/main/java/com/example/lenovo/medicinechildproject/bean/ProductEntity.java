/*
 * One product line of CarShopEntity's product list: ids, name, picture and a double sale price,
 * plus selected and number, the only fields with setters, so calling code can tick items and
 * change quantities.
 */
package com.example.lenovo.medicinechildproject.bean;

public class ProductEntity {

    private int _id;
    private boolean selected;
    private int number;
    private double pro_price_sale;
    private int shop_id;
    private int pro_id;
    private String pro_name;
    private String pro_pic;

    public int get_id() {
        return _id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getNumber() {
        return number;
    }

    /**
     * setNumber stores any int as given, including 0 or negatives; no range check is made here.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public double getPro_price_sale() {
        return pro_price_sale;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getPro_id() {
        return pro_id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getPro_pic() {
        return pro_pic;
    }
}
