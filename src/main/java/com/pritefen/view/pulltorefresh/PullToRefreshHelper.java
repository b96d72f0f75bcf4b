/*
 * Gives a pull-to-refresh widget the app's loading drawable, so every list that calls this shows
 * the same pull indicator.
 */
package com.pritefen.view.pulltorefresh;

import android.content.res.Resources;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.R;

/**
 * Shared look of the pull-to-refresh lists.
 */
public class PullToRefreshHelper {

    public static void setLoadingDrawable(PullToRefreshBase<?> pullToRefresh, Resources resources) {
        pullToRefresh.setLoadingDrawable(resources.getDrawable(R.drawable.view_pull_loading));
    }
}
