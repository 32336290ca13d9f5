/*
 * Share popup for a poster, inflated from its own layout. The two share buttons go straight to the
 * caller's click listener, which gets the tapped view and must tell them apart by id. Cancel only
 * dismisses. Building the popup already dims the activity window to half opacity, before it is
 * even shown.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.lenovo.medicinechildproject.R;

/**
 * 分享海报的底部弹窗: "微信好友"(R.id.share_wx)和"微信朋友圈"(R.id.share_wx_cicle)交给调用方的点击监听,
 * "取消"关闭。显示时页面变暗, 调用方在关闭时用 {@link #backgroundAlpha} 恢复。
 */
public class SharePopWindow extends PopupWindow {

    public SharePopWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        view.findViewById(R.id.share_wx).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.share_wx_cicle).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.share_pop_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with a transparent background drawable and outside touches enabled, so
        // tapping outside or pressing back closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.PopWindowAnimStyle);
        // The dimming happens here in the constructor, and nothing in this class undoes it. The
        // caller must call backgroundAlpha(activity, 1f) when the popup closes, including when it
        // closes through the cancel button.
        backgroundAlpha(context, 0.5f);
    }

    /**
     * 设置页面背景的透明度, 1f 为不透明
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the whole activity window, so every view on the page is dimmed or
        // restored together.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}
