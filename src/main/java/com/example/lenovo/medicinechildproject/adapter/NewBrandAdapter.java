/*
 * Binds each brand's logo, name and producer, and makes the whole row open the brand detail screen
 * for that brand's id.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Brand_Detailes;
import com.example.lenovo.medicinechildproject.bean.BrandEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 品牌专区列表(可加载更多):品牌logo、名称和生产厂家。点击打开Brand_Detailes,品牌id放在"brandId"。
 */
public class NewBrandAdapter extends BaseQuickAdapter<BrandEntity.DataBean, BaseViewHolder> {

    public NewBrandAdapter(int layoutResId, List<BrandEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BrandEntity.DataBean item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.brand_simpleDrawwView);
        // An empty logo clears the image, so a recycled row does not keep the previous brand's
        // logo. A non-empty one is parsed into a Uri for the Fresco view.
        if (ObjectUtils.isNotEmpty(item.getBrand_logo())) {
            simpleDraweeView.setImageURI(Uri.parse(item.getBrand_logo()));
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }
        helper.setText(R.id.brand_name, item.getBrand_name());
        helper.setText(R.id.brand_describe, item.getBrand_producer());
        // The listener is replaced on each bind and captures this item, so a tap opens the brand
        // shown now, not one from an earlier bind.
        helper.getView(R.id.brand_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent brand = new Intent(mContext, Brand_Detailes.class);
                brand.putExtra("brandId", item.get_id());
                mContext.startActivity(brand);
            }
        });
    }
}
