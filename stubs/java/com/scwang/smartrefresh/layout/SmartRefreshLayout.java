// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout, not served): a
// FrameLayout around the content that calls its OnLoadmoreListener when the user drags up while
// the content is already scrolled to its end (or when autoLoadmore() is called), until
// finishLoadmore; after finishLoadmoreWithNoMoreData it asks no more until resetNoMoreData. It
// draws no header, footer or bounce.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private boolean enableLoadmore;
    private boolean loading;
    private boolean noMoreData;
    private OnLoadmoreListener loadmoreListener;
    private float downY;
    private boolean dragArmed;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Pull-down refresh is never started by this stand-in, so there is nothing to switch. */
    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    /** The bounce is an animation this stand-in does not draw. */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enable) {
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    /** Starts a load-more as the pull-up gesture does; false if load-more is off, running or done. */
    public boolean autoLoadmore() {
        if (!enableLoadmore || loading || noMoreData || loadmoreListener == null) {
            return false;
        }
        loading = true;
        loadmoreListener.onLoadmore(this);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragArmed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragArmed && downY - ev.getY() > touchSlop && !canScrollDown(this)) {
                    dragArmed = false;
                    autoLoadmore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Whether some shown view inside can still scroll its content up (i.e. is not at its end). An empty
     * TextView has no content, though it reports one line of scroll range past a height less than a line.
     */
    private static boolean canScrollDown(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child.canScrollVertically(1) && !(child instanceof TextView && ((TextView) child).length() == 0)) {
                return true;
            }
            if (child instanceof ViewGroup && canScrollDown((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }
}
