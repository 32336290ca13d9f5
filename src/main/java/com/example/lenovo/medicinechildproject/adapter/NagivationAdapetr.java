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
import com.example.lenovo.medicinechildproject.bean.ToDayRecommendEntity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 今日推荐、聚划算和二级分类商品列表。
 * viewType 1 为列表(chinest_westrn_onetype),2 为九宫格(chindes_weserntypetwo)。点击打开商品详情。
 */
public class NagivationAdapetr extends BaseQuickAdapter<ToDayRecommendEntity.DataBean, BaseViewHolder> {
    //上下文
    private Context mContext;
    //列表状态
    private int viewType;

    public NagivationAdapetr(Context context, int viewType, int layoutResId, List<ToDayRecommendEntity.DataBean> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ToDayRecommendEntity.DataBean item) {
        if (viewType == 1) {
            //列表显示
            if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.chinese_westrn_pic);
                simpleDraweeView.setImageURI(Uri.parse(item.getPro_pic()));
            }
            helper.setText(R.id.chinese_westrn_describe, item.getPro_name());
            helper.setText(R.id.chinese_westrn_salePrice, "¥" + String.valueOf(item.getPro_price_sale()));
            helper.setText(R.id.chinese_westrn_formerPrice, "¥" + String.valueOf(item.getPro_price_market()));
            TextView formerPrice = helper.getView(R.id.chinese_westrn_formerPrice);
            formerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.chinese_westrn_textone, "月成交:  ");
            helper.setText(R.id.chinese_westrn_salesNum, String.valueOf(item.getInt_sale_month()));
            helper.setText(R.id.chinese_westrn_texttwo, "笔");
            ImageView bofang = helper.getView(R.id.chinese_westrn_bofang_imageview);
            bofang.setVisibility(ObjectUtils.isNotEmpty(item.getPro_vod()) ? View.VISIBLE : View.GONE);
            helper.getView(R.id.goods_serch_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGoods(item.get_id());
                }
            });
        } else if (viewType == 2) {
            //九宫格显示
            GlideUtils.getInstance().shop(item.getPro_pic(), (ImageView) helper.getView(R.id.shouye_guesslike_imageview), mContext);
            helper.setText(R.id.shouye_guesslike_name, item.getPro_name());
            helper.setText(R.id.shouye_guesslike_sales_price, "¥" + String.valueOf(item.getPro_price_sale()));
            helper.setText(R.id.shouye_guesslike_former_price, "¥" + String.valueOf(item.getPro_price_market()));
            TextView formerPrice = helper.getView(R.id.shouye_guesslike_former_price);
            formerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.shouye_guesslike_textone, "月成交:  ");
            helper.setText(R.id.shouye_guesslike_num, String.valueOf(item.getInt_sale_month()));
            helper.setText(R.id.shouye_guesslike_texttwo, "笔");
            ImageView bofang = helper.getView(R.id.chinese_westrn_bofang_imageview);
            bofang.setVisibility(ObjectUtils.isNotEmpty(item.getPro_vod()) ? View.VISIBLE : View.GONE);
            helper.getView(R.id.concert_total_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGoods(item.get_id());
                }
            });
        }
    }

    /**
     * 平台商品,不带店铺:shopid为0
     */
    private void openGoods(int goodsId) {
        Intent goods_detailes = new Intent(mContext, Goods_Detailes.class);
        goods_detailes.putExtra("goodsId", goodsId);
        goods_detailes.putExtra("shopid", 0);
        mContext.startActivity(goods_detailes);
    }
}
