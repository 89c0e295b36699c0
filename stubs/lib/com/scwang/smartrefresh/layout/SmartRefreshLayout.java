// Stand-in for the unserved library com.scwang.smartrefresh.layout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.*;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.*;

/** Holds one content view; pull down (or autoRefresh) refreshes, reaching the list's end loads more. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, refreshing, loading, noMoreData;
    private RecyclerView list;
    private float downY;

    public SmartRefreshLayout(Context context) { this(context, null); }
    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener l) { refreshListener = l; return this; }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) {
        refreshListener = l;
        loadMoreListener = l;
        return this;
    }

    /** Starts a refresh at once (no animation here) unless a refresh or load-more is pending; a refresh clears the no-more-data state. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        noMoreData = false;
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** The delay, duration and drag rate only shape the real library's animation: same as autoRefresh(). */
    public boolean autoRefresh(int delayed, int duration, float dragRate) { return autoRefresh(); }
    public RefreshLayout finishRefresh() { refreshing = false; return this; }
    /** The delay is the real library's closing animation; the state ends at once. */
    public RefreshLayout finishRefresh(int delayed) { return finishRefresh(); }
    public RefreshLayout finishLoadMore(int delayed) { loading = false; return this; }
    public RefreshLayout finishLoadMoreWithNoMoreData() { loading = false; noMoreData = true; return this; }
    public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        if (enabled && list != null) checkEnd();
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        RecyclerView rv = findList(child);
        if (rv != null && list == null) {
            list = rv;
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView r, int dx, int dy) { checkEnd(); }
            });
        }
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findList(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Laid-out list showing its last row: load more. Posted, so it never runs inside a layout pass. */
    private void checkEnd() {
        list.post(new Runnable() {
            @Override
            public void run() {
                if (enableLoadMore && !noMoreData && !loading && !refreshing && loadMoreListener != null
                        && list.getChildCount() > 0 && !list.canScrollVertically(1)) {
                    loading = true;
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private boolean contentAtTop() {
        View c = getChildCount() > 0 ? getChildAt(0) : null;
        return c == null || !c.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return enableRefresh && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getY() - downY > getHeight() / 8f && contentAtTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - downY > getHeight() / 8f) autoRefresh();
        return true;
    }
}
