/*
 * Generated ButterKnife binding for ProductDetailBottomView: the constructor looks up seven child
 * views by id in the source view and stores them in the target's fields, and unbind clears them
 * again.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ProductDetailBottomView_ViewBinding implements Unbinder {
  private ProductDetailBottomView target;

  /**
   * Uses the target itself as the source, which fits a layout inflated directly into the view.
   */
  public ProductDetailBottomView_ViewBinding(ProductDetailBottomView target) {
    this(target, target);
  }

  public ProductDetailBottomView_ViewBinding(ProductDetailBottomView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if an id is missing or the view has a
    // different type, so the layout must contain all seven ids.
    target.ivBuyProduct = Utils.findRequiredViewAsType(source, R.id.iv_buy_product, "field 'ivBuyProduct'", ImageView.class);
    target.rlGotoCart = Utils.findRequiredViewAsType(source, R.id.rl_goto_cart, "field 'rlGotoCart'", RelativeLayout.class);
    target.ivShareProduct = Utils.findRequiredViewAsType(source, R.id.iv_share_product, "field 'ivShareProduct'", ImageView.class);
    target.rlShareProduct = Utils.findRequiredViewAsType(source, R.id.rl_share_product, "field 'rlShareProduct'", RelativeLayout.class);
    target.llAddCart = Utils.findRequiredViewAsType(source, R.id.ll_add_cart, "field 'llAddCart'", LinearLayout.class);
    target.llBuyRightNow = Utils.findRequiredViewAsType(source, R.id.ll_buy_right_now, "field 'llBuyRightNow'", LinearLayout.class);
    target.rlProductDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_product_detail_bottom, "field 'rlProductDetailBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailBottomView target = this.target;
    // The target reference is cleared first, so a second unbind call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBuyProduct = null;
    target.rlGotoCart = null;
    target.ivShareProduct = null;
    target.rlShareProduct = null;
    target.llAddCart = null;
    target.llBuyRightNow = null;
    target.rlProductDetailBottom = null;
  }
}
