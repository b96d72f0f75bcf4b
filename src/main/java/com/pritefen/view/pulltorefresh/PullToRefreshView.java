package com.pritefen.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * The app's refresh container for RecyclerView pages: pull down to refresh, pull up or reach the
 * end to load more.
 */
public class PullToRefreshView extends TwinklingRefreshLayout {

    public PullToRefreshView(Context context) {
        super(context);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
