/*
 * Lists the products of one order for reviewing, built on BaseQuickAdapter: each row shows the
 * product picture through Fresco and its name, and the review button starts InstanceEvaulate. The
 * adapter also keeps its own reference to the data list so the click handler can report how many
 * products the order holds.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.InstanceEvaulate;
import com.example.lenovo.medicinechildproject.bean.EvaulateList_Bean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 晒单评价:一个订单里的每件商品一行。"评价"打开InstanceEvaulate,带上与订单列表"立即评论"相同的参数,
 * evaulate_list_size为这个订单的商品件数。
 */
public class EvaulateList_Adapter extends BaseQuickAdapter<EvaulateList_Bean.DataBean, BaseViewHolder> {

    private List<EvaulateList_Bean.DataBean> data;

    public EvaulateList_Adapter(int layoutResId, List<EvaulateList_Bean.DataBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final EvaulateList_Bean.DataBean item) {
        SimpleDraweeView pic = helper.getView(R.id.evaulatelist_item_pic);
        // A null URI is set for an empty picture so a recycled row does not show the previous
        // product's image.
        if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
            pic.setImageURI(Uri.parse(item.getPro_pic()));
        } else {
            pic.setImageURI((Uri) null);
        }
        helper.setText(R.id.evaulatelist_item_name, item.getPro_name());
        helper.getView(R.id.evaulatelist_item_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the context kept by BaseQuickAdapter itself.
                Intent evaulate = new Intent(mContext, InstanceEvaulate.class);
                evaulate.putExtra("evaulate_list_orderid", item.getPro_id());
                evaulate.putExtra("evaulate_list_shopId", item.getShop_ID());
                evaulate.putExtra("evaulate_list_pic", item.getPro_pic());
                evaulate.putExtra("evaulate_list_goodsID", item.get_id());
                evaulate.putExtra("evaulate_list_neworder", item.getOrderInfo_id());
                // The size is read at click time, so with three products in the list every row
                // sends 3, even if the list changed after binding.
                evaulate.putExtra("evaulate_list_size", data.size());
                mContext.startActivity(evaulate);
            }
        });
    }
}
