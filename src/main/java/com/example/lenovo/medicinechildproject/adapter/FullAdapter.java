/*
 * Turns each shop promotion into one tag whose two amounts are both formatted by money.
 */
package com.example.lenovo.medicinechildproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.CarShopEntity;

import java.util.List;

/**
 * 购物车店铺的满减活动,每个活动一个标签,例如"满50减5"。
 */
public class FullAdapter extends BaseQuickAdapter<CarShopEntity.ActivityBean, BaseViewHolder> {

    public FullAdapter(int layoutResId, List<CarShopEntity.ActivityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarShopEntity.ActivityBean item) {
        helper.setText(R.id.full_item_text, "满" + FullAdapter.money(item.getPrice_Full()) + "减" + FullAdapter.money(item.getPrice_Reduction()));
    }

    /**
     * 金额去掉多余的".0",例如50.0显示为50,2.5仍显示2.5
     */
    static String money(double value) {
        // Casting to long truncates, so the test holds only for whole values: 100.0 prints "100".
        // NaN and values past the long range fail the test and keep their double form.
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }
}
