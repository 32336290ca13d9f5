/*
 * Shows the full review list by reusing Comment_Adapter's comment_item layout and its
 * CommentViewHolder, so a row here looks and binds exactly like a review under a product. Each
 * bind pulls six fields out of an All_Evaluate_Entity.DataBean and hands them to
 * CommentViewHolder.bind, which does all the view work.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.All_Evaluate_Entity;

import java.util.List;

/**
 * 全部评论:头像、昵称、星级、规格、内容和晒图。
 */
public class All_Evaulate_Adapter extends RecyclerView.Adapter<Comment_Adapter.CommentViewHolder> {
    private List<All_Evaluate_Entity.DataBean> data;
    private Context context;

    public All_Evaulate_Adapter(List<All_Evaluate_Entity.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public Comment_Adapter.CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        return new Comment_Adapter.CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Comment_Adapter.CommentViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, which returns zero for a null
        // list, so a null list never reaches this get.
        All_Evaluate_Entity.DataBean item = data.get(position);
        holder.bind(context, item.getMember_head_pic(), item.getNickName(), item.getScore(), item.getPro_group_model(),
                item.getContent(), item.getImages());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
