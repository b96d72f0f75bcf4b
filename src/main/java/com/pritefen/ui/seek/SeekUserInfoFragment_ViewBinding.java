/*
 * Binds the seven view fields of SeekUserInfoFragment from an inflated layout by id, with each
 * view required and cast to its field's type, and clears them again on unbind. unbind can run only
 * once, because the target reference is cleared first and a second call throws
 * IllegalStateException.
 */
package com.pritefen.ui.seek;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHomeHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.SeekUserInfoHeaderView;
import com.pritefen.view.scrollableLayout.ScrollableLayout;
import com.pritefen.view.stickyheaderviewpager.tab.SlidingTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SeekUserInfoFragment_ViewBinding implements Unbinder {
    private SeekUserInfoFragment target;

    public SeekUserInfoFragment_ViewBinding(SeekUserInfoFragment target, View source) {
        this.target = target;

        // A missing view or a wrong type makes the lookup fail, and the field description is used
        // in its error message.
        target.mMainHead = Utils.findRequiredViewAsType(source, R.id.main_head, "field 'mMainHead'", CommonHomeHeadView.class);
        target.mTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mTopview'", SeekUserInfoHeaderView.class);
        target.mStlStick = Utils.findRequiredViewAsType(source, R.id.stl_stick, "field 'mStlStick'", SlidingTabLayout.class);
        target.mVpScroll = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mVpScroll'", ViewPager.class);
        target.mSlRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mSlRoot'", ScrollableLayout.class);
        target.mPflRoot = Utils.findRequiredViewAsType(source, R.id.pfl_root, "field 'mPflRoot'", PtrClassicFrameLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        SeekUserInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeat call fails the check
        // above instead of running again.
        this.target = null;

        target.mMainHead = null;
        target.mTopview = null;
        target.mStlStick = null;
        target.mVpScroll = null;
        target.mSlRoot = null;
        target.mPflRoot = null;
        target.mLoadingView = null;

    }
}
