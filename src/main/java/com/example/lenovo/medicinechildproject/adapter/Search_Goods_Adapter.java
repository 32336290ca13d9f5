/*
 * Shows each Search_Text_Entity's name as one small text tag, with no click handling.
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
import com.example.lenovo.medicinechildproject.bean.Search_Text_Entity;

import java.util.List;

/**
 * 药店标语的小标签(search_goods_item),每个标签显示一段文字。
 */
public class Search_Goods_Adapter extends RecyclerView.Adapter<Search_Goods_Adapter.TextViewHolder> {
    private Context context;
    private List<Search_Text_Entity> data;

    public Search_Goods_Adapter(Context context, List<Search_Text_Entity> data) {
        this.context = context;
        // The list is held by reference, so the caller's changes appear after a notify call.
        this.data = data;
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView use the tag's
        // layout params and attach it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_goods_item, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        // Only the name is read from each entity.
        holder.text.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list shows no tags instead of failing.
        return data == null ? 0 : data.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        private final TextView text;

        public TextViewHolder(View itemView) {
            super(itemView);
            // The tag layout must contain search_goods_text. The holder looks it up once and
            // reuses it on every bind.
            text = itemView.findViewById(R.id.search_goods_text);
        }
    }
}
