/*
 * Looks up the two views MessageDetailsFragment needs by id when ButterKnife.bind is called on it,
 * and clears them again on unbind.
 */
package com.pritefen.ui.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class MessageDetailsFragment_ViewBinding implements Unbinder {
    private MessageDetailsFragment target;

    public MessageDetailsFragment_ViewBinding(MessageDetailsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has a different
        // type.
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        MessageDetailsFragment target = this.target;
        // The fields are cleared once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullToRefresh = null;
        target.mLoadingView = null;
    }
}
