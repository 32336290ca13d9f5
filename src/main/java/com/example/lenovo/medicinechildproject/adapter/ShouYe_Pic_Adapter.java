/*
 * Shows the home page icon entries, each with a name and a local image resource.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ShouyeOneEntity;

/**
 * 首页的十个图标入口(每行5个):图标和名称。数据由setNewData给出,点击由Tab_Shouye_Fragment的OnItemClickListener处理。
 */
public class ShouYe_Pic_Adapter extends BaseQuickAdapter<ShouyeOneEntity, BaseViewHolder> {

    /**
     * Built with only the layout, so the adapter has no rows until data is supplied through the
     * base adapter.
     */
    public ShouYe_Pic_Adapter(Context context) {
        super(R.layout.shouye_pic_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouyeOneEntity item) {
        helper.setText(R.id.shouye_pic_item_name, item.getName());
        ImageView icon = helper.getView(R.id.shouye_pic_item_icon);
        // getPic is a drawable resource id, so the icon is loaded directly rather than from an
        // image address.
        icon.setImageResource(item.getPic());
    }
}
