/*
 * Binds home-page shop groups through BaseQuickAdapter. Each row shows the logo, name, grade,
 * monthly sales, minimum order price, delivery fee, optional type, time and distance. The
 * comma-separated slogan becomes chips through Search_Goods_Adapter, and the activities become
 * chips through ShouYe_FullAdapter, each in its own nested list. A purchase record line, a top gap
 * on every row except the first, and an open-or-closed label from CurrentTimeUtils are also set
 * per row. Tapping the row opens ShopDetailes_New with the shop id under "shopId". Optional parts
 * set visibility in both branches because rows are recycled.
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
import com.example.lenovo.medicinechildproject.bean.Search_Text_Entity;
import com.example.lenovo.medicinechildproject.bean.ShouYe_GroupEntity;
import com.example.lenovo.medicinechildproject.utils.CurrentTimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ShouYeNew_Adapter extends BaseQuickAdapter<ShouYe_GroupEntity.DataBean, BaseViewHolder> {

    /**
     * The same list reference that is passed to the base class.
     */
    private List<ShouYe_GroupEntity.DataBean> data;
    private List<Search_Text_Entity> text_data_list;

    /**
     * There is no context parameter; convert uses the base class's inherited mContext for the chip
     * layout managers and for starting the details activity.
     */
    public ShouYeNew_Adapter(int layoutResId,  List<ShouYe_GroupEntity.DataBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShouYe_GroupEntity.DataBean item) {

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.area_shop_group_imageview);
        // A missing logo explicitly clears the image so a recycled row does not show another
        // shop's logo.
        if (ObjectUtils.isNotEmpty(item.getShop_logo())) {
            simpleDraweeView.setImageURI(Uri.parse(item.getShop_logo()));
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }
        //店名
        helper.setText(R.id.area_shop_group_name,item.getShop_name());
        //评分
        helper.setText(R.id.area_shop_group_score,String.valueOf(item.getShop_grade())+"分");
        //月售
        helper.setText(R.id.area_shop_group_num,"月售"+String.valueOf(item.getInt_MonthlySalesVolume()));
        //起送费
        helper.setText(R.id.area_shop_group_startPrice,"起送 "+String.valueOf(item.getSet_lowPrice()));
        //配送费
        helper.setText(R.id.area_shop_group_weigthMoney,"配送 ¥"+String.valueOf(item.getSet_express()));
        //商家
        TextView shop_type = helper.getView(R.id.shouye_shop_dispathType);
        // The type label is hidden when empty so it leaves no blank gap, and it is made visible
        // again for rows that have a type.
        if (ObjectUtils.isNotEmpty(item.getShop_type())) {
            shop_type.setVisibility(View.VISIBLE);
            helper.setText(R.id.shouye_shop_dispathType,item.getShop_type());
        }else{
            shop_type.setVisibility(View.GONE);
        }
        //时间
        helper.setText(R.id.area_shop_group_minute,item.getTime());
        //距离
        helper.setText(R.id.area_shop_group_distance,item.getDistance());

        // In this layout area_shop_group_tagone is a RecyclerView that holds the slogan chips, not
        // a single text view.
        RecyclerView tag_one = helper.getView(R.id.area_shop_group_tagone);

        if (ObjectUtils.isNotEmpty(item.getShop_slogan())) {
            tag_one.setVisibility(View.VISIBLE);
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();
            tag_one.setLayoutManager(chipsLayoutManager);
            // Decorations pile up on a reused RecyclerView, so spacing is added only the first
            // time; each further add would widen the gaps again.
            if (tag_one.getItemDecorationCount()<1) {
                tag_one.addItemDecoration(new SpacingItemDecoration(10, 7));
            }
            String shop_slogan = item.getShop_slogan();
            // The slogan is split on commas, one chip per part; "a,b,c" gives three chips, a
            // slogan without commas gives one, and String.split drops trailing empty parts while
            // keeping empty middle ones.
            String[] split = shop_slogan.split(",");
            // A fresh list is built on each bind, so chips from different rows never mix even
            // though the field is overwritten every time.
            text_data_list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                Search_Text_Entity text_entity = new Search_Text_Entity();
                text_entity.setName(split[i]);
                text_data_list.add(text_entity);
            }
            Search_Goods_Adapter text_adapter = new Search_Goods_Adapter(mContext, text_data_list);
            tag_one.setAdapter(text_adapter);
        }else{
            tag_one.setVisibility(View.GONE);
        }


        //满减
        RecyclerView full = helper.getView(R.id.area_shouye_full);
        //满减活动
        if (ObjectUtils.isNotEmpty(item.getActive())) {
            full.setVisibility(View.VISIBLE);
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();
            full.setLayoutManager(chipsLayoutManager);
            if (full.getItemDecorationCount()<1) {
                full.addItemDecoration(new SpacingItemDecoration(10, 7));
            }
            // The activities are shown as chips inflated from search_goods_item, with the same
            // one-time spacing rule as the slogan list.
            ShouYe_FullAdapter shouYe_fullAdapter = new ShouYe_FullAdapter(R.layout.search_goods_item, item.getActive());
            full.setAdapter(shouYe_fullAdapter);
        }else{
            full.setVisibility(View.GONE);
        }


        TextView record = helper.getView(R.id.shouye_shop_buyshop);
        // The record line is hidden only when the record equals the empty string; any other value
        // is shown as given.
        if (ObjectUtils.equals(item.getRecord(),"")) {
            record.setVisibility(View.GONE);
        }else {
            record.setVisibility(View.VISIBLE);
        helper.setText(R.id.shouye_shop_buyshop,item.getRecord());
         }
        //单独设置布局间距
        LinearLayout linearLayout = helper.getView(R.id.shouye_shop_layout);
        // getLayoutPosition decides the gap: the first row gets no top padding and every later row
        // gets 40 pixels, which separates the cards.
        if (helper.getLayoutPosition() == 0) {
            linearLayout.setPadding(0, 0, 0, 0);
        } else {
            linearLayout.setPadding(0, 40, 0, 0);
        }

        //营业时间
        TextView startTime = helper.getView(R.id.startTime);
        // Both opening and closing times must be present; each must contain a colon with a number
        // on either side, or the index-1 access or parseInt throws.
        if (ObjectUtils.isNotEmpty(item.getSet_day_begin())&& ObjectUtils.isNotEmpty(item.getSet_day_last())) {
            // For example, "08:30" splits into "08" and "30", and parseInt turns these into 8 and
            // 30 before they are passed on.
            String[] start_time = item.getSet_day_begin().split(":");
            String startHour = start_time[0];
            String startMin = start_time[1];

            String[] end_time = item.getSet_day_last().split(":");
            String endHour = end_time[0];
            String endMin = end_time[1];
            // The label reads "营业中" inside the opening window and "已打样" outside it. If either time
            // is empty, the label text is cleared.
            boolean inTimeScope = CurrentTimeUtils.isCurrentInTimeScope(Integer.parseInt(startHour), Integer.parseInt(startMin), Integer.parseInt(endHour), Integer.parseInt(endMin));
            if(inTimeScope){
                startTime.setText("营业中");
            }else{
                startTime.setText("已打样");
            }
        } else {
            startTime.setText("");
        }

        //点击进入店铺详情
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's outer layout opens the shop details with the item's id under "shopId",
                // the same key ShopMoreAdapter uses.
                Intent shopdetails = new Intent(mContext, ShopDetailes_New.class);
                shopdetails.putExtra("shopId",item.get_id());
               mContext.startActivity(shopdetails);
            }
        });
    }


}
