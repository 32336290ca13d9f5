/*
 * Binds each collected product to a row, showing its picture, a play icon when it has a video, its
 * name, its sale price and its monthly sales. The cart icon is hidden on every row. A tap opens
 * Goods_Detailes with the product's id as the "goodsId" extra. A long press passes the row's
 * adapter position to a listener, which setOnItemLongClick stores in a public field and the
 * handler reads when pressed. That listener must be set before any row is long-pressed.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.MyCollection_Goods_Entity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NewGoodsCollection_Adapter extends BaseQuickAdapter<MyCollection_Goods_Entity.DataBean, BaseViewHolder> {
    /**
     * Receives long presses. It is read at press time, so replacing it affects rows already bound.
     */
    public NewGoodsCollection_Adapter.OnItemLongClick onItemLongClick;

    public NewGoodsCollection_Adapter(int layoutResId, List<MyCollection_Goods_Entity.DataBean> data) {
        super(layoutResId, data);
    }

    public void setOnItemLongClick(NewGoodsCollection_Adapter.OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
        // Rebinds every row after the listener changes.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, MyCollection_Goods_Entity.DataBean item) {

        // The picture is set only when non-empty. Otherwise the row's image is cleared.
        if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
            SimpleDraweeView simpleDraweeView = helper.getView(R.id.shop_detailes_simple);
            simpleDraweeView.setImageURI(Uri.parse(item.getPro_pic()));
        } else {
            SimpleDraweeView simpleDraweeView = helper.getView(R.id.shop_detailes_simple);
            simpleDraweeView.setImageURI((Uri) null);
        }

        ImageView imageView = helper.getView(R.id.shop_detailes_shopcar);
        // This list hides the cart icon on every row, whatever the product.
        imageView.setVisibility(View.GONE);

        ImageView bofang_pic = helper.getView(R.id.shop_detailes_bofang_imageview);
        // The icon is shown when a video is present. With no video, the icon is hidden.
        if (ObjectUtils.isNotEmpty(item.getPro_vod()))
            bofang_pic.setVisibility(View.VISIBLE);
        else
            bofang_pic.setVisibility(View.GONE);


        helper.setText(R.id.shop_detailes_pintuan, item.getPro_name());
        // The price appears exactly as String.valueOf renders it, with a ¥ sign in front and no
        // further rounding or formatting.
        helper.setText(R.id.shop_detailes_salePrice, "¥" + String.valueOf(item.getPro_price_sale()));


        // These three views form one line. For example, 30 sales a month reads "月成交: 30笔".
        helper.setText(R.id.shop_detailes_textone, "月成交: ");
        helper.setText(R.id.shop_detailes_salesNum, String.valueOf(item.getInt_sale_month()));
        helper.setText(R.id.shop_detailes_texttwo, "笔");

        RelativeLayout total_layout = helper.getView(R.id.shop_detailes_total_layout);
        total_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item captured here is the one bound last, so a recycled row opens the
                // product it now shows.
                Intent goods_detailes = new Intent(mContext, Goods_Detailes.class);
                goods_detailes.putExtra("goodsId", item.get_id());
                mContext.startActivity(goods_detailes);
            }
        });

        total_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClick.itemlongclick(helper.getAdapterPosition());
                // Returning true consumes the long press, so the tap listener on the same layout
                // does not also fire.
                return true;
            }
        });
    }


    /**
     * Receives a long press as an adapter position.
     */
    public interface OnItemLongClick {
        void itemlongclick(int position);
    }
}
