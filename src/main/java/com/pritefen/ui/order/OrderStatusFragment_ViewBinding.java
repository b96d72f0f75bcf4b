/*
 * Fills the three annotated view fields of OrderStatusFragment from an inflated layout and nulls
 * them again on unbind. Each lookup needs a view with that id and type, and otherwise fails with
 * the quoted field name.
 */
package com.pritefen.ui.order;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class OrderStatusFragment_ViewBinding implements Unbinder {
    private OrderStatusFragment target;

    /**
     * Reached through ButterKnife.bind in onCreateView, with the inflated root as source.
     */
    public OrderStatusFragment_ViewBinding(OrderStatusFragment target, View source) {
        this.target = target;

        target.mPulltorefreshListview = Utils.findRequiredViewAsType(source, R.id.pulltorefreshpaginglistview, "field 'mPulltorefreshListview'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        target.mLayoutFramelayout = Utils.findRequiredViewAsType(source, R.id.layout_framelayout, "field 'mLayoutFramelayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderStatusFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPulltorefreshListview = null;
        target.mLoadingView = null;
        target.mLayoutFramelayout = null;
    }
}
