/*
 * Binds a list of shop records to rows inflated from shop_more_adapter. Each row shows the logo,
 * name, grade, monthly sales, minimum order price, delivery fee, type, time, distance and selling
 * point, plus a nested chip-style list of the shop's activities when it has any. onBindViewHolder
 * reads every value from the shared list by position. Because holders are recycled, each optional
 * part is set in both branches. Tapping the row's outer layout opens ShopDetailes_New with the
 * shop's id under the key "shopId".
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.bean.Search_Text_Entity;
import com.example.lenovo.medicinechildproject.bean.ShopList_Bean;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ShopMoreAdapter extends RecyclerView.Adapter<ShopMoreAdapter.ShopMoreViewHolder> {



    /**
     * Used to build the nested ChipsLayoutManager and to start the details activity, so it has to
     * be a Context that can start activities.
     */
    private Context context;
    /**
     * Held by reference, not copied, and getItemCount reads its size, so a caller that changes
     * this list must send the matching notify call.
     */
    private List<ShopList_Bean.DataBean> data;
    private View view;
    private List<Search_Text_Entity> text_data_list;


    public ShopMoreAdapter(Context context, List<ShopList_Bean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ShopMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false lets the XML layout params apply while
        // RecyclerView attaches the row itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_more_adapter, parent, false);
        return new ShopMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopMoreViewHolder holder, final int position) {

        // A null or empty logo clears the image instead of skipping it, because a recycled holder
        // would otherwise keep the previous shop's logo.
        if (ObjectUtils.isNotEmpty(data.get(position).getShop_logo())) {
            holder.imageView.setImageURI(Uri.parse(data.get(position).getShop_logo()));
        } else {
            holder.imageView.setImageURI((Uri) null);
        }
        ControlUtil.setControlText(holder.shopname, data.get(position).getShop_name());
        // The grade is concatenated with 分, so a grade of 4.5 would show as 4.5分.
        ControlUtil.setControlText(holder.score, data.get(position).getShop_grade()+"分");
        ControlUtil.setControlText(holder.sales, data.get(position).getInt_MonthlySalesVolume()+"件");
        // String.valueOf turns the minimum order price into text, so a price of 20 shows as "起送
        // ¥20".
        ControlUtil.setControlText(holder.startSales, "起送 ¥" + String.valueOf(data.get(position).getSet_lowPrice()));
        ControlUtil.setControlText(holder.weightMoney, "配送 ¥" + String.valueOf(data.get(position).getSet_express()));
        ControlUtil.setControlText(holder.company, data.get(position).getShop_type());
        ControlUtil.setControlText(holder.minute, data.get(position).getTime());
        ControlUtil.setControlText(holder.distance, data.get(position).getDistance());
        ControlUtil.setControlText(holder.tag_one, data.get(position).getShop_sellingPoint());

        // A new layout manager and a new ShopMore_FullAdapter are built on every bind, so the
        // nested list always shows exactly this shop's activities.
        if (ObjectUtils.isNotEmpty(data.get(position).getActive())) {
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(context)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();
            holder.activeRv.setLayoutManager(chipsLayoutManager);
            // The chip list's own size does not depend on its adapter contents, which lets
            // RecyclerView skip relayout when items change.
            holder.activeRv.setHasFixedSize(true);
            ShopMore_FullAdapter fullAdapter = new ShopMore_FullAdapter(R.layout.full_item, data.get(position).getActive());
            holder.activeRv.setAdapter(fullAdapter);
            //复用的视图已有间距时不再重复添加
            if (holder.activeRv.getItemDecorationCount() < 1) {
                holder.activeRv.addItemDecoration(new SpacingItemDecoration(5, 5));
            }
        } else {
            // Clearing the adapter on a reused holder stops a previous shop's activities from
            // staying visible under a shop that has none.
            holder.activeRv.setAdapter(null);
        }

        // Only the final row hides its separator; with 5 shops, position 4 is GONE and positions 0
        // to 3 are set VISIBLE again, since a recycled holder may have been the last row before.
        if (data.size() - 1 == position){
            holder.lines.setVisibility(View.GONE);
        } else {
            holder.lines.setVisibility(View.VISIBLE);
        }

        //跳转到店铺内部
        holder.totallayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by the position captured at bind time when the click
                // happens, and its id is sent under "shopId".
                Intent shopdetails = new Intent(context, ShopDetailes_New.class);
                shopdetails.putExtra("shopId", data.get(position).get_id());
                context.startActivity(shopdetails);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count always equals the current list size, so an empty list shows no rows.
        return data.size();
    }

    /**
     * Looks up each child view once per inflated row, so repeated binds reuse the references
     * instead of searching the view tree.
     */
    class ShopMoreViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView imageView;
        private final TextView shopname;
        private final TextView score;
        private final TextView sales;
        private final TextView startSales;
        private final TextView weightMoney;
        private final TextView company;
        private final TextView minute;
        private final TextView distance;
        private final TextView tag_one;

        /**
         * A TextView used only as the row separator, toggled by the last-row check during binding.
         */
        private final TextView lines;
        /**
         * Nested list that onBindViewHolder fills with the shop's activities as horizontal chips.
         */
        private final RecyclerView activeRv;
        private final LinearLayout totallayou;

        public ShopMoreViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.area_shop_group_imageview);
            shopname = itemView.findViewById(R.id.area_shop_group_name);
            score = itemView.findViewById(R.id.area_shop_group_score);
            sales = itemView.findViewById(R.id.area_shop_group_num);
            //起送价
            startSales = itemView.findViewById(R.id.area_shop_group_startPrice);
            weightMoney = itemView.findViewById(R.id.area_shop_group_weigthMoney);
            company = itemView.findViewById(R.id.shouye_shop_dispathType);
            minute = itemView.findViewById(R.id.area_shop_group_minute);
            distance = itemView.findViewById(R.id.area_shop_group_distance);
            tag_one = itemView.findViewById(R.id.area_shop_group_tagone);
            lines = itemView.findViewById(R.id.shop_group_line);
            activeRv = itemView.findViewById(R.id.shoplist_rv);
            totallayou = itemView.findViewById(R.id.shop_more_total_layout);

        }
    }
}
