/*
 * Stores the empty-state text, the empty-state layout and the loading view in
 * PublishProductActivity's fields, and sends clicks on the loading view to the activity's onClick.
 * The one-argument constructor uses the window's decor view as the root for the lookups. unbind
 * clears the fields and removes the click listener; it works only once.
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

public class PublishProductActivity_ViewBinding implements Unbinder {
    private PublishProductActivity target;

    /**
     * Kept separately from target.mLoadingView so unbind can still remove the listener after the
     * activity's field has been set to null.
     */
    private View loadingView;

    public PublishProductActivity_ViewBinding(PublishProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishProductActivity_ViewBinding(final PublishProductActivity target, View source) {
        this.target = target;

        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_product_tv, "field 'mEmptyText'", TextView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_product_layout, "field 'mEmptyLayout'", RelativeLayout.class);
        View view;
        // Found as a plain View first so the same instance can be cast into the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView' and method 'onClick'");
        target.mLoadingView = Utils.castView(view, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        loadingView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so onClick does not run
        // twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PublishProductActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyText = null;
        target.mEmptyLayout = null;
        target.mLoadingView = null;

        loadingView.setOnClickListener(null);
        loadingView = null;
    }
}
