// Stand-in for the AutoLayout library (not served): AutoLinearLayout is a plain LinearLayout.
// The library scales px sizes to the screen; that scaling is not needed here, as the layouts use the
// support library's ordinary sizes, so this class only keeps the name the layouts and bindings use.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
