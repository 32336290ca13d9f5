/*
 * Shows a list of strings, one per child TextView, inside a ViewFlipper, with each new line
 * sliding up from below while the old one slides out the top over 500 ms. addNotice replaces every
 * child. The flip interval is set to 3000 ms here, but this class does not start flipping;
 * ViewFlipper's startFlipping or autoStart does. Clicking a line reports its index and text to the
 * listener.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.lenovo.medicinechildproject.R;

import java.util.List;

/**
 * 首页头条滚动条: 一条一行, 每隔3秒向上翻到下一条; 点击时回调当前条的位置和文字。
 */
public class NoticeView extends ViewFlipper implements View.OnClickListener {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private List<String> notices;
    private OnNoticeClickListener onNoticeClickListener;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height: 1 is one full height below, -1 one full
     * height above, and 0 in place.
     */
    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * 设置要滚动显示的头条(替换原有的)
     */
    public void addNotice(List<String> notices) {
        // The caller's list is kept as given and read again by onClick; a null list leaves the
        // view empty.
        this.notices = notices;
        removeAllViews();
        if (notices == null) {
            return;
        }
        for (int i = 0; i < notices.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(getResources().getColor(R.color.textcolor));
            textView.setText(notices.get(i));
            // The index is stored as the tag so the shared click handler knows which line was
            // tapped.
            textView.setTag(i);
            textView.setOnClickListener(this);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener onNoticeClickListener) {
        this.onNoticeClickListener = onNoticeClickListener;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // The index is checked against the current list, so a click on a line whose notice is no
        // longer in that list reports nothing.
        if (onNoticeClickListener != null && notices != null && position < notices.size()) {
            onNoticeClickListener.onNotieClick(position, notices.get(position));
        }
    }

    public interface OnNoticeClickListener {
        void onNotieClick(int position, String notice);
    }
}
