/*
 * Backs a GridView of recommended cities with the BaseAdapter view-holder pattern: each cell is
 * inflated from city_grid_item once, its TextView is cached in a ViewHolder stored as the view's
 * tag, and recycled cells reuse that holder. Each bind only writes the city's short name.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.RecommendCityBean;

import java.util.List;

/**
 * 城市选择页顶部"推荐城市"的网格,每格显示城市简称。点击由CitySelect在GridView上处理。
 */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<RecommendCityBean> data;

    public CYBChangeCityGridViewAdapter(Context context, List<RecommendCityBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay attached to a city when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the grid has no cell to recycle, so a new one is inflated and
        // tagged; otherwise the cached holder comes from the tag, saving a findViewById on every
        // bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.city_grid_item, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.city_grid_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(data.get(position).getSHORT_NAME());
        return convertView;
    }

    static class ViewHolder {
        TextView name;
    }
}
