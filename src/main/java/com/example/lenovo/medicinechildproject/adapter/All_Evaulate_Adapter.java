package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.All_Evaluate_Entity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 全部评论:头像、昵称、星级、规格、内容和晒图。
 */
public class All_Evaulate_Adapter extends RecyclerView.Adapter<All_Evaulate_Adapter.EvaluateViewHolder> {
    private List<All_Evaluate_Entity.DataBean> data;
    private Context context;

    public All_Evaulate_Adapter(List<All_Evaluate_Entity.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public EvaluateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        return new EvaluateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluateViewHolder holder, int position) {
        All_Evaluate_Entity.DataBean item = data.get(position);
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
        Comment_Adapter.showImages(context, holder.images, item.getImages());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class EvaluateViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView head;
        private final TextView name;
        private final RatingBar score;
        private final TextView model;
        private final TextView content;
        private final LinearLayout images;

        public EvaluateViewHolder(View itemView) {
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
