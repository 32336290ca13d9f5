/*
 * Bottom sheet for changing the avatar. Each of its three buttons reports a fixed string to one
 * callback and passes the dialog along. The dialog never dismisses itself, so closing it, even
 * after cancel, is up to the callback.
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
 * 修改头像: 底部弹出"拍照"、"从相册选择"、"取消", 分别回调 "takephone"、"album"、"cancle"。
 */
public class ChangeHeadDialog extends Dialog implements View.OnClickListener {

    private final TakePhoneInterFace takePhoneInterFace;

    public ChangeHeadDialog(Context context, int themeResId, TakePhoneInterFace takePhoneInterFace) {
        super(context, themeResId);
        this.takePhoneInterFace = takePhoneInterFace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_head);
        // Pinned to the bottom at full width with the slide animation. The window is set in
        // onCreate after setContentView, so it applies from the first show.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        findViewById(R.id.change_head_takephone).setOnClickListener(this);
        findViewById(R.id.change_head_album).setOnClickListener(this);
        findViewById(R.id.change_head_cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a callback, every button, cancel included, does nothing and the sheet stays
        // open.
        if (takePhoneInterFace == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.change_head_takephone) {
            takePhoneInterFace.takephone(this, "takephone");
        } else if (id == R.id.change_head_album) {
            takePhoneInterFace.takephone(this, "album");
        } else {
            takePhoneInterFace.takephone(this, "cancle");
        }
    }

    public interface TakePhoneInterFace {
        /**
         * @param str "takephone" 拍照, "album" 相册, "cancle" 取消
         */
        void takephone(Dialog dialog, String str);
    }
}
