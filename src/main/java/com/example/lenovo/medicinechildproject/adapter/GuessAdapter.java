/*
 * Binds "guess you like" products through ProductAdapter.bindGrid, the same grid-cell binder the
 * product list adapters use with viewType 2.
 */
package com.example.lenovo.medicinechildproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;

import java.util.List;

/**
 * 猜你喜欢(两列,可加载更多):图片、名称、售价、划线原价和月成交。点击打开商品详情。
 */
public class GuessAdapter extends BaseQuickAdapter<ShouYeGuessEntity.DataBean, BaseViewHolder> {

    public GuessAdapter(int layoutResId, List<ShouYeGuessEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouYeGuessEntity.DataBean item) {
        // The item layout must hold every id bindGrid looks up, including
        // chinese_westrn_bofang_imageview and concert_total_layout.
        ProductAdapter.bindGrid(helper.itemView, item, mContext);
    }
}
