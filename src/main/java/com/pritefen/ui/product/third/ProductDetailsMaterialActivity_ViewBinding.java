/*
 * Binds the header, the pull-to-refresh list and the loading view of the material list activity by
 * id, and clears them on unbind.
 */
package com.pritefen.ui.product.third;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class ProductDetailsMaterialActivity_ViewBinding implements Unbinder {
  private ProductDetailsMaterialActivity target;

  public ProductDetailsMaterialActivity_ViewBinding(ProductDetailsMaterialActivity target) {
    // Uses the window's decor view as the search root, which works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsMaterialActivity_ViewBinding(ProductDetailsMaterialActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type raises an error naming the quoted field.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view,
        "field 'commonHeadView'", CommonHeadView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.lv_product_comments,
        "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsMaterialActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binder keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
