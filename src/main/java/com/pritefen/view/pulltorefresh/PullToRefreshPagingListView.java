/*
 * Wraps a PagingListView in PullToRefreshBase, which asks the two isReadyFor methods whether a
 * pull may start. Only the start side can return true. Pulling down therefore refreshes, while
 * loading more is left to the list's own paging.
 */
package com.pritefen.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.view.pagingListView.PagingListView;

/**
 * Pull-to-refresh around a PagingListView: pulling the list down at its top refreshes, scrolling
 * to its end pages.
 */
public class PullToRefreshPagingListView extends PullToRefreshBase<PagingListView> {

    public PullToRefreshPagingListView(Context context) {
        super(context);
    }

    public PullToRefreshPagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected PagingListView createRefreshableView(Context context, AttributeSet attrs) {
        // The list is built from the context alone, so XML attributes configure this wrapper and
        // not the list.
        return new PagingListView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        PagingListView list = getRefreshableView();
        // An empty list always counts as being at its start.
        if (list.getChildCount() == 0) {
            return true;
        }
        View first = list.getChildAt(0);
        // The top is compared with the padding rather than 0, because top padding (as set by
        // setOverlayHeight) moves the first row down. The first row fully in view counts as the
        // start.
        return list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return false;
    }
}
