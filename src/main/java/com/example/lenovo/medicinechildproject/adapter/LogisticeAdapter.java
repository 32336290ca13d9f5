/*
 * Binds each tracking entry's text and time, and colours the text and dot by row position so the
 * first row stands out from the others.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.TransBean;

import java.util.List;

/**
 * 物流轨迹:每条显示物流信息和时间,最新的一条(第一条)用红色。
 * type是第几个包裹(0或1),只用来区分调用者。
 */
public class LogisticeAdapter extends BaseQuickAdapter<TransBean.DataBeanX.DataBean, BaseViewHolder> {
    private int type;

    public LogisticeAdapter(int layoutResId, List<TransBean.DataBeanX.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransBean.DataBeanX.DataBean item) {
        // Text and time are set before the colours, which depend only on the row's position, not
        // on the entry's content.
        helper.setText(R.id.logistic_item_context, item.getContext());
        helper.setText(R.id.logistic_item_time, item.getTime());
        TextView context = helper.getView(R.id.logistic_item_context);
        TextView dot = helper.getView(R.id.logistic_item_dot);
        // Layout position 0 is the top row. The else branch resets both colours because a recycled
        // holder may still carry the highlight.
        if (helper.getLayoutPosition() == 0) {
            // The same colour goes on the text and on the dot, so the newest entry reads as one
            // marked step.
            context.setTextColor(Color.parseColor("#FF6F61"));
            dot.setBackgroundColor(Color.parseColor("#FF6F61"));
        } else {
            context.setTextColor(Color.parseColor("#666666"));
            dot.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }
    }
}
