/*
 * Binds the three views the comments activity needs by id, and clears them again on unbind.
 */
package com.pritefen.ui.product.third;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class ProductDetailThirdCommentActivity_ViewBinding implements Unbinder {
  private ProductDetailThirdCommentActivity target;

  public ProductDetailThirdCommentActivity_ViewBinding(
      ProductDetailThirdCommentActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailThirdCommentActivity_ViewBinding(
      ProductDetailThirdCommentActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name identifies
    // the field in the error raised otherwise.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.lv_product_comments, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ProductDetailThirdCommentActivity target = this.target;
    // A second unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
