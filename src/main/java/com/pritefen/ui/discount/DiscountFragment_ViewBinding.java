/*
 * Assigns the fragment's six view fields by resource id when ButterKnife.bind is called with this
 * fragment, and sets them back to null on unbind.
 */
package com.pritefen.ui.discount;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.ClearEditText;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class DiscountFragment_ViewBinding implements Unbinder {
  private DiscountFragment target;

  /**
   * findRequiredViewAsType throws when an id is missing or its view has another type, so the
   * layout must contain all six views.
   */
  public DiscountFragment_ViewBinding(DiscountFragment target, View source) {
    this.target = target;

    target.btnDiscountNoUse = Utils.findRequiredViewAsType(source, R.id.btn_discount_no_use, "field 'btnDiscountNoUse'", Button.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_discount_coupon, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.editDiscountCode = Utils.findRequiredViewAsType(source, R.id.edit_discount_code, "field 'editDiscountCode'", ClearEditText.class);
    target.btnBiding = Utils.findRequiredViewAsType(source, R.id.btnBiding, "field 'btnBiding'", Button.class);
    target.llBiding = Utils.findRequiredViewAsType(source, R.id.llBiding, "field 'llBiding'", LinearLayout.class);
  }

  /**
   * Works only once: target is nulled first, so a second call throws IllegalStateException. All
   * six fields are nulled so the fragment drops its view references.
   */
  @Override
  public void unbind() {
    DiscountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDiscountNoUse = null;
    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
    target.editDiscountCode = null;
    target.btnBiding = null;
    target.llBiding = null;
  }
}
