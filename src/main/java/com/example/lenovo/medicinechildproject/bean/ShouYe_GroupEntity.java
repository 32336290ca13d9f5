/*
 * Holds a shop-list response: code, resultMemsage, rowcount and a list of DataBean shop records,
 * each carrying its own list of ActiveBean entries. The shop record has the same fields as
 * ShopList_Bean's plus two extra Strings, set_day_begin and set_day_last, while the envelope has
 * no currentPage. Its ActiveBean stores every value as an int. As separate classes they are not
 * assignable to one another, and all accessors here store and return values unchanged, with Java
 * defaults for anything never set.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ShouYe_GroupEntity {

    private String code;
    private String resultMemsage;
    /**
     * rowcount is independent of data; nothing keeps the two in agreement.
     */
    private int rowcount;
    private List<DataBean> data;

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

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int _id;
        private int member_ID;
        private int city_id;
        private String shop_name;
        private String shop_slogan;
        private String shop_sellingPoint;
        private String shop_logo;
        private int set_distance;
        private double set_express;
        private double set_lowPrice;
        /**
         * set_day_begin and set_day_last are plain Strings; no format or ordering between the two
         * is checked, and either may be null.
         */
        private String set_day_begin;
        private String set_day_last;
        /**
         * int_MonthlySalesVolume is an int with no range check; an unset one reads 0.
         */
        private int int_MonthlySalesVolume;
        private double shop_grade;
        private String shop_type;
        /**
         * distance is a String kept separately from the int set_distance; neither is computed from
         * the other.
         */
        private String distance;
        private String time;
        /**
         * active may be null if never set, or empty; check both before reading entries.
         */
        private List<ActiveBean> active;
        /**
         * postion is a double and record a String; both are set only through their own setters
         * with no checks.
         */
        private double postion;
        private String record;

        public String getSet_day_begin() {
            return set_day_begin;
        }

        public void setSet_day_begin(String set_day_begin) {
            this.set_day_begin = set_day_begin;
        }

        public String getSet_day_last() {
            return set_day_last;
        }

        public void setSet_day_last(String set_day_last) {
            this.set_day_last = set_day_last;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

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

        public List<ActiveBean> getActive() {
            return active;
        }

        public void setActive(List<ActiveBean> active) {
            this.active = active;
        }

        /**
         * This ActiveBean stores shop_id, price_Reduction and price_Full as ints, so a fractional
         * amount cannot be held; passing a double needs an explicit cast, which drops the
         * fraction, e.g. (int) 9.9 gives 9.
         */
        public static class ActiveBean {

            private int shop_id;
            /**
             * Unset amounts read 0, and no rule ties price_Reduction to price_Full.
             */
            private int price_Reduction;
            private int price_Full;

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
