/*
 * Binds the invalid-coupon activity's seven views from the window's layout into its
 * package-visible fields and clears them again on unbind.
 */
package com.pritefen.ui.discount;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.ClearEditText;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class DiscountInValidCouponActivity_ViewBinding implements Unbinder {
  private DiscountInValidCouponActivity target;

  @UiThread
  public DiscountInValidCouponActivity_ViewBinding(DiscountInValidCouponActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountInValidCouponActivity_ViewBinding(DiscountInValidCouponActivity target,
      View source) {
    // The target is kept only so that unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is absent or the view has
    // another type. Binding therefore never leaves one of these fields null.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.editDiscountCode = Utils.findRequiredViewAsType(source, R.id.edit_discount_code, "field 'editDiscountCode'", ClearEditText.class);
    target.btnBiding = Utils.findRequiredViewAsType(source, R.id.btnBiding, "field 'btnBiding'", Button.class);
    target.llBiding = Utils.findRequiredViewAsType(source, R.id.llBiding, "field 'llBiding'", LinearLayout.class);
    target.btnDiscountNoUse = Utils.findRequiredViewAsType(source, R.id.btn_discount_no_use, "field 'btnDiscountNoUse'", Button.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_discount_coupon, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    DiscountInValidCouponActivity target = this.target;
    // Unbinding is allowed once. A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, and any later use of them in the activity throws.
    target.commonHeadView = null;
    target.editDiscountCode = null;
    target.btnBiding = null;
    target.llBiding = null;
    target.btnDiscountNoUse = null;
    target.mPullToRefreshPagingListView = null;
    target.loadingView = null;
  }
}
