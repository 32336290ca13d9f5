/*
 * Supports a three-step flight, called in order. createAnimLayout adds a transparent full-window
 * FrameLayout to the decor view. addViewToAnimLayout places a view in it by margins.
 * startAnimationForJd moves that view along a quadratic Bézier curve while shrinking it to half
 * size. When the animation ends, the view and its layer are removed and the listener runs. Because
 * the layer covers the whole decor view, margins and curve points are window coordinates.
 */
package com.example.lenovo.medicinechildproject.animotorutil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

/**
 * 商品详情加入购物车的动画(仿京东): 在窗口最上层加一层透明的动画层, 把要飞的View放在起点,
 * 沿二次贝塞尔曲线飞到终点, 结束后移除动画层并回调。坐标都是窗口坐标。
 */
public class AddToCartHelper {

    /**
     * Flight time in milliseconds.
     */
    private static final long DURATION = 800;

    /**
     * 在页面最上层加一层透明的动画层
     */
    public static ViewGroup createAnimLayout(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(activity);
        animLayout.setBackgroundResource(android.R.color.transparent);
        // Added last to the decor view, so the layer draws above the page content.
        rootView.addView(animLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return animLayout;
    }

    /**
     * 把 view 放到动画层里的 location(窗口坐标)处
     *
     * @param smallSize true: 以40dp见方显示; false: 按自身大小
     * @return 放好的 view
     */
    public static View addViewToAnimLayout(Activity activity, ViewGroup vg, View view, int[] location, boolean smallSize) {
        // 40dp converts to 40 × density pixels, for example 120px at density 3. When false,
        // WRAP_CONTENT keeps the view's own size.
        int size = smallSize ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                activity.getResources().getDisplayMetrics()) : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.leftMargin = location[0];
        lp.topMargin = location[1];
        // A view that already has a parent stays where it is and only takes the new params,
        // because addView throws for a view that already has a parent.
        if (view.getParent() == null) {
            vg.addView(view, lp);
        } else {
            view.setLayoutParams(lp);
        }
        return view;
    }

    /**
     * 让 v 从 (fx, fy) 经控制点 (mx, my) 飞到 (tx, ty), 结束后移除动画层并回调
     *
     * @param fromXDelta 横向附加偏移
     * @param fromYDelta 纵向附加偏移
     */
    public static void startAnimationForJd(final View v, final int fromXDelta, final int fromYDelta,
                                           final int fx, final int fy, final int mx, final int my,
                                           final int tx, final int ty, final AnimationListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Quadratic Bézier: (1−t)²·P0 + 2(1−t)t·P1 + t²·P2. It gives (fx,fy) at t=0 and
                // (tx,ty) at t=1. For example, with fx=0, mx=100 and tx=200 at t=0.5: 0.25·0 +
                // 0.5·100 + 0.25·200 = 100.
                float t = (Float) animation.getAnimatedValue();
                float u = 1 - t;
                float x = u * u * fx + 2 * u * t * mx + t * t * tx;
                float y = u * u * fy + 2 * u * t * my + t * t * ty;
                // Translation is measured from the view's laid-out spot, so the start point is
                // subtracted. At t=0 the view sits at its margins plus fromXDelta and fromYDelta.
                v.setTranslationX(x - fx + fromXDelta);
                v.setTranslationY(y - fy + fromYDelta);
                // Scale falls linearly from 1 at the start to 0.5 at the end; for example, it is
                // 0.75 at t=0.5.
                float scale = 1f - 0.5f * t;
                v.setScaleX(scale);
                v.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The parent is the animation layer. Removing the layer as well undoes
                // createAnimLayout, so each flight needs a newly created layer.
                ViewGroup layer = (ViewGroup) v.getParent();
                if (layer != null) {
                    layer.removeView(v);
                    if (layer.getParent() instanceof ViewGroup) {
                        ((ViewGroup) layer.getParent()).removeView(layer);
                    }
                }
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    public interface AnimationListener {
        void onAnimationEnd();
    }
}
