/*
 * Builds a six-box code entry: the inflated layout supplies a box row and an EditText, and the
 * constructor fills the row with six bordered boxes. After every edit, the watcher copies
 * character i of the text into box i, clears the rest, and hands the whole text to the listener.
 * Callers must check the length themselves to know the code is complete.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

/**
 * 6格验证码输入框: 一个透明的输入框盖在6个格子上, 输入的每一位显示在对应的格子里;
 * 每次输入后把当前内容交给 {@link OnAllFilledListener}(格子填满时内容为6位)。
 */
public class VerifyCodeView extends RelativeLayout {

    /**
     * Bounds both loops and is what getVcTextCount returns, so the number of boxes and the
     * reported count stay equal.
     */
    private static final int VC_TEXT_COUNT = 6;
    private final TextView[] boxes = new TextView[VC_TEXT_COUNT];
    private final EditText editText;
    private OnAllFilledListener onAllFilledListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true puts the layout's children straight into this view, which is why the
        // findViewById calls below, made on this view, find the box row and the edit.
        LayoutInflater.from(context).inflate(R.layout.view_verify_code, this, true);
        LinearLayout boxLayout = findViewById(R.id.verify_code_boxes);
        editText = findViewById(R.id.verify_code_edit);
        // Sizes are given in dp and turned into pixels: boxes are 44 dp high with 4 dp on each
        // side, so neighbouring boxes sit 8 dp apart.
        int size = dp(44);
        int margin = dp(4);
        for (int i = 0; i < VC_TEXT_COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(getResources().getColor(R.color.textcolor));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.parseColor("#CCCCCC"));
            border.setCornerRadius(dp(4));
            box.setBackground(border);
            //6个格子平分宽度
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1);
            lp.setMargins(margin, 0, margin, 0);
            boxLayout.addView(box, lp);
            boxes[i] = box;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every change, deletions included. With text "12", boxes 0 and 1
                // show 1 and 2 and boxes 2 to 5 are emptied; characters past the sixth get no box
                // but stay in content.
                String content = s.toString();
                for (int i = 0; i < VC_TEXT_COUNT; i++) {
                    boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
                }
                // The listener gets every intermediate value, not only a six-character one, and
                // nothing is called while no listener is set.
                if (onAllFilledListener != null) {
                    onAllFilledListener.onAllFilled(content);
                }
            }
        });
    }

    /**
     * Converts dp to pixels and truncates to int; at a display density of 2.0, dp(44) gives 88.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 验证码的位数
     */
    public int getVcTextCount() {
        return VC_TEXT_COUNT;
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnAllFilledListener(OnAllFilledListener onAllFilledListener) {
        this.onAllFilledListener = onAllFilledListener;
    }

    public interface OnAllFilledListener {
        void onAllFilled(String content);
    }
}
