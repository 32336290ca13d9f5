/*
 * A city entry with int _id and area_ID and a sHORT_NAME string, all with setters, so it can be
 * built in code; it mirrors CityData_Bean.CityTjBean, which has getters only.
 */
package com.example.lenovo.medicinechildproject.bean;

public class RecommendCityBean {

    private int _id;
    private String sHORT_NAME;
    private int area_ID;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getSHORT_NAME() {
        return sHORT_NAME;
    }

    public void setSHORT_NAME(String sHORT_NAME) {
        this.sHORT_NAME = sHORT_NAME;
    }

    public int getArea_ID() {
        return area_ID;
    }

    public void setArea_ID(int area_ID) {
        this.area_ID = area_ID;
    }
}
