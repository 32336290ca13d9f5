/*
 * Labels each full-reduction offer of a shop in the shop list, one tag per ActiveBean, built from
 * the threshold and the reduction amount.
 */
package com.example.lenovo.medicinechildproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ShopList_Bean;

import java.util.List;

/**
 * 药店列表中每家店的满减活动,每个活动一个标签,例如"满50减5"。
 */
public class ShopMore_FullAdapter extends BaseQuickAdapter<ShopList_Bean.DataBean.ActiveBean, BaseViewHolder> {

    public ShopMore_FullAdapter(int layoutResId, List<ShopList_Bean.DataBean.ActiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopList_Bean.DataBean.ActiveBean item) {
        // Both amounts pass through FullAdapter.money before joining, giving text shaped like
        // 满<threshold>减<reduction>.
        helper.setText(R.id.full_item_text, "满" + FullAdapter.money(item.getPrice_Full()) + "减" + FullAdapter.money(item.getPrice_Reduction()));
    }
}
