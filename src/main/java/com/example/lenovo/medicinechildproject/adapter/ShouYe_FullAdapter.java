/*
 * Labels each full-reduction offer of a nearby shop on the home page, one tag per ActiveBean,
 * built from the threshold and the reduction amount.
 */
package com.example.lenovo.medicinechildproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ShouYe_GroupEntity;

import java.util.List;

/**
 * 首页附近药店的满减活动,每个活动一个标签,例如"满50减5"。
 */
public class ShouYe_FullAdapter extends BaseQuickAdapter<ShouYe_GroupEntity.DataBean.ActiveBean, BaseViewHolder> {

    public ShouYe_FullAdapter(int layoutResId, List<ShouYe_GroupEntity.DataBean.ActiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouYe_GroupEntity.DataBean.ActiveBean item) {
        // Writes to search_goods_text rather than full_item_text, so the layout passed to the
        // constructor must contain that id.
        helper.setText(R.id.search_goods_text, "满" + FullAdapter.money(item.getPrice_Full()) + "减" + FullAdapter.money(item.getPrice_Reduction()));
    }
}
