/*
 * Binds six views of OrderDetailsActivity by id into its fields, and clears them again on unbind.
 * Each lookup is required, so a layout without one of these ids makes the constructor throw, and
 * the error names the field that failed.
 */
package com.pritefen.ui.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.OrderSubimtWalletView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mOrderSubimtWallet = Utils.findRequiredViewAsType(source, R.id.order_subimt_wallet, "field 'mOrderSubimtWallet'", OrderSubimtWalletView.class);
    target.mRlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'mRlLayout'", RelativeLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefresh = null;
    target.mLoadingView = null;
    target.mOrderSubimtWallet = null;
    target.mRlLayout = null;
    target.ivShare = null;
  }
}
