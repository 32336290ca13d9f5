/*
 * Shows group-buy products using three parallel lists: row i takes the product from data, the shop
 * name from shop and a participant head picture from headPic. The row count comes from data alone.
 * shop and headPic may be shorter or null; a missing entry leaves the shop name empty or hides the
 * head picture. Tapping the row or the go button opens Goods_Detailes with the product's ids.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.AssemmBleEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 热门拼团:三个列表按下标对应,第i行是第i个拼团商品、它所在的药店和参团人的头像。
 * 每行显示商品图片、名称、拼团价、店铺价(划线)和药店名。点击"去拼团"或整行打开该店的商品详情。
 */
public class Shouye_HotAssemble_Adapter extends RecyclerView.Adapter<Shouye_HotAssemble_Adapter.AssembleViewHolder> {
    private Context context;
    /**
     * Decides the row count; the other two lists are read by the same index.
     */
    private List<AssemmBleEntity.DataBean> data;
    /**
     * Index-aligned with data and may be shorter or null.
     */
    private List<AssemmBleEntity.ShopBean> shop;
    private List<AssemmBleEntity.HeadPicBean> headPic;

    public Shouye_HotAssemble_Adapter(Context context, List<AssemmBleEntity.DataBean> data, List<AssemmBleEntity.ShopBean> shop, List<AssemmBleEntity.HeadPicBean> headPic) {
        this.context = context;
        this.data = data;
        this.shop = shop;
        this.headPic = headPic;
    }

    @NonNull
    @Override
    public AssembleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_assemble_item, parent, false);
        return new AssembleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AssembleViewHolder holder, int position) {
        final AssemmBleEntity.DataBean item = data.get(position);
        if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
            holder.pic.setImageURI(Uri.parse(item.getPro_pic()));
        } else {
            // Clears the picture when the address is empty, so a recycled row does not keep
            // another product's image.
            holder.pic.setImageURI((Uri) null);
        }
        holder.name.setText(item.getPro_name());
        // The group price and, below, the shop price are printed after the yuan sign exactly as
        // String.valueOf gives them.
        holder.pinPrice.setText("¥" + String.valueOf(item.getPrice_shop_pin()));
        holder.price.setText("¥" + String.valueOf(item.getPrice_shop()));
        // Strike-through is OR-ed into the existing paint flags, so other flags on the TextView
        // stay set; applying it again on a recycled view changes nothing.
        holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The bounds check keeps a shorter shop list from throwing; with 5 products and 3 shops,
        // rows 3 and 4 get an empty shop name.
        if (shop != null && position < shop.size()) {
            holder.shopName.setText(shop.get(position).getShop_name());
        } else {
            holder.shopName.setText("");
        }
        // The head picture shows only when an entry exists at this index and its address is
        // non-empty; otherwise the view is hidden, so no stale picture remains visible.
        if (headPic != null && position < headPic.size() && ObjectUtils.isNotEmpty(headPic.get(position).getHead_pic())) {
            holder.head.setVisibility(View.VISIBLE);
            holder.head.setImageURI(Uri.parse(headPic.get(position).getHead_pic()));
        } else {
            holder.head.setVisibility(View.GONE);
        }
        // One listener is shared by the row and the go button, so both open the same detail
        // screen.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goods_detailes = new Intent(context, Goods_Detailes.class);
                // Goods_Detailes must read these four keys; each value is passed exactly as the
                // item supplies it.
                goods_detailes.putExtra("goodsId", item.getPro_ID());
                goods_detailes.putExtra("shopid", item.getShop_ID());
                goods_detailes.putExtra("sid", item.getSid());
                goods_detailes.putExtra("shop_int_type", item.getInt_type());
                context.startActivity(goods_detailes);
            }
        };
        holder.layout.setOnClickListener(open);
        holder.go.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty, regardless of the other two lists.
        return data == null ? 0 : data.size();
    }

    class AssembleViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final SimpleDraweeView pic;
        private final TextView name;
        private final TextView pinPrice;
        private final TextView price;
        private final TextView shopName;
        private final SimpleDraweeView head;
        private final TextView go;

        public AssembleViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.hot_assemble_item_layout);
            pic = itemView.findViewById(R.id.hot_assemble_item_pic);
            name = itemView.findViewById(R.id.hot_assemble_item_name);
            pinPrice = itemView.findViewById(R.id.hot_assemble_item_pinprice);
            price = itemView.findViewById(R.id.hot_assemble_item_price);
            shopName = itemView.findViewById(R.id.hot_assemble_item_shopname);
            head = itemView.findViewById(R.id.hot_assemble_item_head);
            go = itemView.findViewById(R.id.hot_assemble_item_go);
        }
    }
}
