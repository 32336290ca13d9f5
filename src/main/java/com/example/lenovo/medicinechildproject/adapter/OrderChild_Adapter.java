/*
 * Binds one product of an order: picture, name, unit sale price and quantity. It sets no click
 * listener of its own.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.net.Uri;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.OrderBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 订单里的商品行:图片、名称、单价和数量。点击由New_AllOrder_Adapter的OnItemClickListener打开订单详情。
 */
public class OrderChild_Adapter extends BaseQuickAdapter<OrderBean.DataBean.ProductBean, BaseViewHolder> {

    public OrderChild_Adapter(int layoutResId, List<OrderBean.DataBean.ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.ProductBean item) {
        SimpleDraweeView pic = helper.getView(R.id.order_child_pic);
        // The picture is loaded only when the URL is non-empty, after being parsed into a Uri for
        // the Fresco view.
        if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
            pic.setImageURI(Uri.parse(item.getPro_pic()));
        }
        helper.setText(R.id.order_child_name, item.getPro_name());
        // The price is the raw number after a yen sign, and the count follows an "x", so a
        // quantity of 2 reads "x2".
        helper.setText(R.id.order_child_price, "¥" + String.valueOf(item.getPro_price_sale()));
        helper.setText(R.id.order_child_num, "x" + item.getNumber());
    }
}
