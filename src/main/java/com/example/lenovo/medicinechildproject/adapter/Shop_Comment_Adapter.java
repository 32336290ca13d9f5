/*
 * Shows the comments of a shop product, reusing Comment_Adapter's view holder and the comment_item
 * layout so both comment lists share one row binding. Each bind pulls the head picture, nickname,
 * score, spec text, content and images from a CommentBean and passes them, with the context, to
 * the holder's bind method.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ShopEntity;

import java.util.List;

/**
 * 商品详情(店铺模式)下方的评论列表:头像、昵称、星级、规格、内容和晒图。
 */
public class Shop_Comment_Adapter extends RecyclerView.Adapter<Comment_Adapter.CommentViewHolder> {
    private Context context;
    private List<ShopEntity.DataBean.CommentBean> data;

    public Shop_Comment_Adapter(Context context, List<ShopEntity.DataBean.CommentBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public Comment_Adapter.CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        return new Comment_Adapter.CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Comment_Adapter.CommentViewHolder holder, int position) {
        ShopEntity.DataBean.CommentBean item = data.get(position);
        // Argument order must match the holder's bind signature.
        holder.bind(context, item.getMember_head_pic(), item.getNickName(), item.getScore(), item.getPro_group_model(),
                item.getContent(), item.getImages());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return data == null ? 0 : data.size();
    }
}
