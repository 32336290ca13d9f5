/*
 * One shop group: a stored double total, an edit flag, shop_name, a list of ProductEntity items
 * and a list of ActivityBean price pairs. Only edit and product have setters, so a screen can
 * toggle editing or swap the item list while every other field keeps the value it was filled with.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class CarShopEntity {

    /**
     * total is never recomputed here; setProduct or a ProductEntity.setNumber call leaves it
     * unchanged.
     */
    private double total;
    private boolean edit;
    private String shop_name;
    private List<ProductEntity> product;
    private List<ActivityBean> activity;

    public double getTotal() {
        return total;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getShop_name() {
        return shop_name;
    }

    public List<ProductEntity> getProduct() {
        return product;
    }

    public void setProduct(List<ProductEntity> product) {
        this.product = product;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public static class ActivityBean {

        private double price_Full;
        private double price_Reduction;

        public double getPrice_Full() {
            return price_Full;
        }

        public double getPrice_Reduction() {
            return price_Reduction;
        }
    }
}
