/*
 * Gives every RecyclerView item the same inset on all four sides, taken from a dp value fixed at
 * construction.
 */
package com.example.lenovo.medicinechildproject.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 列表/网格条目间距: 每个条目四周留出给出的间距(dp)。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * @param space 间距, 单位 dp
     */
    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Recomputed for each item from the view's screen density; e.g. space 8 at density 2.0
        // gives 16 px, and two neighbours end up 32 px apart because both sides add their inset.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space, view.getResources().getDisplayMetrics());
        outRect.left = px;
        outRect.right = px;
        outRect.top = px;
        outRect.bottom = px;
    }
}
