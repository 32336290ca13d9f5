/*
 * Labels each full-reduction offer on a shop's detail page, one tag per ActiveBean from the list
 * handed to the constructor.
 */
package com.example.lenovo.medicinechildproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Shop_DetailesEntity;

import java.util.List;

/**
 * 店铺详情页的满减活动,每个活动一个标签,例如"满50减5"。
 */
public class Shop_Full_Adapter extends BaseQuickAdapter<Shop_DetailesEntity.DataBean.ActiveBean, BaseViewHolder> {

    public Shop_Full_Adapter(int layoutResId, List<Shop_DetailesEntity.DataBean.ActiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Shop_DetailesEntity.DataBean.ActiveBean item) {
        // Threshold and reduction go through FullAdapter.money and are joined as
        // 满<threshold>减<reduction>, the same text the other offer-tag adapters build.
        helper.setText(R.id.full_item_text, "满" + FullAdapter.money(item.getPrice_Full()) + "减" + FullAdapter.money(item.getPrice_Reduction()));
    }
}
