/*
 * Wires twelve child views of HeaderViewProductDetailThird into its fields: the top banner, the
 * merchant info view, the price title, the merchant promotion view, the root layout and six info
 * bars. It nulls them all on unbind. Lookup happens once, at construction, against the given
 * source view. A missing id, or a view of another class, stops construction with an exception
 * rather than leaving a null field. unbind works only once, because this.target is the guard.
 */
package com.pritefen.view.productdetailview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class HeaderViewProductDetailThird_ViewBinding implements Unbinder {
  private HeaderViewProductDetailThird target;

  public HeaderViewProductDetailThird_ViewBinding(HeaderViewProductDetailThird target) {
    // The target is passed as its own source, so the ids are looked up inside the header's own
    // hierarchy.
    this(target, target);
  }

  public HeaderViewProductDetailThird_ViewBinding(HeaderViewProductDetailThird target,
      View source) {
    this.target = target;

    // The quoted field string only labels the error message when the lookup fails.
    // productDetaiTopBanner keeps the spelling of both the field and the id.
    target.productDetaiTopBanner = Utils.findRequiredViewAsType(source, R.id.product_detai_top_banner, "field 'productDetaiTopBanner'", ProductDetailTopBanner.class);
    target.rlTopBanner = Utils.findRequiredViewAsType(source, R.id.rl_top_banner, "field 'rlTopBanner'", RelativeLayout.class);
    // Custom views such as ProductDetailMerchInfoView are cast to their own class here, so the
    // layout must declare that exact type at this id.
    target.viewDetailsMerchantInfo = Utils.findRequiredViewAsType(source, R.id.view_details_merchant_info, "field 'viewDetailsMerchantInfo'", ProductDetailMerchInfoView.class);
    target.rlProductPriceTitle = Utils.findRequiredViewAsType(source, R.id.rl_product_price_title, "field 'rlProductPriceTitle'", RelativeLayout.class);
    // The six info bars share the ProductInforBar class and differ only by id.
    target.infobarSpecify = Utils.findRequiredViewAsType(source, R.id.infobar_specify, "field 'infobarSpecify'", ProductInforBar.class);
    target.infobarDelivery = Utils.findRequiredViewAsType(source, R.id.infobar_delivery, "field 'infobarDelivery'", ProductInforBar.class);
    target.infobarFreightFee = Utils.findRequiredViewAsType(source, R.id.infobar_freight_fee, "field 'infobarFreightFee'", ProductInforBar.class);
    target.infobarIntro = Utils.findRequiredViewAsType(source, R.id.infobar_intro, "field 'infobarIntro'", ProductInforBar.class);
    target.viewDetailMerchantPromotion = Utils.findRequiredViewAsType(source, R.id.view_detail_merchant_promotion, "field 'viewDetailMerchantPromotion'", ProductDetailMerchPromotionView.class);
    target.rootProductHeight = Utils.findRequiredViewAsType(source, R.id.root_product_height, "field 'rootProductHeight'", LinearLayout.class);
    target.infobarPromotion = Utils.findRequiredViewAsType(source, R.id.infobar_promotion, "field 'infobarPromotion'", ProductInforBar.class);
    target.infobarGift = Utils.findRequiredViewAsType(source, R.id.infobar_gift, "field 'infobarGift'", ProductInforBar.class);
  }

  @Override
  public void unbind() {
    HeaderViewProductDetailThird target = this.target;
    // The local copy is taken before this.target is cleared, so the fields below can still be
    // reached through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field makes the header drop its references to its child views. This list must
    // stay in step with the fields assigned in the constructor.
    target.productDetaiTopBanner = null;
    target.rlTopBanner = null;
    target.viewDetailsMerchantInfo = null;
    target.rlProductPriceTitle = null;
    target.infobarSpecify = null;
    target.infobarDelivery = null;
    target.infobarFreightFee = null;
    target.infobarIntro = null;
    target.viewDetailMerchantPromotion = null;
    target.rootProductHeight = null;
    target.infobarPromotion = null;
    target.infobarGift = null;
  }
}
