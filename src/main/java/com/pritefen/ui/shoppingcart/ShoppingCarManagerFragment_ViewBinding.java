/*
 * Connects the ShoppingCarManagerFragment's view fields to the views in its inflated layout and
 * clears them again. The constructor looks up each view by id in the given root and assigns it,
 * and unbind nulls the same fields.
 */
package com.pritefen.ui.shoppingcart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.ShoppingCarSubmitView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

public class ShoppingCarManagerFragment_ViewBinding implements Unbinder {
  private ShoppingCarManagerFragment target;

  public ShoppingCarManagerFragment_ViewBinding(ShoppingCarManagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class; the quoted
    // text names the field in the error raised if the view is missing.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'mHeadView'", CommonHeadView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mShoppingCarSubmitView = Utils.findRequiredViewAsType(source, R.id.shoppingcarSubmitview, "field 'mShoppingCarSubmitView'", ShoppingCarSubmitView.class);
    // This field takes a plain View, so only a lookup is needed and no cast.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
  }

  /**
   * May run only once: the first call clears target, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ShoppingCarManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.recyclerView = null;
    target.pullToRefresh = null;
    target.mLoadingView = null;
    target.mShoppingCarSubmitView = null;
    target.bottom = null;
  }
}
