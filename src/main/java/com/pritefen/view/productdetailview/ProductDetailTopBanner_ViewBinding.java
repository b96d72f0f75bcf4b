/*
 * Connects ProductDetailTopBanner's four view fields to their ids in the inflated layout, and
 * clears those fields again on unbind.
 */
package com.pritefen.view.productdetailview;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.ProductDetailIndicatorView;
import com.pritefen.view.ProductDetailPageIndicator;
import com.pritefen.view.autoScrollViewPager.AutoScrollViewPager;

public class ProductDetailTopBanner_ViewBinding implements Unbinder {
  private ProductDetailTopBanner target;

  public ProductDetailTopBanner_ViewBinding(ProductDetailTopBanner target) {
    // With one argument, the banner is used both as the object that receives the views and as the
    // tree that is searched.
    this(target, target);
  }

  public ProductDetailTopBanner_ViewBinding(ProductDetailTopBanner target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // expected class, so a layout change fails here and not later.
    target.productScroll = Utils.findRequiredViewAsType(source, R.id.product_scroll, "field 'productScroll'", AutoScrollViewPager.class);
    target.viewPageIndicator = Utils.findRequiredViewAsType(source, R.id.view_page_indicator, "field 'viewPageIndicator'", ProductDetailPageIndicator.class);
    target.detailIndicator = Utils.findRequiredViewAsType(source, R.id.detail_indicator, "field 'detailIndicator'", ProductDetailIndicatorView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailTopBanner target = this.target;
    // unbind can run once, and a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productScroll = null;
    target.viewPageIndicator = null;
    target.detailIndicator = null;
    target.rlRoot = null;
  }
}
