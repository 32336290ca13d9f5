/*
 * Shows a list of menu strings, one text row each, and reports the tapped index through the single
 * OnItemClick that the host sets.
 */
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
 * 商品详情右上角更多菜单(首页、我的收藏、查看足迹)。点击把位置交给Goods_Detailes。
 */
public class Pop_Adapter extends RecyclerView.Adapter<Pop_Adapter.PopViewHolder> {
    private Context context;
    private List<String> data;
    private OnItemClick onItemClick;

    /**
     * The list is kept by reference, so changes the caller makes later show up after a notify
     * call.
     */
    public Pop_Adapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public PopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView give the row its
        // layout params and attach it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_item, parent, false);
        return new PopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopViewHolder holder, final int position) {
        holder.text.setText(data.get(position));
        // The listener sits on the text view, not the whole row, and reports the position captured
        // when this row was bound.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setOnItemClick has been called.
                if (onItemClick != null) {
                    onItemClick.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    class PopViewHolder extends RecyclerView.ViewHolder {
        private final TextView text;

        public PopViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.pop_item_text);
        }
    }

    public interface OnItemClick {
        void click(int position);
    }
}
