/*
 * Wraps one list, city_tj, of entries with two ints, _id and area_ID, and a sHORT_NAME string;
 * RecommendCityBean has the same three fields but with setters.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class CityData_Bean {

    private List<CityTjBean> city_tj;

    public List<CityTjBean> getCity_tj() {
        return city_tj;
    }

    public static class CityTjBean {

        private int _id;
        private int area_ID;
        private String sHORT_NAME;

        public int get_id() {
            return _id;
        }

        public int getArea_ID() {
            return area_ID;
        }

        public String getSHORT_NAME() {
            return sHORT_NAME;
        }
    }
}
