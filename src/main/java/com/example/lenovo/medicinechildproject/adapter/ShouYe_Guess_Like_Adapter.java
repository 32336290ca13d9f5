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
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

/**
 * 首页附近没有药店时显示的猜你喜欢(两列)。点击打开商品详情。
 */
public class ShouYe_Guess_Like_Adapter extends RecyclerView.Adapter<ShouYe_Guess_Like_Adapter.GuessViewHolder> {
    private Context context;
    private List<ShouYeGuessEntity.DataBean> data;

    public ShouYe_Guess_Like_Adapter(Context context, List<ShouYeGuessEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public GuessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_guesslike, parent, false);
        return new GuessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GuessViewHolder holder, int position) {
        final ShouYeGuessEntity.DataBean item = data.get(position);
        GlideUtils.getInstance().shop(item.getPro_pic(), holder.pic, context);
        holder.name.setText(item.getPro_name());
        holder.salePrice.setText("¥" + String.valueOf(item.getPro_price_sale()));
        holder.formerPrice.setText("¥" + String.valueOf(item.getPro_price_market()));
        holder.formerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.salesNum.setText(String.valueOf(item.getInt_sale_month()));
        holder.bofang.setVisibility(ObjectUtils.isNotEmpty(item.getPro_vod()) ? View.VISIBLE : View.GONE);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goods_detailes = new Intent(context, Goods_Detailes.class);
                goods_detailes.putExtra("goodsId", item.get_id());
                goods_detailes.putExtra("shopid", 0);
                context.startActivity(goods_detailes);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class GuessViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final ImageView pic;
        private final TextView name;
        private final TextView salePrice;
        private final TextView formerPrice;
        private final TextView salesNum;
        private final ImageView bofang;

        public GuessViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.concert_total_layout);
            pic = itemView.findViewById(R.id.shouye_guesslike_imageview);
            name = itemView.findViewById(R.id.shouye_guesslike_name);
            salePrice = itemView.findViewById(R.id.shouye_guesslike_sales_price);
            formerPrice = itemView.findViewById(R.id.shouye_guesslike_former_price);
            salesNum = itemView.findViewById(R.id.shouye_guesslike_num);
            bofang = itemView.findViewById(R.id.chinese_westrn_bofang_imageview);
        }
    }
}
