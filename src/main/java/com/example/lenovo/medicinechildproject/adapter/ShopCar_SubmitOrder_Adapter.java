/*
 * Renders the products of an order being submitted, one row each with picture, name, sale price
 * and quantity, taken from the ProductBean list handed in by the caller. Views are created from
 * order_child_item and cached in SubmitViewHolder, so each bind only pushes values into existing
 * widgets.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.SubmitEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 提交订单页的商品清单:图片、名称、单价和数量。
 */
public class ShopCar_SubmitOrder_Adapter extends RecyclerView.Adapter<ShopCar_SubmitOrder_Adapter.SubmitViewHolder> {
    private Context context;
    private List<SubmitEntity.DataBean.ProductBean> data;

    public ShopCar_SubmitOrder_Adapter(Context context, List<SubmitEntity.DataBean.ProductBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public SubmitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_child_item, parent, false);
        return new SubmitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubmitViewHolder holder, int position) {
        SubmitEntity.DataBean.ProductBean item = data.get(position);
        // An empty or null picture address clears the image explicitly; without this, a recycled
        // row would keep the previous product's picture.
        if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
            holder.pic.setImageURI(Uri.parse(item.getPro_pic()));
        } else {
            holder.pic.setImageURI((Uri) null);
        }
        holder.name.setText(item.getPro_name());
        // The sale price is printed exactly as String.valueOf gives it after the yuan sign, so a
        // value printed as 12.5 shows ¥12.5; no rounding or padding happens here.
        holder.price.setText("¥" + String.valueOf(item.getPro_price_sale()));
        // Quantity gets an x prefix, so 3 becomes x3.
        holder.num.setText("x" + item.getNumber());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return data == null ? 0 : data.size();
    }

    class SubmitViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView pic;
        private final TextView name;
        private final TextView price;
        private final TextView num;

        public SubmitViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.order_child_pic);
            name = itemView.findViewById(R.id.order_child_name);
            price = itemView.findViewById(R.id.order_child_price);
            num = itemView.findViewById(R.id.order_child_num);
        }
    }
}
