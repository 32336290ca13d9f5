/*
 * Single-choice tag layout built on FlowLayout. Each child added gets a click listener that moves
 * the selected state to it, remembers it in selectedView, then reports the child's current index.
 * Removing the selected child clears that reference.
 */
package com.example.lenovo.medicinechildproject.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.example.lenovo.medicinechildproject.view.FlowLayout;

/**
 * 可点选的流式标签布局(单选): 点一个子View时, 它被选中、上一个点中的取消选中,
 * 然后回调它的位置和View。
 */
public class AutoFlowLayout extends FlowLayout {

    private OnItemClickListener onItemClickListener;
    private View selectedView;

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Set whenever a child is added, so it replaces any click listener the child had before
        // addView.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the child that is already selected keeps it selected and still fires the
                // callback.
                if (selectedView != null && selectedView != v) {
                    selectedView.setSelected(false);
                }
                v.setSelected(true);
                selectedView = v;
                if (onItemClickListener != null) {
                    // The index is looked up at click time, so it stays correct after earlier
                    // children have been removed.
                    onItemClickListener.onItemClick(indexOfChild(v), v);
                }
            }
        });
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Forgets a removed child so a later click doesn't try to deselect a view that has left
        // the layout.
        if (child == selectedView) {
            selectedView = null;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
