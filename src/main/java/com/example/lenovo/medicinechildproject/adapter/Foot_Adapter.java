/*
 * Shows browsed products with one extra footer row that always sits last, so getItemCount is the
 * data size plus one and getItemViewType marks only the final position as the footer. The footer
 * text follows loadState, which the caller changes through setLoadState while loading pages.
 * Product rows open the product detail on tap and pass position and product id to ItemLongClick on
 * long press.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.Foot_Entity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 我的足迹:看过的商品(图片、名称、价格),最后一行是加载更多的提示。
 * 点击打开商品详情;长按把位置和商品id交给MyFoot,由它删除这条足迹。
 */
public class Foot_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types are separate from the load-state constants below, even though both use the values
     * 1 and 2.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    //正在加载
    public static final int LOADING = 1;
    //加载完成
    public static final int LOADING_COMPLETE = 2;
    //没有更多了
    public static final int LOADING_END = 3;
    private List<Foot_Entity.DataBean> data;
    private Context context;
    /**
     * Starts as LOADING_COMPLETE, so the footer row exists but its text stays hidden until the
     * caller reports loading or the end.
     */
    private int loadState = LOADING_COMPLETE;
    private ItemLongClick itemLongClick;

    public Foot_Adapter(List<Foot_Entity.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setItemLongClick(ItemLongClick itemLongClick) {
        this.itemLongClick = itemLongClick;
    }

    /**
     * 设置底部的加载状态:1正在加载 2加载完成 3没有更多了
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row, which also refreshes the footer text.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items the count is 6, so position 5 is the footer; with an empty or null list
        // position 0 is the footer and no product row is shown.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.foot_load_item, parent, false));
        }
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.foot_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FootViewHolder) {
            FootViewHolder foot = (FootViewHolder) holder;
            switch (loadState) {
                case LOADING:
                    foot.text.setVisibility(View.VISIBLE);
                    foot.text.setText("正在加载...");
                    break;
                case LOADING_END:
                    foot.text.setVisibility(View.VISIBLE);
                    foot.text.setText("没有更多了");
                    break;
                // LOADING_COMPLETE and any unknown value hide the text but keep the footer row in
                // the list.
                default:
                    foot.text.setVisibility(View.GONE);
                    break;
            }
            return;
        }
        GoodsViewHolder vh = (GoodsViewHolder) holder;
        // Only product positions reach here, since the footer position returned above, so position
        // stays below data.size().
        final Foot_Entity.DataBean item = data.get(position);
        if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
            vh.pic.setImageURI(Uri.parse(item.getPro_pic()));
        } else {
            vh.pic.setImageURI((Uri) null);
        }
        vh.name.setText(item.getPro_name());
        vh.salePrice.setText("¥" + String.valueOf(item.getPro_price_sale()));
        vh.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goods_detailes = new Intent(context, Goods_Detailes.class);
                goods_detailes.putExtra("goodsId", item.get_id());
                // A shopid of 0 is passed for every footprint row.
                goods_detailes.putExtra("shopid", 0);
                context.startActivity(goods_detailes);
            }
        });
        vh.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClick != null) {
                    itemLongClick.longclick(position, item.get_id());
                }
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, so even a null list yields one row.
        return (data == null ? 0 : data.size()) + 1;
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final SimpleDraweeView pic;
        private final TextView name;
        private final TextView salePrice;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.foot_item_layout);
            pic = itemView.findViewById(R.id.foot_item_pic);
            name = itemView.findViewById(R.id.foot_item_name);
            salePrice = itemView.findViewById(R.id.foot_item_price);
        }
    }

    /**
     * Holds the single text of foot_load_item, shown or hidden according to loadState.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        private final TextView text;

        public FootViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.foot_load_text);
        }
    }

    public interface ItemLongClick {
        void longclick(int position, int goodsId);
    }
}
