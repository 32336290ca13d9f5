/*
 * Fills each cell with a shop qualification photo loaded through GlideUtils. Taps are reported by
 * adapter position through the optional AptitudeOnClick listener, which the caller registers with
 * setAptitudeOnClick; the caller decides what a tap opens.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

/**
 * 店铺资质照片(四列)。点击缩略图时把位置交给调用者,由它打开大图。
 */
public class AptitudeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private AptitudeOnClick aptitudeOnClick;

    public AptitudeAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setAptitudeOnClick(AptitudeOnClick aptitudeOnClick) {
        this.aptitudeOnClick = aptitudeOnClick;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.aptitude_pic);
        GlideUtils.getInstance().shop(item, imageView, context);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still takes
                // effect; with none set, taps do nothing.
                if (aptitudeOnClick != null) {
                    // getLayoutPosition is taken at tap time rather than bind time, so it stays
                    // correct if rows moved after this cell was bound.
                    aptitudeOnClick.onclick(helper.getLayoutPosition());
                }
            }
        });
    }

    public interface AptitudeOnClick {
        void onclick(int position);
    }
}
