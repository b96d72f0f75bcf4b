/*
 * Connects the fragment's list, loading view and line view to views found by id in its inflated
 * root, and clears them on unbind. The first two lookups also check the view's type, and all three
 * throw if their id is absent.
 */
package com.pritefen.ui.product.productuseless;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class ProductMaterialFragment_ViewBinding implements Unbinder {
  private ProductMaterialFragment target;

  @UiThread
  public ProductMaterialFragment_ViewBinding(ProductMaterialFragment target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    // Looked up as a plain View with no type check, since the field is declared as View.
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
  }

  @Override
  public void unbind() {
    ProductMaterialFragment target = this.target;
    // Unbinding twice throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
    target.mLineView = null;
  }
}
