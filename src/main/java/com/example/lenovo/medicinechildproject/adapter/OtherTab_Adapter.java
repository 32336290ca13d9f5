/*
 * Supplies only the ShouYe_Chinese_Werst_Entity item type. All binding and tap handling come from
 * ProductAdapter, which picks list or grid by viewType.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;

import com.example.lenovo.medicinechildproject.bean.ShouYe_Chinese_Werst_Entity;

import java.util.List;

/**
 * OtherTab分类页的商品列表(带头部)。
 * viewType 1 为列表(chinest_westrn_onetype),2 为九宫格(chindes_weserntypetwo)。点击打开商品详情。
 */
public class OtherTab_Adapter extends ProductAdapter<ShouYe_Chinese_Werst_Entity.DataBean> {

    public OtherTab_Adapter(Context context, int viewType, int layoutResId, List<ShouYe_Chinese_Werst_Entity.DataBean> data) {
        super(context, viewType, layoutResId, data);
    }
}
