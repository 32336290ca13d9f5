package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;

/**
 * dp 与 px 的转换.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp 转 px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
