/*
 * Fills each balance row with a name and an amount from BalanceAdapter's shared helpers, plus the
 * entry date. Row taps go through a BalanceAdapter.OnItemClick that the screen sets.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Balance_Entity;

import java.util.List;

/**
 * 余额明细(可加载更多):账单名称、时间和金额。点击时把位置交给Balance_Detail,由它按账单类型打开详情。
 */
public class NewBanlanceAdapter extends BaseQuickAdapter<Balance_Entity.DataBean, BaseViewHolder> {
    private BalanceAdapter.OnItemClick onItemClick;

    public NewBanlanceAdapter(int layoutResId, List<Balance_Entity.DataBean> data) {
        super(layoutResId, data);
    }

    public void setOnItemClick(BalanceAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Balance_Entity.DataBean item) {
        helper.setText(R.id.balance_item_name, BalanceAdapter.billName(item));
        helper.setText(R.id.balance_item_time, item.getPubdate());
        helper.setText(R.id.balance_item_money, BalanceAdapter.billMoney(item));
        // A new listener is attached on every bind and reads the layout position at tap time, so a
        // recycled row reports where it sits now.
        helper.getView(R.id.balance_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback fires until setOnItemClick has been called.
                if (onItemClick != null) {
                    onItemClick.itemclick(helper.getLayoutPosition());
                }
            }
        });
    }
}
