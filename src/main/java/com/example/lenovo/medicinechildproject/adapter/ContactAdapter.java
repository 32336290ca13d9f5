/*
 * Adapts the indexablerv library's IndexableAdapter for the city picker: the library groups
 * UserEntity items under index letters and asks this class for two kinds of rows. Title rows come
 * from city_index_item and show the index letter, while content rows come from city_item and show
 * the entity's nick as the city name.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.UserEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 城市选择页按字母分组的城市列表:字母标题行和城市名行。点击由CitySelect通过setOnItemContentClickListener处理。
 */
public class ContactAdapter extends IndexableAdapter<UserEntity> {
    private LayoutInflater mInflater;

    public ContactAdapter(Context context) {
        // The inflater is built once from the constructor's context and reused for every row of
        // both kinds.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.city_index_item, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.city_item, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // Title rows are bound with the holder made in onCreateTitleViewHolder, so this cast to
        // IndexVH matches; the content cast below pairs with onCreateContentViewHolder the same
        // way.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserEntity entity) {
        ContentVH vh = (ContentVH) holder;
        // getNick holds the city name in this list.
        vh.tvName.setText(entity.getNick());
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.city_index_item_title);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.city_item_name);
        }
    }
}
