/*
 * Bottom share sheet that turns each of its three buttons into a fixed tag string for one callback
 * and passes the dialog along. Closing it is left to the caller. It is pinned to the bottom at
 * full width with the same slide animation as the other bottom sheets here.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.lenovo.medicinechildproject.R;

/**
 * 分享框: 底部弹出"微信好友"、"微信朋友圈"、"取消", 分别回调 "wxshare"、"wx_cicle_share"、"wx_cancle";
 * 关闭弹框由回调决定。
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private final ShareOnItemClick shareOnItemClick;

    public ShareDialog(Context context, int themeResId, ShareOnItemClick shareOnItemClick) {
        super(context, themeResId);
        this.shareOnItemClick = shareOnItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        findViewById(R.id.share_dialog_wx).setOnClickListener(this);
        findViewById(R.id.share_dialog_wx_cicle).setOnClickListener(this);
        findViewById(R.id.share_dialog_cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a callback, no button does anything, cancel included.
        if (shareOnItemClick == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.share_dialog_wx) {
            // The tag is all the callback gets to tell the buttons apart, so each string must
            // match exactly what the callback checks for.
            shareOnItemClick.onItemClick(this, "wxshare");
        } else if (id == R.id.share_dialog_wx_cicle) {
            shareOnItemClick.onItemClick(this, "wx_cicle_share");
        } else {
            shareOnItemClick.onItemClick(this, "wx_cancle");
        }
    }

    public interface ShareOnItemClick {
        /**
         * @param tag "wxshare" 微信好友, "wx_cicle_share" 朋友圈, "wx_cancle" 取消
         */
        void onItemClick(Dialog dialog, String tag);
    }
}
