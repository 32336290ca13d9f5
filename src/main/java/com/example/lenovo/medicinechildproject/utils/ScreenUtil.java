/*
 * Reads the display height from the context's resources, giving the same value as
 * CheckUtils.getScreenHeight.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;

/**
 * 屏幕尺寸.
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * 屏幕高度, in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
