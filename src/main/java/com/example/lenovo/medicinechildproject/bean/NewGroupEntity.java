/*
 * Holds one response whose shop entries come in groups: besides a string code, a message and a row
 * count, data is a list of inner lists of DataBean. Each entry has shop fields, a record string
 * and a list of NewActivityBean elements. Accessors only store and return values, sharing any list
 * passed in, so readers walk the outer list and then each inner list. Unset references stay null
 * and unset numbers stay zero.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class NewGroupEntity {

    private String code;
    private String resultMemsage;
    /**
     * Nothing ties this to data. For data [[A, B], [C]] the outer list has 2 elements and there
     * are 3 entries in total, and this field need not match either.
     */
    private int rowcount;
    /**
     * Two-level list: getData().get(1).get(0) picks the first entry of the second group, C in [[A,
     * B], [C]]. The outer list and any inner list may be null or empty, so each level needs a
     * check before indexing.
     */
    private List<List<DataBean>> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }

    public void setResultMemsage(String resultMemsage) {
        this.resultMemsage = resultMemsage;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    /**
     * Keeps the caller's outer list reference, so inner lists are shared as well.
     */
    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    /**
     * One shop entry within a group. It has the same fields as IndexShopEntity.DataBean plus
     * record, but it is a separate type, so neither can stand in for the other.
     */
    public static class DataBean {

        private int _id;
        private int member_ID;
        private int city_id;
        private String shop_name;
        private String shop_slogan;
        private String shop_sellingPoint;
        private String shop_logo;
        /**
         * set_distance is an int, distance a String and postion a double; each is set on its own.
         */
        private int set_distance;
        private double set_express;
        private double set_lowPrice;
        private int int_MonthlySalesVolume;
        /**
         * A double defaulting to 0.0, with no range check.
         */
        private double shop_grade;
        private String shop_type;
        private String distance;
        private String time;
        /**
         * A String kept only on this class; it has no counterpart in the other shop entry types.
         */
        private String record;
        private double postion;
        /**
         * Its elements are NewActivityBean, not the nested ActiveBean below.
         */
        private List<NewActivityBean> active;

        public double getPostion() {
            return postion;
        }

        public void setPostion(double postion) {
            this.postion = postion;
        }

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public int getMember_ID() {
            return member_ID;
        }

        public void setMember_ID(int member_ID) {
            this.member_ID = member_ID;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_slogan() {
            return shop_slogan;
        }

        public void setShop_slogan(String shop_slogan) {
            this.shop_slogan = shop_slogan;
        }

        public String getShop_sellingPoint() {
            return shop_sellingPoint;
        }

        public void setShop_sellingPoint(String shop_sellingPoint) {
            this.shop_sellingPoint = shop_sellingPoint;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public int getSet_distance() {
            return set_distance;
        }

        public void setSet_distance(int set_distance) {
            this.set_distance = set_distance;
        }

        public double getSet_express() {
            return set_express;
        }

        public void setSet_express(double set_express) {
            this.set_express = set_express;
        }

        public double getSet_lowPrice() {
            return set_lowPrice;
        }

        public void setSet_lowPrice(double set_lowPrice) {
            this.set_lowPrice = set_lowPrice;
        }

        public int getInt_MonthlySalesVolume() {
            return int_MonthlySalesVolume;
        }

        public void setInt_MonthlySalesVolume(int int_MonthlySalesVolume) {
            this.int_MonthlySalesVolume = int_MonthlySalesVolume;
        }

        public double getShop_grade() {
            return shop_grade;
        }

        public void setShop_grade(double shop_grade) {
            this.shop_grade = shop_grade;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public List<NewActivityBean> getActive() {
            return active;
        }

        public void setActive(List<NewActivityBean> active) {
            this.active = active;
        }

        /**
         * Holds int amounts, so a fractional value has to be cast first, and the cast drops the
         * fraction: 23.9 becomes 23.
         */
        public static class ActiveBean {
            /**
             * price_Full : 234
             * price_Reduction : 0
             * shop_id : 0
             */

            private int price_Full;
            private int price_Reduction;
            /**
             * Defaults to 0 and is not checked against the enclosing entry's _id.
             */
            private int shop_id;

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public int getPrice_Full() {
                return price_Full;
            }

            public void setPrice_Full(int price_Full) {
                this.price_Full = price_Full;
            }

            public int getPrice_Reduction() {
                return price_Reduction;
            }

            public void setPrice_Reduction(int price_Reduction) {
                this.price_Reduction = price_Reduction;
            }
        }
    }
}
