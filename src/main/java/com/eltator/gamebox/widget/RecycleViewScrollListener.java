/*
 * Triggers a load-more callback when a RecyclerView stops scrolling with its last item visible,
 * but only once the list holds more items than a limit. The layout manager is read from the
 * RecyclerView on the first idle event and cached after that. Grid and linear layouts go through
 * the same check, and scroll states other than idle do nothing.
 */
package com.eltator.gamebox.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/*
 * 滑动到最底部加载更多
 * item 数量 > limit 时调用的listener
 * 否则就算最底部也不应该显示loadMore的view
 */
public class RecycleViewScrollListener extends RecyclerView.OnScrollListener {
    public final String TAG = getClass().getSimpleName();
    /**
     * Filled lazily on the first idle event and never replaced after that.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Stays at 20 when the one-argument constructor is used.
     */
    private int limit = 20;
    private OnLoadMoreListener loadMoreListener;

    public RecycleViewScrollListener(int limit, OnLoadMoreListener loadMoreListener) {
        this.limit = limit;
        this.loadMoreListener = loadMoreListener;
    }

    public RecycleViewScrollListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (mLayoutManager == null) {
                mLayoutManager = recyclerView.getLayoutManager();
            }
            // GridLayoutManager is tested first because it is a subclass of LinearLayoutManager,
            // so the second branch would match it too.
            if (mLayoutManager instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) mLayoutManager;
                // With limit 20, a list of 25 items whose last visible position is 24 calls
                // loadMore, while a list of exactly 20 never does, even when scrolled fully down.
                if (layoutManager.getItemCount() > limit) {
                    if (layoutManager.findLastVisibleItemPosition() == mLayoutManager.getItemCount() - 1) {
                        if (loadMoreListener != null) {
                            loadMoreListener.loadMore();
                        }
                    }
                }
            } else if (mLayoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mLayoutManager;
                if (layoutManager.getItemCount() > limit) {
                    if (layoutManager.findLastVisibleItemPosition() == mLayoutManager.getItemCount() - 1) {
                        if (loadMoreListener != null) {
                            loadMoreListener.loadMore();
                        }
                    }
                }
            }
        }
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }
}
