/*
 * Asks whether to send a shipping reminder. Cancel closes the dialog directly. Confirm only hands
 * the dialog to the callback, which must close it; with a null callback, confirm does nothing.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.example.lenovo.medicinechildproject.R;

/**
 * 提醒发货: "提醒发货"回调(由回调关闭弹框并通知后台), "取消"只关闭弹框。
 */
public class RemindDialog extends Dialog {

    private final ReMindonclick reMindonclick;

    public RemindDialog(Context context, ReMindonclick reMindonclick) {
        super(context, R.style.dialog);
        this.reMindonclick = reMindonclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind);
        findViewById(R.id.remind_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.remind_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reMindonclick != null) {
                    // RemindDialog.this is needed because a plain this here would be the anonymous
                    // click listener.
                    reMindonclick.onitemclick(RemindDialog.this);
                }
            }
        });
    }

    public interface ReMindonclick {
        void onitemclick(Dialog dialog);
    }
}
