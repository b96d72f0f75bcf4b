/*
 * Binds the header view's child fields to views in its inflated layout and clears them again on
 * unbind. ButterKnife.bind creates it with the header as target and the inflated view as source.
 * Each lookup needs its id to exist with the given type and otherwise fails with the quoted field
 * name.
 */
package com.pritefen.ui.shopdialog.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.home.view.HomeTagsView;
import com.pritefen.view.SelectCountView;

public class ShopMultItemHeaderView_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the same fields can be cleared; null afterwards.
   */
  private ShopMultItemHeaderView target;

  /**
   * Uses the header itself as the root for the id lookups.
   */
  public ShopMultItemHeaderView_ViewBinding(ShopMultItemHeaderView target) {
    this(target, target);
  }

  public ShopMultItemHeaderView_ViewBinding(ShopMultItemHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, and names
    // the field in the message, so the layout must contain all eleven ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.homeNormalPrice = Utils.findRequiredViewAsType(source, R.id.home_normal_price, "field 'homeNormalPrice'", HomePriceView.class);
    target.homeLinePrice = Utils.findRequiredViewAsType(source, R.id.home_line_price, "field 'homeLinePrice'", HomePriceView.class);
    target.tvInventoryStatus = Utils.findRequiredViewAsType(source, R.id.tv_inventory_status, "field 'tvInventoryStatus'", TextView.class);
    target.priceLabel = Utils.findRequiredViewAsType(source, R.id.price_label, "field 'priceLabel'", HomeTagsView.class);
    target.selectCountView = Utils.findRequiredViewAsType(source, R.id.select_count_view, "field 'selectCountView'", SelectCountView.class);
    target.tvNoSelected = Utils.findRequiredViewAsType(source, R.id.tv_no_selected, "field 'tvNoSelected'", TextView.class);
    target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.iv_item_image, "field 'ivItemImage'", SimpleDraweeView .class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tvPurchase, "field 'tvPurchase'", TextView.class);
    target.rlGoodNewSpecs = Utils.findRequiredViewAsType(source, R.id.rl_good_new_specs, "field 'rlGoodNewSpecs'", RelativeLayout.class);
      target.tvGiftIntro = Utils.findRequiredViewAsType(source, R.id.tv_gift_intro, "field 'tvGiftIntro'", TextView.class);

  }

  @Override
  public void unbind() {
    ShopMultItemHeaderView target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the header no longer holds its child views.
    target.tvTitle = null;
    target.homeNormalPrice = null;
    target.homeLinePrice = null;
    target.tvInventoryStatus = null;
    target.priceLabel = null;
    target.selectCountView = null;
    target.tvNoSelected = null;
    target.ivItemImage = null;
    target.tvPurchase = null;
    target.rlGoodNewSpecs = null;

    target.tvGiftIntro = null;

  }
}
