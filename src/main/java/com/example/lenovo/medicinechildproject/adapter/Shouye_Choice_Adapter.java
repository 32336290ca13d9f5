/*
 * Shows brands as a logo plus a name, and opens Brand_Detailes with the tapped brand's _id under
 * brandId. Rows come from shouye_choice_item, and the three widgets are cached in
 * ChoiceViewHolder.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Brand_Detailes;
import com.example.lenovo.medicinechildproject.bean.ShouYeChoiceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 首页"精选"品牌(每行4个):品牌logo和名称。点击打开品牌页Brand_Detailes。
 */
public class Shouye_Choice_Adapter extends RecyclerView.Adapter<Shouye_Choice_Adapter.ChoiceViewHolder> {
    private Context context;
    private List<ShouYeChoiceEntity.DataBean> data;

    public Shouye_Choice_Adapter(Context context, List<ShouYeChoiceEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_choice_item, parent, false);
        return new ChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceViewHolder holder, final int position) {
        final ShouYeChoiceEntity.DataBean item = data.get(position);
        // Only a non-empty logo address is parsed and loaded, so Uri.parse never receives null
        // here.
        if (ObjectUtils.isNotEmpty(item.getBrand_logo())) {
            holder.logo.setImageURI(Uri.parse(item.getBrand_logo()));
        }
        holder.name.setText(item.getBrand_name());
        // The whole row is the tap target; item is final, so the listener opens the brand bound to
        // this row.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent brand = new Intent(context, Brand_Detailes.class);
                // The receiving screen must read the key brandId.
                brand.putExtra("brandId", item.get_id());
                context.startActivity(brand);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return data == null ? 0 : data.size();
    }

    class ChoiceViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final SimpleDraweeView logo;
        private final TextView name;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.shouye_choice_item_layout);
            logo = itemView.findViewById(R.id.shouye_choice_item_logo);
            name = itemView.findViewById(R.id.shouye_choice_item_name);
        }
    }
}
