package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

/**
 * 猜你喜欢(两列,可加载更多):图片、名称、售价、划线原价和月成交。点击打开商品详情。
 */
public class GuessAdapter extends BaseQuickAdapter<ShouYeGuessEntity.DataBean, BaseViewHolder> {

    public GuessAdapter(int layoutResId, List<ShouYeGuessEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShouYeGuessEntity.DataBean item) {
        GlideUtils.getInstance().shop(item.getPro_pic(), (ImageView) helper.getView(R.id.shouye_guesslike_imageview), mContext);
        helper.setText(R.id.shouye_guesslike_name, item.getPro_name());
        helper.setText(R.id.shouye_guesslike_sales_price, "¥" + String.valueOf(item.getPro_price_sale()));
        helper.setText(R.id.shouye_guesslike_former_price, "¥" + String.valueOf(item.getPro_price_market()));
        TextView formerPrice = helper.getView(R.id.shouye_guesslike_former_price);
        formerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.shouye_guesslike_num, String.valueOf(item.getInt_sale_month()));
        ImageView bofang = helper.getView(R.id.chinese_westrn_bofang_imageview);
        bofang.setVisibility(ObjectUtils.isNotEmpty(item.getPro_vod()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.concert_total_layout).setOnClickListener(new View.OnClickListener() {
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
