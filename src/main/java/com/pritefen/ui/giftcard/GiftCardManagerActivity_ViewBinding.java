/*
 * Looks up the header, code field, bind button, its container, tab strip, pager and loading view
 * of the gift card screen by id, and writes them to the activity's package-private fields. unbind
 * later clears each one. Every lookup throws if its view is missing or has another type, so all
 * seven ids must exist in the layout.
 */
package com.pritefen.ui.giftcard;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.ClearEditText;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.stickyheaderviewpager.tab.SlidingTabLayout;

public class GiftCardManagerActivity_ViewBinding implements Unbinder {
    private GiftCardManagerActivity target;

    public GiftCardManagerActivity_ViewBinding(GiftCardManagerActivity target) {
        // Defaults the root to the window's decor view, which holds the content view set in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public GiftCardManagerActivity_ViewBinding(GiftCardManagerActivity target, View source) {
        this.target = target;

        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", ClearEditText.class);
        target.btnBiding = Utils.findRequiredViewAsType(source, R.id.btnBiding, "field 'btnBiding'", Button.class);
        target.llBiding = Utils.findRequiredViewAsType(source, R.id.llBiding, "field 'llBiding'", LinearLayout.class);
        target.mStlStick = Utils.findRequiredViewAsType(source, R.id.stl_stick, "field 'mStlStick'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mViewPager'", ViewPager.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        GiftCardManagerActivity target = this.target;
        // Only the first unbind succeeds: the target is dropped before the fields are cleared, so
        // a second call throws instead of touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonHeadView = null;
        target.edCode = null;
        target.btnBiding = null;
        target.llBiding = null;
        target.mStlStick = null;
        target.mViewPager = null;
        target.mLoadingView = null;
    }
}
