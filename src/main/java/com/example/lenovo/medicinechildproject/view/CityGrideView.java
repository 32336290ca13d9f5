/*
 * Measures a GridView with an AT_MOST height far beyond any screen, so it sizes itself to show all
 * rows instead of scrolling.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在列表头部里的GridView: 不自己滚动, 高度展开到能显示全部条目。
 */
public class CityGrideView extends GridView {

    public CityGrideView(Context context) {
        super(context);
    }

    public CityGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CityGrideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by two keeps the value inside the size bits of a MeasureSpec, whose top two
        // bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
