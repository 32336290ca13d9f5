/*
 * Shows the shops that offer a product as a RecyclerView list, one row per ShopBean. The adapter
 * holds the shop list and a single selected index. onBindViewHolder fills each row and shows the
 * check icon only on the row whose position equals that index. A row tap does not change the
 * selection itself; it passes the position to the registered OnItemClickLitener, and the caller
 * must call setSelection to move the check, which redraws every row. AddShopCarViewHolder looks up
 * the row's seven views once, so binding only sets their values.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.GoodsEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 加入购物车弹窗中的药店列表。每行显示药店的logo、名称、该店价格、距离和送达时间;
 * 选中的药店显示勾选图标。点击一行时把位置交给调用者(Goods_Detailes),由它调用setSelection。
 */
public class AddShopCar_Adapter extends RecyclerView.Adapter<AddShopCar_Adapter.AddShopCarViewHolder> {
    private Context context;
    /**
     * Not copied; the adapter reads this list directly, so the caller must call a notify method
     * after changing it.
     */
    private List<GoodsEntity.DataBean.ShopBean> data;
    //当前选中的位置,-1表示还没有选
    private int selection = -1;
    /**
     * May be null; row taps are then ignored.
     */
    private OnItemClickLitener onItemClickLitener;

    public AddShopCar_Adapter(Context context, List<GoodsEntity.DataBean.ShopBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Can be set or replaced at any time, because each click reads the field when it happens.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    /**
     * 设置选中的药店并刷新列表
     */
    public void setSelection(int position) {
        // Any index outside the list, such as the initial -1, shows no check on any row.
        this.selection = position;
        // A full refresh is needed because both the old and the new selected row must be redrawn.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddShopCarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.addshopcar_item, parent, false);
        return new AddShopCarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddShopCarViewHolder holder, final int position) {
        // Throws if position is out of range, so data must not shrink without a notify call.
        GoodsEntity.DataBean.ShopBean item = data.get(position);
        // The image is cleared when there is no logo, because a recycled holder would otherwise
        // keep the previous shop's logo.
        if (ObjectUtils.isNotEmpty(item.getShop_logo())) {
            holder.logo.setImageURI(Uri.parse(item.getShop_logo()));
        } else {
            holder.logo.setImageURI((Uri) null);
        }
        holder.name.setText(item.getShop_name());
        // For example, a shop price of 12.5 shows as "¥12.5".
        holder.price.setText("¥" + String.valueOf(item.getPrice_shop()));
        // Empty distance or time values show as empty text, so no stale text is left from a
        // recycled row.
        holder.distance.setText(ObjectUtils.isNotEmpty(item.getDistance()) ? item.getDistance() : "");
        holder.time.setText(ObjectUtils.isNotEmpty(item.getTime()) ? item.getTime() : "");
        // Compares against the selected index, for example selection 2 puts the check on the third
        // row only.
        if (position == selection) {
            holder.select.setImageResource(R.mipmap.car_select);
            holder.select.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so rows with and without the check line up the
            // same.
            holder.select.setVisibility(View.INVISIBLE);
        }
        // The position is captured when the row is bound; this stays correct because setSelection
        // rebinds all rows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLitener != null) {
                    onItemClickLitener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be created before any data arrives.
        return data == null ? 0 : data.size();
    }

    /**
     * The view ids are looked up once per holder and reused each time it is rebound.
     */
    class AddShopCarViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final SimpleDraweeView logo;
        private final TextView name;
        private final TextView price;
        private final TextView distance;
        private final TextView time;
        private final ImageView select;

        public AddShopCarViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.addshopcar_item_layout);
            logo = itemView.findViewById(R.id.addshopcar_item_logo);
            name = itemView.findViewById(R.id.addshopcar_item_name);
            price = itemView.findViewById(R.id.addshopcar_item_price);
            distance = itemView.findViewById(R.id.addshopcar_item_distance);
            time = itemView.findViewById(R.id.addshopcar_item_time);
            select = itemView.findViewById(R.id.addshopcar_item_select);
        }
    }

    /**
     * Reports the tapped row's adapter position; the listener decides whether to select it.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
