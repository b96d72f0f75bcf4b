/*
 * Finds the material fragment's header, pull-to-refresh list and loading view in its inflated root
 * and writes them into its fields; unbind nulls them again and refuses a second call.
 */
package com.pritefen.ui.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class ProductMaterialNewFragment_ViewBinding implements Unbinder {
  private ProductMaterialNewFragment target;

  /**
   * Any of the three IDs missing from source, or bound to another view class, throws out of
   * ButterKnife.bind in onCreateView before initData runs.
   */
  public ProductMaterialNewFragment_ViewBinding(ProductMaterialNewFragment target, View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'commonHeadView'", CommonHeadView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.lv_product_material, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ProductMaterialNewFragment target = this.target;
    // A second unbind on the same binding, with no new bind between, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
