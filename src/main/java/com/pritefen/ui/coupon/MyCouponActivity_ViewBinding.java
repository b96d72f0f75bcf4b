/*
 * Fills MyCouponActivity's four view fields from a root view and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root. Each lookup goes
 * through Utils.findRequiredViewAsType, which fails with the quoted field description when the id
 * is missing or of the wrong type.
 */
package com.pritefen.ui.coupon;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.pagingListView, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.llCouponRoot = Utils.findRequiredViewAsType(source, R.id.ll_coupon_root, "field 'llCouponRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // unbind may run only once: the target is cleared before the fields, so a second call throws
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
    target.commonHeadView = null;
    target.llCouponRoot = null;
  }
}
