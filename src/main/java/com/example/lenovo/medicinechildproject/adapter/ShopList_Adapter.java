/*
 * Shows each shop returned by a search as a text tag in the given layout. Tapping a tag starts
 * ShopDetailes_New for that shop using the context given to the constructor.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.bean.Search_page_Entity;

import java.util.List;

/**
 * 搜索结果上方的药店标签。点击打开该店铺ShopDetailes_New,店铺id放在"shopId"。
 */
public class ShopList_Adapter extends BaseQuickAdapter<Search_page_Entity.ShopBean, BaseViewHolder> {
    private Context context;

    public ShopList_Adapter(int layoutResId, List<Search_page_Entity.ShopBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Search_page_Entity.ShopBean item) {
        helper.setText(R.id.search_shop_tv, item.getShop_name());
        helper.getView(R.id.search_shop_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shopdetails = new Intent(context, ShopDetailes_New.class);
                // The shop's _id goes under the key shopId; the receiving screen must read the
                // same key.
                shopdetails.putExtra("shopId", item.get_id());
                context.startActivity(shopdetails);
            }
        });
    }
}
