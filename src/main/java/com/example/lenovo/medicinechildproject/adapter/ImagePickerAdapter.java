/*
 * Keeps its own copy of the picked images. While the count is below maxImgCount, the copy also
 * ends with one empty ImageItem that acts as the add cell. setImages rebuilds the copy and the
 * isAdded flag, bind uses the flag to tell the add cell from a picture, and getImages hands back
 * the images without the placeholder. Each holder remembers which position to report and passes it
 * to the one listener on click.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.FeedBack;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈的图片格子:已选的图片,未满maxImgCount张时最后一格是"添加"。
 * 点击"添加"回调位置-1(FeedBack.IMAGE_ITEM_ADD),点击图片回调它的位置。
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private int maxImgCount;
    private Context mContext;
    private List<ImageItem> mData;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;
    //是否显示"添加"格子
    private boolean isAdded;

    /**
     * maxImgCount must be assigned before setImages runs, because setImages compares the image
     * count against it.
     */
    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        // Copying keeps the placeholder out of the caller's list.
        mData = new ArrayList<>(data);
        // Here getItemCount is still just the real image count. With maxImgCount 3, two images
        // give three cells with the last one the add cell, while three images give three cells and
        // no add cell.
        if (getItemCount() < maxImgCount) {
            //未满时在最后加一个"添加"格子
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 已选的图片,不含"添加"格子
     */
    public List<ImageItem> getImages() {
        if (isAdded) {
            // Drops the trailing placeholder and returns a fresh list. When the grid is full, the
            // backing list itself is returned.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.image_picker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView iv_img;
        private final TextView add;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.image_picker_item_pic);
            add = itemView.findViewById(R.id.image_picker_item_add);
        }

        /**
         * The click listener and clickPosition are set on every bind, because a holder can be
         * reused for the add cell and for picture cells.
         */
        void bind(int position) {
            itemView.setOnClickListener(this);
            if (isAdded && position == getItemCount() - 1) {
                // Clearing the drawable stops a reused cell from showing its previous picture
                // behind the add label.
                iv_img.setImageDrawable(null);
                add.setVisibility(View.VISIBLE);
                clickPosition = FeedBack.IMAGE_ITEM_ADD;
            } else {
                add.setVisibility(View.GONE);
                GlideUtils.getInstance().shop(mData.get(position).path, iv_img, mContext);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
