/*
 * Shows one coin record per row with its text, date and signed amount.
 */
package com.example.lenovo.medicinechildproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.CoinBean;

import java.util.List;

/**
 * 药童币明细(可加载更多):说明、时间和币数,收入前面加"+"。
 */
public class NewCoinChildAdapter extends BaseQuickAdapter<CoinBean.DataBean, BaseViewHolder> {

    public NewCoinChildAdapter(int layoutResId, List<CoinBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinBean.DataBean item) {
        helper.setText(R.id.coin_item_content, item.getContent());
        helper.setText(R.id.coin_item_time, item.getPubdate());
        // Only values above zero get a leading "+". Negative values already carry "-" in their own
        // string form, and zero is shown with no sign.
        helper.setText(R.id.coin_item_value, item.getValue() > 0 ? "+" + item.getValue() : String.valueOf(item.getValue()));
    }
}
