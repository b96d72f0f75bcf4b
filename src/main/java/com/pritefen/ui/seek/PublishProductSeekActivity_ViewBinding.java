/*
 * Stores the empty-state text and layout, the pull-to-refresh list and the loading view in
 * PublishProductSeekActivity's fields, and sends loading view clicks to the activity's onClick.
 * The one-argument constructor uses the window's decor view as the lookup root. unbind can run
 * only once: it clears the fields and the listener and then refuses a second call.
 */
package com.pritefen.ui.seek;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class PublishProductSeekActivity_ViewBinding implements Unbinder {
    private PublishProductSeekActivity target;

    private View loadingView;

    public PublishProductSeekActivity_ViewBinding(PublishProductSeekActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishProductSeekActivity_ViewBinding(final PublishProductSeekActivity target, View source) {
        this.target = target;

        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_product_tv, "field 'mEmptyText'", TextView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_product_layout, "field 'mEmptyLayout'", RelativeLayout.class);
        // The layout must contain this pull-to-refresh list, because initData reads its
        // refreshable view right away; the lookup throws if the id is missing or has another type.
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
        View view;
        // Found as a plain View so the same instance can be cast into mLoadingView and kept in
        // loadingView for the listener.
        view = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView' and method 'onClick'");
        target.mLoadingView = Utils.castView(view, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        loadingView = view;
        // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PublishProductSeekActivity target = this.target;
        // A null target means this binding was already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyText = null;
        target.mEmptyLayout = null;
        target.mPullToRefresh = null;
        target.mLoadingView = null;

        // The listener is removed from the kept view because target.mLoadingView has already been
        // set to null above.
        loadingView.setOnClickListener(null);
        loadingView = null;
    }
}
