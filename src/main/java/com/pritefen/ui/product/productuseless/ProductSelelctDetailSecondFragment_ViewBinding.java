/*
 * Connects a ProductSelelctDetailSecondFragment to its inflated layout. The constructor looks up
 * three views by id in the source view and stores them in the fragment's fields, and unbind clears
 * those fields again.
 */
package com.pritefen.ui.product.productuseless;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

public class ProductSelelctDetailSecondFragment_ViewBinding implements Unbinder {
  private ProductSelelctDetailSecondFragment target;

  public ProductSelelctDetailSecondFragment_ViewBinding(ProductSelelctDetailSecondFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong class. The
    // quoted field name is only used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ProductSelelctDetailSecondFragment target = this.target;
    // A second unbind call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefresh = null;
    target.mLoadingView = null;
  }
}
