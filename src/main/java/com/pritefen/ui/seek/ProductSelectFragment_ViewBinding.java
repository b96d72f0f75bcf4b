/*
 * Looks up three views of a ProductSelectFragment layout, stores them in the fragment's fields,
 * and clears those fields again. The constructor finds each view by id under the given root view
 * and checks its type. unbind drops its own reference to the fragment first, so calling it a
 * second time fails instead of clearing again.
 */
package com.pritefen.ui.seek;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;

public class ProductSelectFragment_ViewBinding implements Unbinder {
    private ProductSelectFragment target;

    public ProductSelectFragment_ViewBinding(ProductSelectFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if source has no view with this id or the
        // view is not of the given class, and it puts the quoted field name in the error message.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mNavigationToolBar = Utils.findRequiredViewAsType(source, R.id.pagertitle, "field 'mNavigationToolBar'", TabLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        ProductSelectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
        target.mNavigationToolBar = null;
        target.mLoadingView = null;
    }
}
