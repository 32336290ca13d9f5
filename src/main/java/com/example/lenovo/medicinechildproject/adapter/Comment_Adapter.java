/*
 * Displays reviews under a product and exposes its CommentViewHolder to the rest of the package,
 * so other review lists bind through the same bind method. Binding sets the avatar through
 * Fresco's SimpleDraweeView, the nickname, a star rating, an optional spec line, the text, and a
 * row of photos built at runtime inside a LinearLayout.
 */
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
        holder.bind(context, item.getMember_head_pic(), item.getNickName(), item.getScore(), item.getPro_group_model(),
                item.getContent(), item.getImages());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 评论一行(comment_item),也供店铺模式的评论和全部评论使用
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are final and found once in the constructor; bind only changes their content, so
         * any state a previous item left on a recycled row must be reset in bind.
         */
        private final SimpleDraweeView head;
        private final TextView name;
        private final RatingBar score;
        private final TextView model;
        private final TextView content;
        private final LinearLayout images;

        /**
         * Package-private so All_Evaulate_Adapter in the same package can create it for its own
         * rows.
         */
        CommentViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.comment_item_head);
            name = itemView.findViewById(R.id.comment_item_name);
            score = itemView.findViewById(R.id.comment_item_score);
            model = itemView.findViewById(R.id.comment_item_model);
            content = itemView.findViewById(R.id.comment_item_text);
            images = itemView.findViewById(R.id.comment_item_images);
        }

        void bind(Context context, String headPic, String nickName, int star, String groupModel, String text,
                  List<String> pictures) {
            // An empty or null URL sets a null URI instead of skipping the call, so a recycled row
            // does not keep the previous reviewer's avatar.
            if (ObjectUtils.isNotEmpty(headPic)) {
                head.setImageURI(Uri.parse(headPic));
            } else {
                head.setImageURI((Uri) null);
            }
            name.setText(nickName);
            // The int score is passed straight in as the rating; how many stars it fills depends
            // on the RatingBar's numStars and stepSize in comment_item.
            score.setRating(star);
            // GONE rather than INVISIBLE when there is no spec, so the empty line takes no space.
            if (ObjectUtils.isNotEmpty(groupModel)) {
                model.setVisibility(View.VISIBLE);
                model.setText(groupModel);
            } else {
                model.setVisibility(View.GONE);
            }
            content.setText(text);
            showImages(context, pictures);
        }

        /**
         * 晒图:每张图一个ImageView,没有图时隐藏整行
         */
        private void showImages(Context context, List<String> pictures) {
            // Clearing first is needed because holders are recycled; without it the photos of
            // earlier reviews would pile up in front of this review's photos.
            images.removeAllViews();
            if (ObjectUtils.isEmpty(pictures)) {
                images.setVisibility(View.GONE);
                return;
            }
            images.setVisibility(View.VISIBLE);
            // 70dp converted to pixels: on a density 3.0 screen each photo is 210px square with a
            // right margin of 210 / 7 = 30px, which is 10dp.
            int size = (int) (context.getResources().getDisplayMetrics().density * 70);
            for (String url : pictures) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = size / 7;
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.getInstance().shop(url, imageView, context);
                images.addView(imageView);
            }
        }
    }
}
