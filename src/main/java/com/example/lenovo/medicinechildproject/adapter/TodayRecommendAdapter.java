/*
 * Binds today's recommended products as grid cells, with the layout id supplied by the caller.
 * Each row's root view, its DataBean and BaseQuickAdapter's mContext are handed to
 * ProductAdapter.bindGrid.
 */
package com.example.lenovo.medicinechildproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.bean.ToDayRecommendEntity;

import java.util.List;

/**
 * 今日推荐的九宫格(chindes_weserntypetwo)。页面现在用NagivationAdapetr,这里只保留九宫格样式。
 */
public class TodayRecommendAdapter extends BaseQuickAdapter<ToDayRecommendEntity.DataBean, BaseViewHolder> {

    public TodayRecommendAdapter(int layoutResId, List<ToDayRecommendEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDayRecommendEntity.DataBean item) {
        ProductAdapter.bindGrid(helper.itemView, item, mContext);
    }
}
