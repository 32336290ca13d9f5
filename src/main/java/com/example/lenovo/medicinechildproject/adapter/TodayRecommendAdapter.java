package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.ToDayRecommendEntity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

/**
 * 今日推荐的九宫格(chindes_weserntypetwo)。页面现在用NagivationAdapetr,这里只保留九宫格样式。
 */
public class TodayRecommendAdapter extends BaseQuickAdapter<ToDayRecommendEntity.DataBean, BaseViewHolder> {

    public TodayRecommendAdapter(int layoutResId, List<ToDayRecommendEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ToDayRecommendEntity.DataBean item) {
        GlideUtils.getInstance().shop(item.getPro_pic(), (ImageView) helper.getView(R.id.shouye_guesslike_imageview), mContext);
        helper.setText(R.id.shouye_guesslike_name, item.getPro_name());
        helper.setText(R.id.shouye_guesslike_sales_price, "¥" + String.valueOf(item.getPro_price_sale()));
        helper.setText(R.id.shouye_guesslike_former_price, "¥" + String.valueOf(item.getPro_price_market()));
        TextView formerPrice = helper.getView(R.id.shouye_guesslike_former_price);
        formerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.shouye_guesslike_num, String.valueOf(item.getInt_sale_month()));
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
