/*
 * Recommends products while the cart is empty, built on BaseQuickAdapter with the row layout
 * chosen by the caller.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;

import java.util.List;

/**
 * 购物车为空时的猜你喜欢列表(chinest_westrn_onetype)。点击打开商品详情。
 */
public class EmptyShopCar_Adapter extends BaseQuickAdapter<ShouYeGuessEntity.DataBean, BaseViewHolder> {
    //上下文
    private Context mContext;

    public EmptyShopCar_Adapter(Context context, int layoutResId, List<ShouYeGuessEntity.DataBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouYeGuessEntity.DataBean item) {
        // Filling is handed to ProductAdapter.bindList, the same binder
        // Chinese_Wernst_FlillterAdapter uses for its one-column rows, so both lists look alike.
        ProductAdapter.bindList(helper.itemView, item, mContext);
    }
}
