/*
 * Shows the home-page hot ranking list. Each row has a product picture, name, sale price and
 * struck-through market price, and tapping a row opens Goods_Detailes with the product id and a
 * shop id of 0. The row's position decides its decoration: the first three rows show rank images,
 * later rows hide that image, and the last row hides its divider line. Because holders are
 * recycled, every branch sets visibility explicitly.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.HotRankingEntity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

public class HotRakingAdapter extends RecyclerView.Adapter<HotRakingAdapter.HotRankingViewHolder> {
    /**
     * Overwritten by every onCreateViewHolder, so it only holds the most recently inflated row.
     */
    private View view;
    private List<HotRankingEntity.DataBean> data;
    private Context context;

    public HotRakingAdapter(Context context, List<HotRankingEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public HotRankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_hotraking, parent, false);

        return new HotRankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotRankingViewHolder holder, int position) {
        GlideUtils.getInstance().shop(data.get(position).getPro_pic(), holder.imageView, context);
        holder.name.setText(data.get(position).getPro_name_com());
        // The sale price gets a space after the yen sign and the market price does not.
        holder.price.setText("¥ " + String.valueOf(data.get(position).getPro_price_sale()));
        holder.formerPrice.setText("¥" + String.valueOf(data.get(position).getPro_price_market()));
        // setFlags replaces all of the paint's flags with the strike-through flag alone, on every
        // bind.
        holder.formerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // Positions 0, 1 and 2 load the frist, second and thrid images; for example, position 3
        // and beyond take the else branch and hide the image.
        if (position == 0) {
            holder.pic_num.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().load(R.mipmap.frist, holder.pic_num, context);
        } else if (position == 1) {
            holder.pic_num.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().load(R.mipmap.second, holder.pic_num, context);
        } else if (position == 2) {
            holder.pic_num.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().load(R.mipmap.thrid, holder.pic_num, context);
        } else {
            holder.pic_num.setVisibility(View.GONE);
        }
        // With 5 rows only position 4 hides its line, and a single-row list both shows the first
        // rank image and hides its line.
        if (position == data.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind and reads the list entry at this bind's position.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goods_detailes = new Intent(context, Goods_Detailes.class);
                goods_detailes.putExtra("goodsId", data.get(position).get_id());
                // Every row sends the same shop id of 0 along with its goodsId.
                goods_detailes.putExtra("shopid", 0);
                context.startActivity(goods_detailes);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class HotRankingViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView name;
        private final TextView price;
        private final TextView formerPrice;
        private final ImageView pic_num;
        private final TextView line;
        private final RelativeLayout layout;

        /**
         * The row's views are looked up once here, so onBindViewHolder only sets their content and
         * visibility.
         */
        public HotRankingViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.shouye_hotraking_imageview);
            name = itemView.findViewById(R.id.shouye_hotraking_name);
            price = itemView.findViewById(R.id.shouye_hotraking_price);
            formerPrice = itemView.findViewById(R.id.shouye_hotraking_formerprice);
            pic_num = itemView.findViewById(R.id.shouye_hotrakingNum_pic);
            line = itemView.findViewById(R.id.shouye_hotraking_line);
            layout = itemView.findViewById(R.id.shouye_hotraking_total_layout);


        }
    }
}
