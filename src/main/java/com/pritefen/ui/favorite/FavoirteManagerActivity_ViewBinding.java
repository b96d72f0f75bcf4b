/*
 * Looks up the tab strip, pager and loading view of the favorites activity by id, stores them in
 * its fields, and nulls them again on unbind. Each lookup throws if the id is absent or the view
 * has another type, so the layout must hold all three.
 */
package com.pritefen.ui.favorite;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;

public class FavoirteManagerActivity_ViewBinding implements Unbinder {
    private FavoirteManagerActivity target;

    public FavoirteManagerActivity_ViewBinding(FavoirteManagerActivity target) {
        // The root is the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FavoirteManagerActivity_ViewBinding(FavoirteManagerActivity target, View source) {
        this.target = target;

        target.mStlStick = Utils.findRequiredViewAsType(source, R.id.stl_stick, "field 'mStlStick'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mViewPager'", ViewPager.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        FavoirteManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStlStick = null;
        target.mViewPager = null;
        target.mLoadingView = null;
    }
}
