package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.GoodsEntity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 商品详情(非店铺模式)下方的评论列表:头像、昵称、星级、规格、内容和晒图。
 */
public class Comment_Adapter extends RecyclerView.Adapter<Comment_Adapter.CommentViewHolder> {
    private Context context;
    private List<GoodsEntity.DataBean.CommentBean> data;

    public Comment_Adapter(Context context, List<GoodsEntity.DataBean.CommentBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        GoodsEntity.DataBean.CommentBean item = data.get(position);
        if (ObjectUtils.isNotEmpty(item.getMember_head_pic())) {
            holder.head.setImageURI(Uri.parse(item.getMember_head_pic()));
        }
        holder.name.setText(item.getNickName());
        holder.score.setRating(item.getScore());
        if (ObjectUtils.isNotEmpty(item.getPro_group_model())) {
            holder.model.setVisibility(View.VISIBLE);
            holder.model.setText(item.getPro_group_model());
        } else {
            holder.model.setVisibility(View.GONE);
        }
        holder.content.setText(item.getContent());
        showImages(context, holder.images, item.getImages());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 晒图:每张图一个ImageView,没有图时隐藏整行
     */
    static void showImages(Context context, LinearLayout layout, List<String> images) {
        layout.removeAllViews();
        if (ObjectUtils.isEmpty(images)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        int size = (int) (context.getResources().getDisplayMetrics().density * 70);
        for (String url : images) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 7;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.getInstance().shop(url, imageView, context);
            layout.addView(imageView);
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView head;
        private final TextView name;
        private final RatingBar score;
        private final TextView model;
        private final TextView content;
        private final LinearLayout images;

        public CommentViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.comment_item_head);
            name = itemView.findViewById(R.id.comment_item_name);
            score = itemView.findViewById(R.id.comment_item_score);
            model = itemView.findViewById(R.id.comment_item_model);
            content = itemView.findViewById(R.id.comment_item_text);
            images = itemView.findViewById(R.id.comment_item_images);
        }
    }
}
