/*
 * Connects a ProdutShareFragment to its inflated layout. The constructor assigns the
 * pull-to-refresh list, the loading view and the line view to the fragment's fields by id, and
 * unbind nulls them. ProdutShareFragment creates this binding through ButterKnife.bind in
 * onCreateView and releases it in onDestroyView.
 */
package com.pritefen.ui.product.productuseless;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class ProdutShareFragment_ViewBinding implements Unbinder {
  private ProdutShareFragment target;

  public ProdutShareFragment_ViewBinding(ProdutShareFragment target, View source) {
    this.target = target;

    target.mPullListview = Utils.findRequiredViewAsType(source, R.id.product_layout_pulltorefreshpaginglistview, "field 'mPullListview'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadings_view, "field 'mLoadingView'", LoadingView.class);
    // The line is fetched as a plain View, so no type check applies, but a missing id still
    // throws.
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
  }

  @Override
  public void unbind() {
    ProdutShareFragment target = this.target;
    // Guards against double release; only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullListview = null;
    target.mLoadingView = null;
    target.mLineView = null;
  }
}
