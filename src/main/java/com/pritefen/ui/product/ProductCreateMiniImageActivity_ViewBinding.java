/*
 * Connects nine views of the poster layout to ProductCreateMiniImageActivity's fields, and clears
 * them again on unbind. The one-argument constructor looks the views up under the window's decor
 * view.
 */
package com.pritefen.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.ui.home.view.HomePriceView;

public class ProductCreateMiniImageActivity_ViewBinding implements Unbinder {
  private ProductCreateMiniImageActivity target;

  public ProductCreateMiniImageActivity_ViewBinding(ProductCreateMiniImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductCreateMiniImageActivity_ViewBinding(ProductCreateMiniImageActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named class.
    // The quoted field name goes into that error message.
    target.ivSquareImg = Utils.findRequiredViewAsType(source, R.id.iv_square_img, "field 'ivSquareImg'", SimpleDraweeView.class);
    target.ivNavLogo = Utils.findRequiredViewAsType(source, R.id.iv_nav_logo, "field 'ivNavLogo'", ImageView.class);
    target.discountAmount = Utils.findRequiredViewAsType(source, R.id.discount_amount, "field 'discountAmount'", TextView.class);
    // tvPrice must be the app's HomePriceView, because initData passes it to
    // HomePriceUtils.setPriceByIdentity.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", HomePriceView.class);
    // rlProductShareMain is the layout that saveImage draws into the shared bitmap and hides
    // afterwards.
    target.rlProductShareMain = Utils.findRequiredViewAsType(source, R.id.rl_product_share_main, "field 'rlProductShareMain'", RelativeLayout.class);
    target.tvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'tvPriceTag'", TextView.class);
    target.tvGotoRush = Utils.findRequiredViewAsType(source, R.id.tv_goto_rush, "field 'tvGotoRush'", TextView.class);
    target.tvPreheatDate = Utils.findRequiredViewAsType(source, R.id.tv_preheat_date, "field 'tvPreheatDate'", TextView.class);
    target.tvPriceTagPreheate = Utils.findRequiredViewAsType(source, R.id.tv_price_tag_preheate, "field 'tvPriceTagPreheate'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so its view fields can still be
    // cleared on that instance. A second unbind finds null and throws.
    ProductCreateMiniImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.ivSquareImg = null;
    target.ivNavLogo = null;
    target.discountAmount = null;
    target.tvPrice = null;
    target.rlProductShareMain = null;
    target.tvPriceTag = null;
    target.tvGotoRush = null;
    target.tvPreheatDate = null;
    target.tvPriceTagPreheate = null;
  }
}
