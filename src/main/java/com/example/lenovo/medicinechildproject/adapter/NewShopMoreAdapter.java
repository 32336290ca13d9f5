/*
 * Binds each shop in a list to a row. A tap on the row opens ShopDetailes_New with the shop's id
 * as "shopId". The row shows the logo, name, score, monthly sales, minimum order, delivery fee,
 * time and distance. It also shows an optional type tag and selling point, a nested chip list of
 * the shop's activities, and a record label. Only the first row gets no top padding; every other
 * row is pushed 50 pixels down.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.bean.ShopList_Bean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 商店列表的适配器
 */

public class NewShopMoreAdapter extends BaseQuickAdapter<ShopList_Bean.DataBean, BaseViewHolder> {
    /**
     * Takes the row layout and the list of shops to show.
     */
    public NewShopMoreAdapter(int layoutResId, List<ShopList_Bean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopList_Bean.DataBean item) {
        LinearLayout totallayou = helper.getView(R.id.shop_more_total_layout);
        totallayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shopdetails = new Intent(mContext, ShopDetailes_New.class);
                // The listener captures this bind's item, so a recycled row opens the shop it
                // currently shows.
                shopdetails.putExtra("shopId", item.get_id());
                mContext.startActivity(shopdetails);

            }
        });

        // The layout position is read at bind. Row 0 gets no top padding; row 1 and later get 50
        // pixels, because setPadding works in pixels.
        if (helper.getLayoutPosition() == 0) {
            totallayou.setPadding(0, 0, 0, 0);
        } else {
            totallayou.setPadding(0, 50, 0, 0);
        }

        SimpleDraweeView imageView = helper.getView(R.id.area_shop_group_imageview);
        if (ObjectUtils.isNotEmpty(item.getShop_logo()))
            imageView.setImageURI(Uri.parse(item.getShop_logo()));


        helper.setText(R.id.area_shop_group_name, item.getShop_name());
        // For example, a grade of 4.5 shows as "4.5分".
        helper.setText(R.id.area_shop_group_score, item.getShop_grade() + "分");
        // For example, a monthly volume of 120 reads "月售120".
        helper.setText(R.id.area_shop_group_num, "月售" + item.getInt_MonthlySalesVolume());


        // The minimum order and delivery fee appear as String.valueOf gives them, after their
        // labels and a ¥ sign.
        helper.setText(R.id.area_shop_group_startPrice, "起送 ¥" + String.valueOf(item.getSet_lowPrice()));
        helper.setText(R.id.area_shop_group_weigthMoney, "配送 ¥" + String.valueOf(item.getSet_express()));


        TextView shopType = helper.getView(R.id.shouye_shop_dispathType);
        // The tag is hidden rather than emptied when there is no type, so it takes no space.
        if (ObjectUtils.isNotEmpty(item.getShop_type())) {
            shopType.setVisibility(View.VISIBLE);
            helper.setText(R.id.shouye_shop_dispathType, item.getShop_type());
        } else {
            shopType.setVisibility(View.GONE);
        }


        helper.setText(R.id.area_shop_group_minute, item.getTime());
        helper.setText(R.id.area_shop_group_distance, item.getDistance());

        TextView slog = helper.getView(R.id.area_shop_group_tagone);

        // The selling point follows the same rule: hidden when empty, shown with its text
        // otherwise.
        if (ObjectUtils.isNotEmpty(item.getShop_sellingPoint())) {
            slog.setVisibility(View.VISIBLE);
            helper.setText(R.id.area_shop_group_tagone, item.getShop_sellingPoint());
        } else {
            slog.setVisibility(View.GONE);
        }

        TextView view = helper.getView(R.id.shop_group_line);

        RecyclerView activeRv = helper.getView(R.id.shoplist_rv);


        // A recycled row keeps its decorations, so the spacing is added only once. Adding it on
        // every bind would stack spacing and widen the gaps.
        if (activeRv.getItemDecorationCount() < 1)
            activeRv.addItemDecoration(new SpacingItemDecoration(5, 5));

        // With no activities, the adapter from the row's previous bind is cleared from the
        // recycled list.
        if (ObjectUtils.isNotEmpty(item.getActive())) {
            // Each bind makes a new horizontal ChipsLayoutManager and a new ShopMore_FullAdapter
            // over this shop's activities. The nested list then never shows another shop's chips.
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();

            activeRv.setLayoutManager(chipsLayoutManager);

            //设置适配器
            ShopMore_FullAdapter fullAdapter = new ShopMore_FullAdapter(R.layout.full_item, item.getActive());
            activeRv.setAdapter(fullAdapter);

        } else {
            activeRv.setAdapter(null);
        }


        TextView shopBuy = helper.getView(R.id.shouye_shop_buyshop);
        // The label is hidden only when the record is exactly the empty string. Any other value
        // makes it visible with that text.
        if (ObjectUtils.equals(item.getRecord(), "")) {
            shopBuy.setVisibility(View.GONE);
        } else {
            shopBuy.setVisibility(View.VISIBLE);
            helper.setText(R.id.shouye_shop_buyshop, item.getRecord());
        }

    }
}
