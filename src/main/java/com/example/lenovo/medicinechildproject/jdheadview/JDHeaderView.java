/*
 * Pull-to-refresh frame that supplies its own header: the constructor inflates a label and a
 * progress view and installs them through setHeaderView. The frame's hooks then drive the label:
 * the pull hint on prepare and reset, the refreshing text with progress shown on begin, and the
 * done text on complete. The completing flag covers the slide back after refreshComplete, so
 * position changes during that slide keep the done text. Each position change is also passed on to
 * the optional distance listener.
 */
package com.example.lenovo.medicinechildproject.jdheadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

/**
 * 京东样式的下拉刷新: 头部显示"下拉更新..." / "松手更新..." / "更新中...",
 * 每次下拉位置变化都告诉 {@link RefreshDistanceListener}。内容是布局里包着的那个子View。
 */
public class JDHeaderView extends PtrFrameLayout {

    private final TextView stateText;
    private final View progress;
    private RefreshDistanceListener refreshDistanceListener;
    /** 刷新完成后正在收回 */
    private boolean completing;

    public JDHeaderView(Context context) {
        this(context, null);
    }

    public JDHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JDHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Not attached here, because setHeaderView adds it at index 0 with its own layout params.
        View header = LayoutInflater.from(context).inflate(R.layout.view_jd_header, this, false);
        stateText = header.findViewById(R.id.jd_header_state);
        progress = header.findViewById(R.id.jd_header_progress);
        setHeaderView(header);
    }

    public void setOnRefreshDistanceListener(RefreshDistanceListener refreshDistanceListener) {
        this.refreshDistanceListener = refreshDistanceListener;
    }

    @Override
    protected void onPositionChange(int currentPos, boolean overRefreshLine) {
        // During a refresh, or during the slide back after it, the label stays as it is; otherwise
        // it flips between the two hints at the header height.
        if (!isRefreshing() && !completing) {
            stateText.setText(overRefreshLine ? "松手更新..." : "下拉更新...");
        }
        if (refreshDistanceListener != null) {
            refreshDistanceListener.onPositionChange(currentPos);
        }
    }

    @Override
    protected void onUIRefreshPrepare() {
        completing = false;
        stateText.setText("下拉更新...");
        progress.setVisibility(GONE);
    }

    @Override
    protected void onUIRefreshBegin() {
        stateText.setText("更新中...");
        progress.setVisibility(VISIBLE);
    }

    @Override
    protected void onUIRefreshComplete() {
        // Set before the slide back starts: refreshComplete calls this hook before scrollTo(0),
        // and every frame of that slide reaches onPositionChange.
        completing = true;
        stateText.setText("更新完成");
        progress.setVisibility(GONE);
    }

    @Override
    protected void onUIReset() {
        completing = false;
        stateText.setText("下拉更新...");
        progress.setVisibility(GONE);
    }

    /**
     * 下拉距离的监听
     */
    public interface RefreshDistanceListener {
        /**
         * @param currentPosY 内容当前下移的距离(像素)
         */
        void onPositionChange(int currentPosY);
    }
}
