package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 购物车为空时的猜你喜欢列表(chinest_westrn_onetype)。点击打开商品详情。
 */
public class EmptyShopCar_Adapter extends BaseQuickAdapter<ShouYeGuessEntity.DataBean, BaseViewHolder> {
    //上下文
    private Context mContext;

    public EmptyShopCar_Adapter(Context context, int layoutResId, List<ShouYeGuessEntity.DataBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShouYeGuessEntity.DataBean item) {
        if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
            SimpleDraweeView simpleDraweeView = helper.getView(R.id.chinese_westrn_pic);
            simpleDraweeView.setImageURI(Uri.parse(item.getPro_pic()));
        }
        helper.setText(R.id.chinese_westrn_describe, item.getPro_name());
        helper.setText(R.id.chinese_westrn_salePrice, "¥" + String.valueOf(item.getPro_price_sale()));
        helper.setText(R.id.chinese_westrn_formerPrice, "¥" + String.valueOf(item.getPro_price_market()));
        TextView formerPrice = helper.getView(R.id.chinese_westrn_formerPrice);
        formerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.chinese_westrn_salesNum, String.valueOf(item.getInt_sale_month()));
        ImageView bofang = helper.getView(R.id.chinese_westrn_bofang_imageview);
        bofang.setVisibility(ObjectUtils.isNotEmpty(item.getPro_vod()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.goods_serch_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goods_detailes = new Intent(mContext, Goods_Detailes.class);
                goods_detailes.putExtra("goodsId", item.get_id());
                goods_detailes.putExtra("shopid", 0);
                mContext.startActivity(goods_detailes);
            }
        });
    }
}
