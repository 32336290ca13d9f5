package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.ShouYe_Chinese_Werst_Entity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 分类页签的商品列表。页签只改GridLayoutManager的列数,所以条目样式跟着列数走:
 * 1列用列表样式(chinest_westrn_onetype),2列用九宫格样式(chindes_weserntypetwo)。点击打开商品详情。
 */
public class Chinese_Wernst_FlillterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LIST = 1;
    private static final int TYPE_GRID = 2;
    private Context context;
    private List<ShouYe_Chinese_Werst_Entity.DataBean> data;
    private RecyclerView recyclerView;

    public Chinese_Wernst_FlillterAdapter(Context context, List<ShouYe_Chinese_Werst_Entity.DataBean> data, RecyclerView recyclerView) {
        this.context = context;
        this.data = data;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager && ((GridLayoutManager) manager).getSpanCount() == 1) {
            return TYPE_LIST;
        }
        return TYPE_GRID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LIST) {
            return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chinest_westrn_onetype, parent, false));
        }
        return new GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chindes_weserntypetwo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ShouYe_Chinese_Werst_Entity.DataBean item = data.get(position);
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goods_detailes = new Intent(context, Goods_Detailes.class);
                goods_detailes.putExtra("goodsId", item.get_id());
                goods_detailes.putExtra("shopid", 0);
                context.startActivity(goods_detailes);
            }
        };
        if (holder instanceof ListViewHolder) {
            ListViewHolder vh = (ListViewHolder) holder;
            if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
                vh.pic.setImageURI(Uri.parse(item.getPro_pic()));
            }
            vh.name.setText(item.getPro_name());
            vh.salePrice.setText("¥" + String.valueOf(item.getPro_price_sale()));
            vh.formerPrice.setText("¥" + String.valueOf(item.getPro_price_market()));
            vh.formerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            vh.salesNum.setText(String.valueOf(item.getInt_sale_month()));
            vh.bofang.setVisibility(ObjectUtils.isNotEmpty(item.getPro_vod()) ? View.VISIBLE : View.GONE);
            vh.layout.setOnClickListener(open);
        } else {
            GridViewHolder vh = (GridViewHolder) holder;
            GlideUtils.getInstance().shop(item.getPro_pic(), vh.pic, context);
            vh.name.setText(item.getPro_name());
            vh.salePrice.setText("¥" + String.valueOf(item.getPro_price_sale()));
            vh.formerPrice.setText("¥" + String.valueOf(item.getPro_price_market()));
            vh.formerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            vh.salesNum.setText(String.valueOf(item.getInt_sale_month()));
            vh.bofang.setVisibility(ObjectUtils.isNotEmpty(item.getPro_vod()) ? View.VISIBLE : View.GONE);
            vh.layout.setOnClickListener(open);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final SimpleDraweeView pic;
        private final TextView name;
        private final TextView salePrice;
        private final TextView formerPrice;
        private final TextView salesNum;
        private final ImageView bofang;

        public ListViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.goods_serch_layout);
            pic = itemView.findViewById(R.id.chinese_westrn_pic);
            name = itemView.findViewById(R.id.chinese_westrn_describe);
            salePrice = itemView.findViewById(R.id.chinese_westrn_salePrice);
            formerPrice = itemView.findViewById(R.id.chinese_westrn_formerPrice);
            salesNum = itemView.findViewById(R.id.chinese_westrn_salesNum);
            bofang = itemView.findViewById(R.id.chinese_westrn_bofang_imageview);
        }
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final ImageView pic;
        private final TextView name;
        private final TextView salePrice;
        private final TextView formerPrice;
        private final TextView salesNum;
        private final ImageView bofang;

        public GridViewHolder(View itemView) {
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
