/*
 * Product list whose row style follows the grid's column count: getItemViewType asks the attached
 * GridLayoutManager for its span count, and onCreateViewHolder inflates the list or grid layout to
 * match. Binding goes to ProductAdapter.bindList or bindGrid depending on which holder class came
 * back, so the two holder classes carry no fields of their own.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ShouYe_Chinese_Werst_Entity;

import java.util.List;

/**
 * 分类页签的商品列表。页签只改GridLayoutManager的列数,所以条目样式跟着列数走:
 * 1列用列表样式(chinest_westrn_onetype),2列用九宫格样式(chindes_weserntypetwo)。点击打开商品详情。
 */
public class Chinese_Wernst_FlillterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LIST = 1;
    private static final int TYPE_GRID = 2;
    private Context context;
    private List<ShouYe_Chinese_Werst_Entity.DataBean> data;
    /**
     * Kept only to read the current layout manager; it must be the RecyclerView this adapter is
     * attached to.
     */
    private RecyclerView recyclerView;

    public Chinese_Wernst_FlillterAdapter(Context context, List<ShouYe_Chinese_Werst_Entity.DataBean> data, RecyclerView recyclerView) {
        this.context = context;
        this.data = data;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read when a row is bound, so after the span count changes, rows already on
        // screen keep their old layout until the adapter is notified and they are bound again.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Anything but a one-column GridLayoutManager, including a null manager or a
        // LinearLayoutManager, falls into the grid style; a span count of 2 gives TYPE_GRID.
        if (manager instanceof GridLayoutManager && ((GridLayoutManager) manager).getSpanCount() == 1) {
            return TYPE_LIST;
        }
        return TYPE_GRID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LIST) {
            return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chinest_westrn_onetype, parent, false));
        }
        return new GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chindes_weserntypetwo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Checking the holder class instead of the view type gives the same answer, because each
        // type maps to exactly one holder class in onCreateViewHolder.
        if (holder instanceof ListViewHolder) {
            ProductAdapter.bindList(holder.itemView, data.get(position), context);
        } else {
            ProductAdapter.bindGrid(holder.itemView, data.get(position), context);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        public ListViewHolder(View itemView) {
            super(itemView);
        }
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        public GridViewHolder(View itemView) {
            super(itemView);
        }
    }
}
