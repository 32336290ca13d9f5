/*
 * Supplies only the item type. Binding and tap handling all come from ProductAdapter, so the
 * layout must carry the ids of the binder that viewType selects.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;

import com.example.lenovo.medicinechildproject.bean.ToDayRecommendEntity;

import java.util.List;

/**
 * 今日推荐、聚划算和二级分类商品列表。
 * viewType 1 为列表(chinest_westrn_onetype),2 为九宫格(chindes_weserntypetwo)。点击打开商品详情。
 */
public class NagivationAdapetr extends ProductAdapter<ToDayRecommendEntity.DataBean> {

    public NagivationAdapetr(Context context, int viewType, int layoutResId, List<ToDayRecommendEntity.DataBean> data) {
        super(context, viewType, layoutResId, data);
    }
}
