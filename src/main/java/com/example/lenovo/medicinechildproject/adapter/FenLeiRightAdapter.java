/*
 * Inherits all cells, binding and clicks from ChineseWesternAdapter and adds nothing; the
 * three-column layout comes from the layout manager the caller attaches.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;

import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;

import java.util.List;

/**
 * 分类页右侧的二级分类(每行3个),与分类页签顶部的格子相同。点击进入该分类的商品列表Concrete。
 */
public class FenLeiRightAdapter extends ChineseWesternAdapter {

    public FenLeiRightAdapter(Context context, List<Fenlei_left_entity.DataBean.ProClassTwoBean> data) {
        super(context, data);
    }
}
