/*
 * Shows a horizontal row of category names and highlights the one whose position equals the
 * selection field. A tap only reports the position to the OnClickListener. The highlight moves
 * only when the owner calls setSelection, which redraws every item.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Shop_Detailes_HorizontalEntity;

import java.util.List;

/**
 * 店铺页的横向分类条。选中的分类为红色;点击把位置交给店铺页,由它按分类重新加载商品。
 */
public class Shop_Horinal_Adapter extends RecyclerView.Adapter<Shop_Horinal_Adapter.HorizontalViewHolder> {
    private Context context;
    private List<Shop_Detailes_HorizontalEntity.DataBean> data;
    /**
     * -1 matches no row, so nothing is highlighted until setSelection is called.
     */
    private int selection = -1;
    private OnClickListener onClickListener;

    public Shop_Horinal_Adapter(Context context, List<Shop_Detailes_HorizontalEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setSelection(int position) {
        this.selection = position;
        // A full redraw is needed because both the previously selected row and the new one must
        // change color.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HorizontalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_horizontal_item, parent, false);
        return new HorizontalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalViewHolder holder, final int position) {
        holder.name.setText(data.get(position).getName_app());
        // A color is set in both branches on every bind, so a recycled view never keeps a
        // highlight from another position.
        holder.name.setTextColor(position == selection ? Color.parseColor("#FF6F61") : Color.parseColor("#333333"));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Reports the position captured when the row was bound; nothing changes here
                    // until the owner calls setSelection.
                    onClickListener.onclick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class HorizontalViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.shop_horizontal_item_name);
        }
    }

    /**
     * Receives the tapped position, an index into the list passed to the constructor.
     */
    public interface OnClickListener {
        void onclick(int position);
    }
}
