/*
 * Wires the child views of ProductDetailMerchInfoView by looking each one up by resource id in a
 * source view and storing it in the target's package-visible fields, then clears those fields on
 * unbind. The one-argument constructor uses the target as its own source, so the target's layout
 * must already be inflated into it before this binding is created.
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

public class ProductDetailMerchInfoView_ViewBinding implements Unbinder {
  /**
   * Held from construction until the first unbind, then set to null; that null is how a repeated
   * unbind is detected.
   */
  private ProductDetailMerchInfoView target;

  public ProductDetailMerchInfoView_ViewBinding(ProductDetailMerchInfoView target) {
    this(target, target);
  }

  /**
   * Every lookup fails with an exception that names the field if the id is absent from source or
   * the view has an incompatible type, so the inflated layout must contain all ten ids with
   * matching types.
   */
  public ProductDetailMerchInfoView_ViewBinding(ProductDetailMerchInfoView target, View source) {
    this.target = target;

    target.viewNormalPrice = Utils.findRequiredViewAsType(source, R.id.view_normal_price, "field 'viewNormalPrice'", HomePriceView.class);
    target.viewLinePrice = Utils.findRequiredViewAsType(source, R.id.view_line_price, "field 'viewLinePrice'", HomePriceView.class);
    target.tvBuyerTotal = Utils.findRequiredViewAsType(source, R.id.tv_buyer_total, "field 'tvBuyerTotal'", TextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'labelView'", HomeLabelView.class);
    target.rlLableBuytotal = Utils.findRequiredViewAsType(source, R.id.rl_lable_buytotal, "field 'rlLableBuytotal'", RelativeLayout.class);
    target.viewSuperInvite = Utils.findRequiredViewAsType(source, R.id.view_super_invite, "field 'viewSuperInvite'", ProductSuperInviteView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductAbbreviation = Utils.findRequiredViewAsType(source, R.id.tv_product_abbreviation, "field 'tvProductAbbreviation'", TextView.class);
    target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'ivCountryFlag'", SimpleDraweeView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailMerchInfoView target = this.target;
    // A repeated call throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the target's fields read null, so any code in the target that still touches
    // these views after unbinding fails.
    target.viewNormalPrice = null;
    target.viewLinePrice = null;
    target.tvBuyerTotal = null;
    target.labelView = null;
    target.rlLableBuytotal = null;
    target.viewSuperInvite = null;
    target.tvProductName = null;
    target.tvProductAbbreviation = null;
    target.ivCountryFlag = null;
    target.tvCountryName = null;
  }
}
