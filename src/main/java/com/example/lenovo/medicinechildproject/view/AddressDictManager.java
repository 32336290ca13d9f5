/*
 * Maps between area records in the local address store and the Province, CityBean and County beans
 * the selector lists. Every insert and read goes through one DBUtils handle and is keyed by a
 * table and a parent id. Provinces use parent 0, cities use their province id, and counties use
 * their city id. Each read copies only id and name into fresh beans, in the order the store
 * returns them.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.Context;

import com.example.lenovo.medicinechildproject.bean.AdressBean;
import com.example.lenovo.medicinechildproject.bean.CityBean;
import com.example.lenovo.medicinechildproject.bean.County;
import com.example.lenovo.medicinechildproject.bean.Province;
import com.example.lenovo.medicinechildproject.utils.DBUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址数据库管理类: 在本地地址库(DBUtils)里存取省、市、区县。
 * 省由页面从后台(op=get_city)取来存入; 市、区县由 {@link AddressSelector} 选到上一级时从后台(op=get_area)取来存入。
 */
public class AddressDictManager {

    private final DBUtils dbUtils;

    public AddressDictManager(Context context) {
        // All methods share this one store handle, and the manager keeps no other state.
        dbUtils = DBUtils.getDBInstance(context);
    }

    /**
     * 存入省份列表
     */
    public void insertAddress(List<AdressBean.ChangeRecordsBean> list) {
        // Provinces are stored under parent id 0, the same key getProvinceList reads back.
        dbUtils.insertAreas(DBUtils.TABLE_PROVINCE, 0, list);
    }

    /**
     * 存入某省下的城市
     */
    public void insertCityList(int provinceId, List<AdressBean.ChangeRecordsBean> list) {
        // Keyed by province id, so getCityList(provinceId) returns exactly these rows.
        dbUtils.insertAreas(DBUtils.TABLE_CITY, provinceId, list);
    }

    /**
     * 存入某市下的区县
     */
    public void insertCountyList(int cityId, List<AdressBean.ChangeRecordsBean> list) {
        dbUtils.insertAreas(DBUtils.TABLE_COUNTY, cityId, list);
    }

    /**
     * 清空地址库
     */
    public void delAllAddress() {
        dbUtils.deleteAllAreas();
    }

    /**
     * The result is a new list, empty and never null when nothing is stored; the selector takes an
     * empty city or county list as the cue to fetch from the server.
     */
    public List<Province> getProvinceList() {
        List<Province> provinces = new ArrayList<>();
        for (AdressBean.ChangeRecordsBean area : dbUtils.getAreas(DBUtils.TABLE_PROVINCE, 0)) {
            Province province = new Province();
            province.id = area.id;
            province.name = area.name;
            provinces.add(province);
        }
        return provinces;
    }

    public List<CityBean> getCityList(int provinceId) {
        List<CityBean> cities = new ArrayList<>();
        for (AdressBean.ChangeRecordsBean area : dbUtils.getAreas(DBUtils.TABLE_CITY, provinceId)) {
            CityBean city = new CityBean();
            city.id = area.id;
            city.name = area.name;
            cities.add(city);
        }
        return cities;
    }

    public List<County> getCountyList(int cityId) {
        List<County> counties = new ArrayList<>();
        for (AdressBean.ChangeRecordsBean area : dbUtils.getAreas(DBUtils.TABLE_COUNTY, cityId)) {
            County county = new County();
            county.id = area.id;
            county.name = area.name;
            counties.add(county);
        }
        return counties;
    }
}
