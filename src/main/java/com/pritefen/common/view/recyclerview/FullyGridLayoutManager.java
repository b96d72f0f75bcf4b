package com.pritefen.common.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that lays out all its rows and never scrolls itself, for a RecyclerView inside a
 * scrolling page: the page scrolls the whole grid.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
