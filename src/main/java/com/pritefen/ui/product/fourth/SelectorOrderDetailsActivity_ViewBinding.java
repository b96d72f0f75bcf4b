/*
 * Connects the activity's three view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each lookup throws if its id is missing or the view has the wrong type, so the
 * layout must contain all three.
 */
package com.pritefen.ui.product.fourth;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class SelectorOrderDetailsActivity_ViewBinding implements Unbinder {
    private SelectorOrderDetailsActivity target;

    @UiThread
    public SelectorOrderDetailsActivity_ViewBinding(SelectorOrderDetailsActivity target) {
        // The decor view contains the content only after setContentView, so this constructor must
        // run after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectorOrderDetailsActivity_ViewBinding(SelectorOrderDetailsActivity target, View source) {
        this.target = target;

        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_product_order_details, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        SelectorOrderDetailsActivity target = this.target;
        // Unbinding a second time throws, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonHeadView = null;
        target.mPullToRefreshPagingListView = null;
        target.mLoadingView = null;
    }
}
