/*
 * Gives each ViewPager page a scale and alpha from its position: the centred page is full size and
 * opaque, and pages one step or more away sit at minScale with half alpha.
 */
package com.example.lenovo.medicinechildproject.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager 切换效果: 当前页原大, 两侧的页缩小(最小为构造时给的比例)并变淡。
 */
public class ZoomOutPagerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_ALPHA = 0.5f;
    private final float minScale;

    public ZoomOutPagerTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            //屏幕外的页
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setAlpha(MIN_ALPHA);
        } else {
            // Scale falls linearly from 1 at position 0 to minScale at ±1. For example, minScale
            // 0.8 and position 0.5 give scale 0.9 and alpha 0.75.
            float scale = Math.max(minScale, 1 - Math.abs(position) * (1 - minScale));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(MIN_ALPHA + (scale - minScale) / (1 - minScale) * (1 - MIN_ALPHA));
        }
    }
}
