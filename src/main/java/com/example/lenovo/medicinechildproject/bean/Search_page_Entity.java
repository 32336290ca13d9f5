/*
 * A reply with a code string, a shop list of _id and shop_name pairs, and a data list of products.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Search_page_Entity {

    private String code;
    private List<ShopBean> shop;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * DataBean adds nothing to ProductItem, so each entry exposes ProductItem's fields such as
     * pro_name and both prices.
     */
    public static class DataBean extends ProductItem {
    }

    public static class ShopBean {

        private int _id;
        private String shop_name;

        public int get_id() {
            return _id;
        }

        public String getShop_name() {
            return shop_name;
        }
    }
}
