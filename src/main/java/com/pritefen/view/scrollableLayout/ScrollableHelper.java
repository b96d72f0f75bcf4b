package com.pritefen.view.scrollableLayout;

import android.view.View;

import com.pritefen.BaseSrollabFragment;

/**
 * Knows the page shown under a ScrollableLayout and whether its scrolling view is at its start.
 */
public class ScrollableHelper {

    private BaseSrollabFragment mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(BaseSrollabFragment container) {
        mCurrentScrollableContainer = container;
    }

    /**
     * Whether the current page's view shows its start (true without such a view).
     */
    boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
