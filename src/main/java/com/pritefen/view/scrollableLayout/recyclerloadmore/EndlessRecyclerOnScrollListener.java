package com.pritefen.view.scrollableLayout.recyclerloadmore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Calls onLoadMore once the list scrolls within the given number of items of its end. A load
 * counts as running until the item count changes (the page arrived).
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final int mVisibleThreshold;
    private boolean mLoading;
    private int mCountAtLoad;

    public EndlessRecyclerOnScrollListener(int visibleThreshold) {
        mVisibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager) || dy <= 0) {
            return;
        }
        int count = manager.getItemCount();
        if (mLoading && count != mCountAtLoad) {
            mLoading = false;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (!mLoading && last >= count - 1 - mVisibleThreshold) {
            mCountAtLoad = count;
            onLoadMore(manager.findViewByPosition(last));
        }
    }

    /**
     * Marks a load as running; centerView is the last visible item.
     */
    public void onLoadMore(View centerView) {
        mLoading = true;
    }
}
