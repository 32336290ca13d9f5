/*
 * Shows a grid of suggested products. Each row is inflated from shouye_guesslike and filled by
 * ProductAdapter.bindGrid, which receives the whole item view, the product and the context.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;

import java.util.List;

/**
 * 首页附近没有药店时显示的猜你喜欢(两列)。点击打开商品详情。
 */
public class ShouYe_Guess_Like_Adapter extends RecyclerView.Adapter<ShouYe_Guess_Like_Adapter.GuessViewHolder> {
    private Context context;
    private List<ShouYeGuessEntity.DataBean> data;

    public ShouYe_Guess_Like_Adapter(Context context, List<ShouYeGuessEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public GuessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_guesslike, parent, false);
        return new GuessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GuessViewHolder holder, int position) {
        // All view lookup and click wiring is left to bindGrid, so the holder caches no child
        // views.
        ProductAdapter.bindGrid(holder.itemView, data.get(position), context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return data == null ? 0 : data.size();
    }

    class GuessViewHolder extends RecyclerView.ViewHolder {
        public GuessViewHolder(View itemView) {
            super(itemView);
        }
    }
}
