package com.example.lenovo.medicinechildproject.photoface;

import com.example.lenovo.medicinechildproject.bean.CityBean;
import com.example.lenovo.medicinechildproject.bean.County;
import com.example.lenovo.medicinechildproject.bean.Province;

/**
 * 地址选择完成的回调: the province, city and county picked (null for a level that was not picked).
 */
public interface OnAddressSelectedListener {

    void onAddressSelected(Province province, CityBean city, County county);
}
