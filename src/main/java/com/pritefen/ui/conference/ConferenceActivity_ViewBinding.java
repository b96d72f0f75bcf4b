/*
 * Binds ConferenceActivity's mPullToRefresh and mLoadingView to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, so the
 * content view must already be set. Each lookup is required and is checked against the expected
 * view type.
 */
package com.pritefen.ui.conference;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class ConferenceActivity_ViewBinding implements Unbinder {
    private ConferenceActivity target;

    public ConferenceActivity_ViewBinding(ConferenceActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    public ConferenceActivity_ViewBinding(ConferenceActivity target, View source) {
        this.target = target;

        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        ConferenceActivity mConferenceActivity = target;
        // A second unbind throws, because the first one sets target to null.
        if (mConferenceActivity == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;


        mConferenceActivity.mPullToRefresh = null;
        mConferenceActivity.mLoadingView = null;
    }
}
