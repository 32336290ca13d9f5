/*
 * Draws a solid divider under every visible item of a vertical RecyclerView. getItemOffsets
 * reserves the divider's height below each item, and onDraw paints a rectangle of that height into
 * the reserved space.
 */
package com.example.lenovo.medicinechildproject.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 竖直列表的分隔线: 每个条目下面画一条给定高度(dp)、给定颜色的线。
 */
public class RecycleviewDecorRation extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param dividerHeight 分隔线高度, 单位 dp
     * @param colorRes      分隔线颜色资源, 如 R.color.bg
     */
    public RecycleviewDecorRation(Context context, int dividerHeight, int colorRes) {
        // Converts dp to pixels and truncates: 1 dp at density 2.0 gives 2 px, while 1 dp at
        // density 0.75 gives 0 px, so no divider shows.
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeight,
                context.getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line's horizontal extent stays inside the list's left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Loops over the attached children only, the last one included, so a divider also appears
        // under the final item.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
