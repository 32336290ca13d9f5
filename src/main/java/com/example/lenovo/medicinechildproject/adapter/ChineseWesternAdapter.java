/*
 * Lays out second-level category cells, each with a name and a picture loaded by GlideUtils, and
 * turns a tap into an Intent for the Concrete product list. The column count is not set here; it
 * comes from whatever layout manager the caller attaches, which is how FenLeiRightAdapter reuses
 * this class unchanged.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Concrete;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

/**
 * 分类页签顶部的二级分类格子(每行5个)。点击进入该二级分类的商品列表Concrete。
 */
public class ChineseWesternAdapter extends RecyclerView.Adapter<ChineseWesternAdapter.ClassViewHolder> {
    private Context context;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data;

    public ChineseWesternAdapter(Context context, List<Fenlei_left_entity.DataBean.ProClassTwoBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.class_item, parent, false);
        return new ClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassViewHolder holder, final int position) {
        // Final so the click listener can capture this bean; each bind installs a fresh listener,
        // so a recycled cell opens the category it currently shows.
        final Fenlei_left_entity.DataBean.ProClassTwoBean item = data.get(position);
        holder.name.setText(item.getName_app());
        GlideUtils.getInstance().shop(item.getPic(), holder.pic, context);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openClass(context, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 打开二级分类的商品列表:classId为二级分类id,标题为分类名
     */
    private static void openClass(Context context, Fenlei_left_entity.DataBean.ProClassTwoBean item) {
        Intent concrete = new Intent(context, Concrete.class);
        // Concrete is opened with three extras: classId carries the second-level id, headname the
        // title, and class_one_Id the parent first-level id.
        concrete.putExtra("classId", item.get_id());
        concrete.putExtra("headname", item.getName_app());
        concrete.putExtra("class_one_Id", item.getParent_id());
        // The Intent carries no FLAG_ACTIVITY_NEW_TASK, so the context given to the adapter should
        // be an Activity; starting an activity from a non-activity Context without that flag
        // throws on many Android versions.
        context.startActivity(concrete);
    }

    /**
     * Caches the row layout, picture and name views of class_item.
     */
    class ClassViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final ImageView pic;
        private final TextView name;

        public ClassViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.class_item_layout);
            pic = itemView.findViewById(R.id.class_item_pic);
            name = itemView.findViewById(R.id.class_item_name);
        }
    }
}
