package com.example.lenovo.medicinechildproject.bean;

/**
 * 商品列表的一项: what every product list of the backend gives for a product (today's picks, 聚划算,
 * category and search results, guess-you-like).
 */
public class ProductItem {

    private int _id;
    private String pro_name;
    private String pro_pic;
    private String pro_vod;
    private double pro_price_sale;
    private double pro_price_market;
    private int int_sale_month;

    public int get_id() {
        return _id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getPro_pic() {
        return pro_pic;
    }

    public String getPro_vod() {
        return pro_vod;
    }

    public double getPro_price_sale() {
        return pro_price_sale;
    }

    public double getPro_price_market() {
        return pro_price_market;
    }

    public int getInt_sale_month() {
        return int_sale_month;
    }
}
