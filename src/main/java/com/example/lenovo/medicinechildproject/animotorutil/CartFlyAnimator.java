/*
 * Runs one add-to-cart flight. A 30dp copy of the source image, or a red oval when the drawable
 * has no constant state to clone, is added to parent. The copy moves along a quadratic curve from
 * the centre of source to the centre of endView, then is removed. On landing, the badge shows the
 * new count and the cart view scales from 1.2 back to 1 over 200ms. All positions are computed
 * relative to parent, so parent must contain both ends on screen.
 */
package com.example.lenovo.medicinechildproject.animotorutil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

/**
 * 加入购物车的抛物线动画(本包各类共用): 商品图(取不到时用一个红色小球)的副本从商品图处沿曲线
 * 飞到购物车, 落下后移除, 角标显示新的数量, 购物车跳一下。
 */
class CartFlyAnimator {

    /**
     * Flight time in milliseconds.
     */
    private static final long DURATION = 600;

    /**
     * Static use only; the class is never instantiated.
     */
    private CartFlyAnimator() {
    }

    /**
     * @param source    商品图, 动画起点
     * @param endView   购物车, 动画终点
     * @param activity  所在页面
     * @param parent    盖住起点和终点的父布局, 飞行的副本临时加在这里
     * @param countView 购物车角标
     * @param number    购物车里的新数量
     */
    static void fly(ImageView source, final View endView, Activity activity, final ViewGroup parent,
                    final TextView countView, final int number) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, activity.getResources().getDisplayMetrics());
        final ImageView flying = new ImageView(activity);
        flying.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Drawable drawable = source.getDrawable();
        // newDrawable().mutate() gives the copy its own state, so changes to the flying copy do
        // not alter the source's drawable.
        if (drawable != null && drawable.getConstantState() != null) {
            flying.setImageDrawable(drawable.getConstantState().newDrawable().mutate());
        } else {
            GradientDrawable ball = new GradientDrawable();
            ball.setShape(GradientDrawable.OVAL);
            ball.setColor(activity.getResources().getColor(R.color.red));
            flying.setImageDrawable(ball);
        }
        // The copy gets no position from its layout params. It is placed only by translation,
        // measured from where parent lays the child out.
        parent.addView(flying, new ViewGroup.LayoutParams(size, size));

        int[] parentLoc = new int[2];
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        parent.getLocationInWindow(parentLoc);
        source.getLocationInWindow(startLoc);
        endView.getLocationInWindow(endLoc);
        // Window positions are converted to parent-relative ones and offset by half the size
        // difference to centre the 30dp copy. Example: source at window x 300, parent at 0, width
        // 90 and size 30 gives startX = 300 + 30 = 330.
        float startX = startLoc[0] - parentLoc[0] + (source.getWidth() - size) / 2f;
        float startY = startLoc[1] - parentLoc[1] + (source.getHeight() - size) / 2f;
        float endX = endLoc[0] - parentLoc[0] + (endView.getWidth() - size) / 2f;
        float endY = endLoc[1] - parentLoc[1] + (endView.getHeight() - size) / 2f;

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the start height, so the copy first moves
        // mostly sideways and then drops toward the cart.
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float[] point = new float[2];
        flying.setTranslationX(startX);
        flying.setTranslationY(startY);

        // The animated value is distance along the path, from 0 to its length.
        // AccelerateInterpolator makes the copy start slowly and speed up.
        ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getPosTan writes the x,y at that distance into point, which is reused on every
                // frame.
                pathMeasure.getPosTan((Float) animation.getAnimatedValue(), point, null);
                flying.setTranslationX(point[0]);
                flying.setTranslationY(point[1]);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The badge changes only after landing, so it shows the old count during the
                // flight.
                parent.removeView(flying);
                countView.setText(String.valueOf(number));
                // The cart jumps to 1.2× at once, then animates back to 1×.
                endView.setScaleX(1.2f);
                endView.setScaleY(1.2f);
                endView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
            }
        });
        animator.start();
    }
}
