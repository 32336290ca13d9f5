/*
 * A NestedScrollView that forwards each scroll position change to one optional
 * ScrollChangeListener, after the base class has handled it.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 能监听滚动位置的 NestedScrollView: 每次滚动都把新旧位置交给 {@link ScrollChangeListener}。
 */
public class ListenNestScrollView extends NestedScrollView {

    private ScrollChangeListener changeListener;

    public ListenNestScrollView(Context context) {
        super(context);
    }

    public ListenNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenNestScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept; a new call replaces it, and null stops the callbacks.
     */
    public void setChangeListener(ScrollChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the listener sees the position after the view's own handling; e.g.
        // a 40-pixel scroll down from 80 arrives as t 120 and oldt 80.
        super.onScrollChanged(l, t, oldl, oldt);
        if (changeListener != null) {
            changeListener.onChange(l, t, oldl, oldt);
        }
    }

    public interface ScrollChangeListener {
        /**
         * @param l    新的横向滚动位置
         * @param t    新的纵向滚动位置
         * @param oldl 原横向滚动位置
         * @param oldt 原纵向滚动位置
         */
        void onChange(int l, int t, int oldl, int oldt);
    }
}
