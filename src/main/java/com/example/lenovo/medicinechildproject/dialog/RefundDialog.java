/*
 * Two-button refund prompt. The message and both labels are passed in and applied in onCreate.
 * Watch the constructor order: first label, second label, then the message. The callback gets true
 * only for the second button and must close the dialog itself.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

/**
 * 退款提示框: 一段提示和两个按钮。第一个按钮(如 "确认撤销")回调 false,
 * 第二个按钮(如 "暂不撤销", 默认的选择)回调 true。
 */
public class RefundDialog extends Dialog implements View.OnClickListener {

    private final String firstText;
    private final String secondText;
    private final String content;
    private final OnItemClick onItemClick;

    public RefundDialog(Context context, int themeResId, String firstText, String secondText, String content, OnItemClick onItemClick) {
        super(context, themeResId);
        this.firstText = firstText;
        this.secondText = secondText;
        this.content = content;
        this.onItemClick = onItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund);
        // Outside taps are ignored, so the user must pick one of the two buttons.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.refund_dialog_content)).setText(content);
        TextView first = findViewById(R.id.refund_dialog_first);
        TextView second = findViewById(R.id.refund_dialog_second);
        first.setText(firstText);
        second.setText(secondText);
        first.setOnClickListener(this);
        second.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onItemClick != null) {
            // Any view other than the second button counts as the first and reports false. In this
            // callback the boolean comes before the dialog, unlike the other dialogs in this
            // package.
            onItemClick.onitemclick(v.getId() == R.id.refund_dialog_second, this);
        }
    }

    public interface OnItemClick {
        /**
         * @param button true: 第二个按钮; false: 第一个按钮
         */
        void onitemclick(boolean button, Dialog dialog);
    }
}
