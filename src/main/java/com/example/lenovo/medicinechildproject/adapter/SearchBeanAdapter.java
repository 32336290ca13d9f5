/*
 * Supplies only the Search_page_Entity item type. Binding, prices and the tap to product details
 * all come from ProductAdapter according to viewType.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;

import com.example.lenovo.medicinechildproject.bean.Search_page_Entity;

import java.util.List;

/**
 * 商品搜索结果。
 * viewType 1 为列表(chinest_westrn_onetype),2 为九宫格(chindes_weserntypetwo)。点击打开商品详情。
 */
public class SearchBeanAdapter extends ProductAdapter<Search_page_Entity.DataBean> {

    public SearchBeanAdapter(Context context, int viewType, int layoutResId, List<Search_page_Entity.DataBean> data) {
        super(context, viewType, layoutResId, data);
    }
}
