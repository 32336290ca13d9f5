/*
 * Records the direction of the latest scroll step in onScrolled. When scrolling stops, it calls
 * onLoadMore if the last item is fully visible and that step moved toward the end of the list.
 * Only LinearLayoutManager and its subclasses are checked, so other managers never trigger it.
 */
package com.example.lenovo.medicinechildproject.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 上拉加载更多: 列表向上滑动后停下, 且最后一项已完全显示时回调 {@link #onLoadMore()}。
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    //是否正在向上滑动(手指上推, 内容向下走)
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            //GridLayoutManager 也是 LinearLayoutManager
            LinearLayoutManager linear = (LinearLayoutManager) manager;
            int lastItemPosition = linear.findLastCompletelyVisibleItemPosition();
            int itemCount = linear.getItemCount();
            // E.g. with 20 items, position 19 fully shown after a step with positive dy triggers
            // it; stopping there after scrolling back up does not.
            if (lastItemPosition == itemCount - 1 && isSlidingUpward) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the latest step counts; a step with dy 0 clears the flag.
        isSlidingUpward = dy > 0;
    }

    /**
     * 加载更多
     */
    public abstract void onLoadMore();
}
