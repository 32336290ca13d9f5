package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

/**
 * 分类页右侧的二级分类(每行3个)。点击进入该分类的商品列表Concrete。
 */
public class FenLeiRightAdapter extends RecyclerView.Adapter<FenLeiRightAdapter.RightViewHolder> {
    private Context context;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data;

    public FenLeiRightAdapter(Context context, List<Fenlei_left_entity.DataBean.ProClassTwoBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.class_item, parent, false);
        return new RightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RightViewHolder holder, final int position) {
        final Fenlei_left_entity.DataBean.ProClassTwoBean item = data.get(position);
        holder.name.setText(item.getName_app());
        GlideUtils.getInstance().shop(item.getPic(), holder.pic, context);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChineseWesternAdapter.openClass(context, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class RightViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final ImageView pic;
        private final TextView name;

        public RightViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.class_item_layout);
            pic = itemView.findViewById(R.id.class_item_pic);
            name = itemView.findViewById(R.id.class_item_name);
        }
    }
}
