/*
 * Mutable pair of a goods id and an image URL. Unlike the getter-only response classes, it has
 * setters, so it can be built and filled in code.
 */
package com.example.lenovo.medicinechildproject.bean;

public class BannerImage_Entity {

    private int goods_id;
    private String imageUrl;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
