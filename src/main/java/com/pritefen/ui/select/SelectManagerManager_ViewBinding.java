/*
 * Binds the four view fields of SelectManagerManager from the inflated layout by id and sets them
 * back to null on unbind.
 */
package com.pritefen.ui.select;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHomeHeadView;
import com.pritefen.view.LoadingView;

public class SelectManagerManager_ViewBinding implements Unbinder {
    private SelectManagerManager target;

    @UiThread
    public SelectManagerManager_ViewBinding(SelectManagerManager target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type; the quoted field name is
        // used in that error message.
        target.mMainHead = Utils.findRequiredViewAsType(source, R.id.main_head, "field 'mMainHead'", CommonHomeHeadView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mNavigationToolBar = Utils.findRequiredViewAsType(source, R.id.pagertitle, "field 'mNavigationToolBar'", TabLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        SelectManagerManager target = this.target;
        // A second unbind throws because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainHead = null;
        target.mViewpager = null;
        target.mNavigationToolBar = null;
        target.mLoadingView = null;
    }
}
