/*
 * Generic two-button confirm dialog. The message and both labels come from the constructor and are
 * applied in onCreate. One click handler maps the right button to true and the left one to false.
 * The dialog never dismisses itself, so the callback must call dismiss() on the dialog it
 * receives, as Shop_Collection does for both answers.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

/**
 * 通用提示框: 一段提示文字, 左右两个按钮。左边按钮回调 false, 右边按钮回调 true;
 * 关闭弹框由回调决定。
 */
public class NromalDialog extends Dialog implements View.OnClickListener {

    private final String content;
    private final String leftText;
    private final String rightText;
    private final NormalClick normalClick;

    /**
     * @param content   提示文字
     * @param leftText  左边按钮(如 "取消")
     * @param rightText 右边按钮(如 "确定")
     */
    public NromalDialog(Context context, int themeResId, String content, String leftText, String rightText, NormalClick normalClick) {
        super(context, themeResId);
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.normalClick = normalClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        // Outside taps are ignored, so one of the two buttons has to be chosen.
        setCanceledOnTouchOutside(false);
        TextView contentView = findViewById(R.id.normal_dialog_content);
        TextView left = findViewById(R.id.normal_dialog_left);
        TextView right = findViewById(R.id.normal_dialog_right);
        contentView.setText(content);
        left.setText(leftText);
        right.setText(rightText);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (normalClick != null) {
            // Only the right button's id gives true, so any other clicked view counts as the left
            // button. A null callback leaves both buttons inert.
            normalClick.click(this, v.getId() == R.id.normal_dialog_right);
        }
    }

    public interface NormalClick {
        /**
         * @param click true: 点了右边按钮; false: 点了左边按钮
         */
        void click(Dialog dialog, boolean click);
    }
}
