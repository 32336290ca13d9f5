/*
 * Shows a list of brands, each row with a name, producer text and a logo. Tapping a row opens
 * Brand_Detailes with that brand's id. The adapter keeps a reference to the caller's list and
 * reads its size directly, so any change to that list needs a matching notify call.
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
import com.example.lenovo.medicinechildproject.bean.BrandEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder> {
    /**
     * Overwritten by every onCreateViewHolder, so it only ever holds the most recently inflated
     * row.
     */
    private View view;
    private List<BrandEntity.DataBean> data;
    private Context context;

    public BrandAdapter(Context context, List<BrandEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brandadapter, parent, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position) {
        holder.brandName.setText(data.get(position).getBrand_name());
        holder.brand_describe.setText(data.get(position).getBrand_producer());
        // A null or empty logo clears the image, which stops a recycled holder from still showing
        // the previous brand's logo.
        if (ObjectUtils.isNotEmpty(data.get(position).getBrand_logo())){
            holder.simpleDraweeView.setImageURI(Uri.parse(data.get(position).getBrand_logo()));
        } else {
            holder.simpleDraweeView.setImageURI((Uri) null);
        }
        // A new listener is set on every bind and replaces the one left from any earlier row; it
        // reads the list entry at the position given to this bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent brand = new Intent(context, Brand_Detailes.class);
                brand.putExtra("brandId", data.get(position).get_id());
                context.startActivity(brand);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind only sets their
     * content.
     */
    class BrandViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView simpleDraweeView;
        private final TextView brandName;
        private final TextView brand_describe;
        private final LinearLayout layout;

        public BrandViewHolder(View itemView) {
            super(itemView);
            simpleDraweeView = itemView.findViewById(R.id.brand_simpleDrawwView);
            brandName = itemView.findViewById(R.id.brand_name);
            brand_describe = itemView.findViewById(R.id.brand_describe);
            layout = itemView.findViewById(R.id.brand_layout);
        }
    }
}
