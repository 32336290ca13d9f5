/*
 * Binds product search results with BaseQuickAdapter, in one of two layouts chosen by the viewType
 * fixed at construction: 1 for list rows and 2 for grid cells. Both branches show the picture,
 * name, sale price, struck-through market price, monthly sales count and a video icon. Both open
 * Goods_Detailes with the goods id and the shop id passed in. Any other viewType leaves the row's
 * views untouched, so the layoutResId given to the constructor must match the ids used by the
 * chosen branch.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.ConcreteSearchBean;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ShopSearchConcertAdapter extends BaseQuickAdapter<ConcreteSearchBean.DataBean, BaseViewHolder> {
    //上下文
    private Context mContext;
    //列表状态
    private int viewType;
    //店铺id
    private int shopId;



    /**
     * 构造函数
     */
    public ShopSearchConcertAdapter(Context context, int viewType, int layoutResId, List<ConcreteSearchBean.DataBean> data, int shopId) {
        // The base class inflates layoutResId for every row and owns the data list; the other
        // three values only steer convert and the click extras.
        super(layoutResId, data);
        mContext = context;
        this.viewType = viewType;
        this.shopId=shopId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConcreteSearchBean.DataBean item) {
        // Mode 1 binds the chinese_westrn_* ids, so the list layout has to contain them.
        if (viewType==1){//列表显示
            // In list mode both white separator lines are hidden for every row.
            helper.getView(R.id.chinest_westrn_whiteLines).setVisibility(View.GONE);
            helper.getView(R.id.chinest_bottom_whiteLines).setVisibility(View.GONE);
            // The picture is loaded from its URL only when the value is present.
            if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.chinese_westrn_pic);
                simpleDraweeView.setImageURI(Uri.parse(item.getPro_pic()));
            }
            helper.setText(R.id.chinese_westrn_describe,item.getPro_name());
            // Prices are turned into text with String.valueOf after a ¥ sign, so a sale price of
            // 12.5 shows as "¥12.5".
            helper.setText(R.id.chinese_westrn_salePrice,"¥"+String.valueOf(item.getPro_price_sale()));
            helper.setText(R.id.chinese_westrn_formerPrice,"¥"+String.valueOf(item.getPro_price_market()));
            TextView view = helper.getView(R.id.chinese_westrn_formerPrice);
            // setFlags replaces the paint's flags with the strike-through flag, marking the market
            // price as the former price.
            view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.chinese_westrn_textone,"月成交:  ");
            // The monthly sales count sits between the fixed labels "月成交:  " and "笔".
            helper.setText(R.id.chinese_westrn_salesNum,String.valueOf(item.getInt_sale_month()));
            helper.setText(R.id.chinese_westrn_texttwo,"笔");
            // Both branches set visibility because rows are recycled; without the GONE branch a
            // row without video could keep another row's play icon.
            if (ObjectUtils.isNotEmpty(item.getPro_vod())) {
                helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.GONE);
            }
            helper.getView(R.id.goods_serch_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goods_detailes = new Intent(mContext, Goods_Detailes.class);
                    // The target activity reads the goods id from "goodsId" and the shop id from
                    // lowercase "shopid", so these keys must match what it expects.
                    goods_detailes.putExtra("goodsId",item.get_id());
                    goods_detailes.putExtra("shopid",shopId);
                    mContext.startActivity(goods_detailes);
                }
            });
        }else if (viewType==2){//九宫格显示
            //商品图片
            GlideUtils.getInstance().shop(item.getPro_pic(),helper.getView(R.id.shouye_guesslike_imageview),mContext);
            //商品名称
            helper.setText(R.id.shouye_guesslike_name,item.getPro_name());
            //销售价
            helper.setText(R.id.shouye_guesslike_sales_price,"¥"+String.valueOf(item.getPro_price_sale()));
            //原价
            helper.setText(R.id.shouye_guesslike_former_price,"¥"+String.valueOf(item.getPro_price_market()));
            //设置原价方法
            TextView view = helper.getView(R.id.shouye_guesslike_former_price);
            //设置原价方法
            view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //月成交
            helper.setText(R.id.shouye_guesslike_textone,"月成交:  ");
            //数量
            helper.setText(R.id.shouye_guesslike_num,String.valueOf(item.getInt_sale_month()));
            //笔
            helper.setText(R.id.shouye_guesslike_texttwo,"笔");
            //是否显示视频图标
            if (ObjectUtils.isNotEmpty(item.getPro_vod())) {
                // Grid mode toggles the same video icon id as list mode, so the grid layout also
                // needs a view with that id.
                helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.GONE);
            }
            // In grid mode the whole cell, concert_total_layout, is the click target, and it sends
            // the same two extras as list mode.
            helper.getView(R.id.concert_total_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goods_detailes = new Intent(mContext, Goods_Detailes.class);
                    goods_detailes.putExtra("goodsId",item.get_id());
                    goods_detailes.putExtra("shopid",shopId);
                    mContext.startActivity(goods_detailes);
                }
            });
        }
    }
}
