// Stand-in for utilcode's ConvertUtils (com.blankj:utilcode; the served 1.30.7 is AndroidX-only):
// converts dp to pixels with the display density.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
