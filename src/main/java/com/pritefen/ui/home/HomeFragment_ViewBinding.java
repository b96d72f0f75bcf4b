/*
 * Finds the home screen's loading view, recycler view, pull-to-refresh container and title view by
 * id in the source view and stores them in the fragment's fields. unbind clears those fields and
 * drops the fragment reference, and it throws if called a second time.
 */
package com.pritefen.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.ui.home.view.HomeTitleView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view is of another type, and the quoted
        // field name goes into the message.
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", HomeTitleView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.recyclerView = null;
        target.pullToRefresh = null;
        target.titleView = null;
    }
}
