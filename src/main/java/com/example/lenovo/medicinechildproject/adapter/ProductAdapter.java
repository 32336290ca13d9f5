/*
 * Binds products of any type that implements ProductItem, either as a list row or as a grid cell,
 * according to the viewType given at construction. Both static binders set the picture and name,
 * then share bindPrices for the sale price, the struck-through market price and monthly sales.
 * They also share openOnTap, which starts Goods_Detailes with the product id. Other adapters call
 * bindGrid directly, so changes here reach them too.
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
import com.example.lenovo.medicinechildproject.bean.ProductItem;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 商品列表: viewType 1 binds each product into the list row (chinest_westrn_onetype), 2 into the grid cell
 * (chindes_weserntypetwo, shouye_guesslike); a tap opens the platform's product (shopid 0). The row binders
 * serve the other product adapters too.
 */
public class ProductAdapter<T extends ProductItem> extends BaseQuickAdapter<T, BaseViewHolder> {
    //上下文
    private Context context;
    //列表状态
    private int viewType;

    /**
     * This context, not mContext, is the one used to start Goods_Detailes, so it must be able to
     * start activities.
     */
    public ProductAdapter(Context context, int viewType, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Any viewType other than 1 or 2 leaves the row unbound.
        if (viewType == 1) {
            bindList(helper.itemView, item, context);
        } else if (viewType == 2) {
            bindGrid(helper.itemView, item, context);
        }
    }

    static void bindList(View row, final ProductItem item, final Context context) {
        // The empty case clears the image, so a recycled row does not keep the previous product's
        // picture.
        if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
            SimpleDraweeView pic = row.findViewById(R.id.chinese_westrn_pic);
            pic.setImageURI(Uri.parse(item.getPro_pic()));
        } else {
            SimpleDraweeView pic = row.findViewById(R.id.chinese_westrn_pic);
            pic.setImageURI((Uri) null);
        }
        ((TextView) row.findViewById(R.id.chinese_westrn_describe)).setText(item.getPro_name());
        bindPrices(row, item, R.id.chinese_westrn_salePrice, R.id.chinese_westrn_formerPrice, R.id.chinese_westrn_salesNum);
        openOnTap(row.findViewById(R.id.goods_serch_layout), item, context);
    }

    static void bindGrid(View row, final ProductItem item, final Context context) {
        // Grid cells load their picture through GlideUtils with the raw URL, with no empty check
        // here.
        GlideUtils.getInstance().shop(item.getPro_pic(), row.findViewById(R.id.shouye_guesslike_imageview), context);
        ((TextView) row.findViewById(R.id.shouye_guesslike_name)).setText(item.getPro_name());
        bindPrices(row, item, R.id.shouye_guesslike_sales_price, R.id.shouye_guesslike_former_price, R.id.shouye_guesslike_num);
        openOnTap(row.findViewById(R.id.concert_total_layout), item, context);
    }

    private static void bindPrices(View row, ProductItem item, int salePrice, int formerPrice, int salesNum) {
        ((TextView) row.findViewById(salePrice)).setText("¥" + String.valueOf(item.getPro_price_sale()));
        TextView former = row.findViewById(formerPrice);
        former.setText("¥" + String.valueOf(item.getPro_price_market()));
        // Sets the paint flags to strike-through, so the market price reads as the former price.
        former.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) row.findViewById(salesNum)).setText(String.valueOf(item.getInt_sale_month()));
        // This id is looked up in both the list and grid layouts, so each must contain the play
        // icon. The icon shows only when the product has a video.
        row.findViewById(R.id.chinese_westrn_bofang_imageview)
                .setVisibility(ObjectUtils.isNotEmpty(item.getPro_vod()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Replacing the listener on every bind keeps a recycled row opening the product it shows now.
     */
    private static void openOnTap(View layout, final ProductItem item, final Context context) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goods_detailes = new Intent(context, Goods_Detailes.class);
                goods_detailes.putExtra("goodsId", item.get_id());
                goods_detailes.putExtra("shopid", 0);
                context.startActivity(goods_detailes);
            }
        });
    }
}
