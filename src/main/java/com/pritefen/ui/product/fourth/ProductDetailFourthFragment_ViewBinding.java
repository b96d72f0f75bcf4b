/*
 * Looks up the recycler view and the loading view by id in the source view and assigns them to the
 * fragment's fields. unbind nulls both fields and works only once.
 */
package com.pritefen.ui.product.fourth;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;

public class ProductDetailFourthFragment_ViewBinding implements Unbinder {
  private ProductDetailFourthFragment target;

  public ProductDetailFourthFragment_ViewBinding(ProductDetailFourthFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ProductDetailFourthFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mLoadingView = null;
  }
}
