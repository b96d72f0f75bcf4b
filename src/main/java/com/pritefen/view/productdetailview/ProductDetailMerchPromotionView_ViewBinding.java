/*
 * Binds the fifteen child views of ProductDetailMerchPromotionView by resource id from the source
 * view into its fields and nulls them on unbind. ButterKnife.bind(this, inflatedRoot) in that
 * view's constructor creates this binding with the inflated root as source, and the returned
 * instance is the one destoryCountDown later unbinds.
 */
package com.pritefen.view.productdetailview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.view.ProductCountDownView;

public class ProductDetailMerchPromotionView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private ProductDetailMerchPromotionView target;

  /**
   * Uses the target as its own source, for a target that has already inflated its layout into
   * itself.
   */
  public ProductDetailMerchPromotionView_ViewBinding(ProductDetailMerchPromotionView target) {
    this(target, target);
  }

  /**
   * Every id must exist in source with a compatible type, or construction fails with an exception
   * naming the field; the layout the target inflates must therefore contain all fifteen ids.
   */
  public ProductDetailMerchPromotionView_ViewBinding(ProductDetailMerchPromotionView target,
      View source) {
    this.target = target;

    target.viewNormalPrice = Utils.findRequiredViewAsType(source, R.id.view_normal_price, "field 'viewNormalPrice'", HomePriceView.class);
    target.viewLinePrice = Utils.findRequiredViewAsType(source, R.id.view_line_price, "field 'viewLinePrice'", HomePriceView.class);
    target.tvProductPromotionNote = Utils.findRequiredViewAsType(source, R.id.tv_product_promotion_note, "field 'tvProductPromotionNote'", TextView.class);
    target.productCountDown = Utils.findRequiredViewAsType(source, R.id.product_count_down, "field 'productCountDown'", ProductCountDownView.class);
    target.rlPriceBelt = Utils.findRequiredViewAsType(source, R.id.rl_price_belt, "field 'rlPriceBelt'", RelativeLayout.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'labelView'", HomeLabelView.class);
    target.tvBuyerTotal = Utils.findRequiredViewAsType(source, R.id.tv_buyer_total, "field 'tvBuyerTotal'", TextView.class);
    target.rlLableBuytotal = Utils.findRequiredViewAsType(source, R.id.rl_lable_buytotal, "field 'rlLableBuytotal'", RelativeLayout.class);
    target.viewSuperInvite = Utils.findRequiredViewAsType(source, R.id.view_super_invite, "field 'viewSuperInvite'", ProductSuperInviteView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductAbbreviation = Utils.findRequiredViewAsType(source, R.id.tv_product_abbreviation, "field 'tvProductAbbreviation'", TextView.class);
    target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'ivCountryFlag'", SimpleDraweeView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.discountAmount = Utils.findRequiredViewAsType(source, R.id.discount_amount, "field 'discountAmount'", TextView.class);
    target.ivBelt = Utils.findRequiredViewAsType(source, R.id.iv_belt, "field 'ivBelt'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ProductDetailMerchPromotionView target = this.target;
    // The first call nulls target, so any later call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, calls to the view's setters dereference null fields and fail, so
    // none may run once unbound.
    target.viewNormalPrice = null;
    target.viewLinePrice = null;
    target.tvProductPromotionNote = null;
    // The view stops the countdown before unbinding because this drops its only field reference to
    // it.
    target.productCountDown = null;
    target.rlPriceBelt = null;
    target.labelView = null;
    target.tvBuyerTotal = null;
    target.rlLableBuytotal = null;
    target.viewSuperInvite = null;
    target.tvProductName = null;
    target.tvProductAbbreviation = null;
    target.ivCountryFlag = null;
    target.tvCountryName = null;
    target.discountAmount = null;
    target.ivBelt = null;
  }
}
