/*
 * Shows first-level categories and highlights the one whose position equals the selection field,
 * which starts at 0, so the first row is highlighted before any tap. A tap only reports its
 * position through FenLeiLeftRecycleviewClick; the highlight moves only when the caller then calls
 * setSelection, which repaints every row.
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
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;

import java.util.List;

/**
 * 分类页左侧的一级分类列表。选中的一行白底红字;点击把位置交给FenLeiFragment,由它刷新右侧。
 */
public class Fenlei_Left_Adapter extends RecyclerView.Adapter<Fenlei_Left_Adapter.LeftViewHolder> {
    private Context context;
    private List<Fenlei_left_entity.DataBean.ProClassOneBean> data;
    private int selection = 0;
    private FenLeiLeftRecycleviewClick fenLeiLeftRecycleviewClick;

    public Fenlei_Left_Adapter(Context context, List<Fenlei_left_entity.DataBean.ProClassOneBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setFenLeiLeftRecycleviewClick(FenLeiLeftRecycleviewClick fenLeiLeftRecycleviewClick) {
        this.fenLeiLeftRecycleviewClick = fenLeiLeftRecycleviewClick;
    }

    /**
     * No range check: a position outside the list leaves no row highlighted.
     */
    public void setSelection(int position) {
        this.selection = position;
        // A full notify is used because both the old and the new selected rows need repainting,
        // and the old position is not kept.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LeftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fenlei_left_item, parent, false);
        return new LeftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeftViewHolder holder, final int position) {
        holder.name.setText(data.get(position).getName_app());
        // Both branches set both colors, so a recycled row that was once selected is reset to grey
        // with dark text.
        if (position == selection) {
            holder.name.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.name.setTextColor(Color.parseColor("#FF6F61"));
        } else {
            holder.name.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.name.setTextColor(Color.parseColor("#333333"));
        }
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps neither report anything nor change the highlight.
                if (fenLeiLeftRecycleviewClick != null) {
                    fenLeiLeftRecycleviewClick.onclick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class LeftViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        public LeftViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.fenlei_left_item_name);
        }
    }

    /**
     * Receives the tapped row's position as it was when the row was bound.
     */
    public interface FenLeiLeftRecycleviewClick {
        void onclick(int position);
    }
}
