/*
 * Reuses Pop_Adapter's list and rows, and only adapts its click callback to the order screen's own
 * interface.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;

import java.util.List;

/**
 * 订单"更多"弹窗的选项(删除订单)。点击把位置交给New_AllOrder_Adapter。
 */
public class Order_Small_PopAdapter extends Pop_Adapter {

    public Order_Small_PopAdapter(Context context, List<String> data) {
        super(context, data);
    }

    public void setOrderItemClick(final OrderItemClick orderItemClick) {
        // Wraps the callback in a Pop_Adapter.OnItemClick. A later call replaces the earlier one.
        setOnItemClick(new OnItemClick() {
            @Override
            public void click(int position) {
                orderItemClick.onitemclick(position);
            }
        });
    }

    public interface OrderItemClick {
        void onitemclick(int position);
    }
}
