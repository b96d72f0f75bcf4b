/*
 * Binds PracticeSelectionFragment's tvTop, pull-to-refresh list and loading view from the
 * fragment's inflated view. The constructor needs that view as the search root. Any missing or
 * wrongly typed view stops binding with an error naming the field. unbind sets the three fields
 * back to null and may run only once, so the fragment must not use them after onDestroyView.
 */
package com.pritefen.ui.rightsandinterests;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class PracticeSelectionFragment_ViewBinding implements Unbinder {
    private PracticeSelectionFragment target;

    public PracticeSelectionFragment_ViewBinding(PracticeSelectionFragment target, View source) {
        this.target = target;

        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        PracticeSelectionFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTop = null;
        target.mPullToRefreshPagingListView = null;
        target.mLoadingView = null;
    }
}
