/*
 * Pull-to-refresh container. dispatchTouchEvent watches each gesture, and when a clearly downward
 * drag starts while the content is at its top and no refresh is running, it takes the gesture from
 * the content and moves the header and content down together by a damped amount. On release,
 * onRelease either starts a refresh (an animated stop at header height, then the hook and
 * PtrHandler) or animates back to 0; refreshComplete later animates back as well. currentPos holds
 * the offset: movePos shifts the views and reports it, onLayout re-applies it, and scrollTo
 * animates it.
 */
package com.example.lenovo.medicinechildproject.jdheadview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新布局: 包着一个内容View(布局里唯一的子View), 上面藏着一个头部。
 * 内容已在顶部时往下拉, 内容和头部一起下移; 下拉超过头部高度后松手开始刷新
 * (停在头部高度, 回调 {@link PtrHandler#onRefreshBegin}), 否则弹回。
 * 刷新完调用 {@link #refreshComplete()} 弹回。
 */
public class PtrFrameLayout extends ViewGroup {

    /** 下拉阻力: 手指移动距离 / 内容移动距离 */
    private static final float RESISTANCE = 1.7f;
    private static final long BACK_DURATION = 250;

    private View headerView;
    private View content;
    private PtrHandler ptrHandler;
    /** 内容当前下移的距离 */
    private int currentPos;
    private boolean refreshing;
    /**
     * True from the move that claims the gesture until up or cancel; while it is set, moves are
     * consumed here and the content gets none of them.
     */
    private boolean pulling;
    private float downX;
    private float downY;
    private float lastY;
    private final int touchSlop;
    /**
     * Only one animation runs at a time; each scrollTo, and each new pull, cancels the previous
     * one.
     */
    private ValueAnimator scroller;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    /**
     * 设置头部(加在最底层, 位于内容上方)
     */
    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        // Index 0 keeps the header first, so content() picks the first child that is not the
        // header; the params given here are the header's from now on.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * 刷新完成: 头部收回
     */
    public void refreshComplete() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        // The complete hook runs before the slide starts, so subclasses see it before the first
        // position change of the slide back.
        onUIRefreshComplete();
        scrollTo(0);
    }

    private View content() {
        if (content == null || content.getParent() != this) {
            content = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != headerView) {
                    content = getChildAt(i);
                    break;
                }
            }
        }
        return content;
    }

    private int headerHeight() {
        // Taken from the last measure; it is 0 before measuring or with no header, and onRelease
        // then never starts a refresh.
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        View c = content();
        if (c != null) {
            LayoutParams lp = c.getLayoutParams();
            // Only the content decides this layout's size; the header is measured afterwards and
            // adds nothing to it.
            c.measure(getChildMeasureSpec(widthMeasureSpec, horizontalPadding, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, verticalPadding, lp.height));
            width = c.getMeasuredWidth();
            height = c.getMeasuredHeight();
        }
        width = resolveSize(width + horizontalPadding, widthMeasureSpec);
        height = resolveSize(height + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (headerView != null) {
            // The header gets the inner width exactly and an unbounded height, so its measured
            // height is its natural one.
            headerView.measure(MeasureSpec.makeMeasureSpec(width - horizontalPadding, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // Both children are shifted by currentPos, so a relayout during a pull keeps the offset;
        // the header ends at the content's top, so at rest it sits above the visible area.
        int top = getPaddingTop() + currentPos;
        if (headerView != null) {
            headerView.layout(left, top - headerHeight(), left + headerView.getMeasuredWidth(), top);
        }
        View c = content();
        if (c != null) {
            c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
        }
    }

    /**
     * 内容是否还能向上滚(还没到顶部)
     */
    private boolean canChildScrollUp() {
        View c = content();
        return c != null && c.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || headerView == null || content() == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float dy = y - lastY;
                lastY = y;
                if (!pulling) {
                    float totalDy = y - downY;
                    // A pull starts only at rest, with no refresh running, with the content at its
                    // top, and with downward travel beyond the touch slop and larger than the
                    // sideways travel; e.g. with a slop of 8, moving 12 down and 5 sideways starts
                    // it, but 12 down and 15 sideways does not.
                    if (!refreshing && currentPos == 0 && totalDy > touchSlop
                            && totalDy > Math.abs(ev.getX() - downX) && !canChildScrollUp()) {
                        pulling = true;
                        if (scroller != null) {
                            scroller.cancel();
                        }
                        //把手势从内容手里收回
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        // The content gets ACTION_CANCEL so it drops its own press or scroll; the
                        // later events of this gesture never reach it because they are consumed
                        // below.
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        onUIRefreshPrepare();
                    }
                }
                if (pulling) {
                    // Each move adds dy / 1.7, rounded and clamped at 0: a 17 px finger move
                    // shifts the views 10 px. Dragging back above the start stops at 0 while
                    // pulling stays true, so dragging down again resumes the pull.
                    movePos(Math.max(0, currentPos + Math.round(dy / RESISTANCE)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    onRelease();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onRelease() {
        int height = headerHeight();
        // Past the header height, refreshing is set before the animation so that subclasses see it
        // on every frame, and the handler is called once per release.
        if (currentPos >= height && height > 0) {
            refreshing = true;
            scrollTo(height);
            onUIRefreshBegin();
            if (ptrHandler != null) {
                ptrHandler.onRefreshBegin(this);
            }
        } else {
            scrollTo(0);
        }
    }

    private void scrollTo(int target) {
        if (scroller != null) {
            scroller.cancel();
        }
        // When already at the target nothing animates; at 0 the reset hook fires right away
        // instead of at the animation's end.
        if (currentPos == target) {
            if (target == 0) {
                onUIReset();
            }
            return;
        }
        scroller = ValueAnimator.ofInt(currentPos, target);
        scroller.setDuration(BACK_DURATION);
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                movePos((Integer) animation.getAnimatedValue());
            }
        });
        if (target == 0) {
            scroller.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Cancelling also ends the animator, so a slide that is cut short leaves
                    // currentPos above 0 and skips the reset; the pulling check covers a new pull
                    // that began at 0.
                    if (currentPos == 0 && !pulling) {
                        onUIReset();
                    }
                }
            });
        }
        scroller.start();
    }

    private void movePos(int to) {
        // offsetTopAndBottom shifts both views by the delta without a new layout; onLayout later
        // places them from currentPos, so the two agree.
        int change = to - currentPos;
        if (change == 0) {
            return;
        }
        currentPos = to;
        headerView.offsetTopAndBottom(change);
        content().offsetTopAndBottom(change);
        invalidate();
        // The refresh line is the header height: with a 120 px header, a position of 119 reports
        // false and 120 reports true.
        onPositionChange(currentPos, currentPos >= headerHeight());
    }

    /**
     * 位置变化
     *
     * @param currentPos      内容当前下移的距离
     * @param overRefreshLine 是否已拉过刷新线(松手即刷新)
     */
    protected void onPositionChange(int currentPos, boolean overRefreshLine) {
    }

    /** 开始下拉 */
    protected void onUIRefreshPrepare() {
    }

    /** 开始刷新 */
    protected void onUIRefreshBegin() {
    }

    /** 刷新完成, 开始收回 */
    protected void onUIRefreshComplete() {
    }

    /** 收回到原位 */
    protected void onUIReset() {
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
