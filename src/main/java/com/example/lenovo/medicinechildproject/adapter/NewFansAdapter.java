/*
 * Binds each fan's avatar, nickname and join time into one row.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.net.Uri;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Fans_Entity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 我的粉丝(可加载更多):头像、昵称和加入时间。
 */
public class NewFansAdapter extends BaseQuickAdapter<Fans_Entity.DataBean, BaseViewHolder> {

    public NewFansAdapter(int layoutResId, List<Fans_Entity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Fans_Entity.DataBean item) {
        SimpleDraweeView head = helper.getView(R.id.fans_item_head);
        // An empty avatar URL clears the image, so a recycled row never shows the avatar of the
        // fan it held before. A non-empty one is parsed into a Uri and loaded by the Fresco view.
        if (ObjectUtils.isNotEmpty(item.getHead_pic())) {
            head.setImageURI(Uri.parse(item.getHead_pic()));
        } else {
            head.setImageURI((Uri) null);
        }
        // Nickname and time are set as given, with no formatting.
        helper.setText(R.id.fans_item_name, item.getNickName());
        helper.setText(R.id.fans_item_time, item.getPubdate());
    }
}
