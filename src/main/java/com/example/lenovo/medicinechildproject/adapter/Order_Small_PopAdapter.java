package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

import java.util.List;

/**
 * 订单"更多"弹窗的选项(删除订单)。点击把位置交给New_AllOrder_Adapter。
 */
public class Order_Small_PopAdapter extends RecyclerView.Adapter<Order_Small_PopAdapter.PopViewHolder> {
    private Context context;
    private List<String> data;
    private OrderItemClick orderItemClick;

    public Order_Small_PopAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setOrderItemClick(OrderItemClick orderItemClick) {
        this.orderItemClick = orderItemClick;
    }

    @NonNull
    @Override
    public PopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_item, parent, false);
        return new PopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopViewHolder holder, final int position) {
        holder.text.setText(data.get(position));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderItemClick != null) {
                    orderItemClick.onitemclick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class PopViewHolder extends RecyclerView.ViewHolder {
        private final TextView text;

        public PopViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.pop_item_text);
        }
    }

    public interface OrderItemClick {
        void onitemclick(int position);
    }
}
