/*
 * Lists sort options as text rows and highlights the one at the selection index. A tap only
 * reports its position through PopWindowClick. The caller decides whether to call setSelection,
 * which redraws every row so the old and the new choice both change color.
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

import java.util.List;

/**
 * 排序弹窗的选项列表(综合排序、价格、好评等)。选中的一项为红色;点击把位置交给调用者。
 */
public class Shouye_PopAdapter extends RecyclerView.Adapter<Shouye_PopAdapter.PopViewHolder> {
    private Context context;
    private List<String> data;
    //选中的条目,-1表示没有选中
    private int selection = -1;
    private PopWindowClick popWindowClick;

    public Shouye_PopAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setPopWindowClick(PopWindowClick popWindowClick) {
        this.popWindowClick = popWindowClick;
    }

    /**
     * Any int is accepted; a value outside the list, such as -1, leaves every row unhighlighted.
     */
    public void setSelection(int position) {
        this.selection = position;
        notifyDataSetChanged();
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
        // A color is set in both branches, so a recycled row loses an earlier highlight.
        holder.text.setTextColor(position == selection ? Color.parseColor("#FF6F61") : Color.parseColor("#333333"));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindowClick != null) {
                    // The position captured at bind time is passed on unchanged.
                    popWindowClick.onclick(position);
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

    /**
     * Callback for the tapped option's position, an index into the string list given to the
     * constructor.
     */
    public interface PopWindowClick {
        void onclick(int position);
    }
}
