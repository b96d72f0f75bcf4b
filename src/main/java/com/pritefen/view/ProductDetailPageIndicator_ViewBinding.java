/*
 * Binds the single page-indicator text field of a ProductDetailPageIndicator by id and clears it
 * on unbind.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ProductDetailPageIndicator_ViewBinding implements Unbinder {
  private ProductDetailPageIndicator target;

  /**
   * Searching from the target works because the view inflates its layout into itself.
   */
  public ProductDetailPageIndicator_ViewBinding(ProductDetailPageIndicator target) {
    this(target, target);
  }

  public ProductDetailPageIndicator_ViewBinding(ProductDetailPageIndicator target, View source) {
    this.target = target;

    target.tvPageIndicator = Utils.findRequiredViewAsType(source, R.id.tv_page_indicator, "field 'tvPageIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailPageIndicator target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageIndicator = null;
  }
}
