/*
 * Binds the twenty image, text and layout views of a CartProductItemAdapter.ViewHolderMerchtype
 * row by id and nulls every one of them on unbind. Only the two-argument constructor exists,
 * because a list-row holder has no window of its own. The caller supplies the inflated row root,
 * and each lookup both finds the view and checks its class. unbind may run only once per binding.
 */
package com.pritefen.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class CartProductItemAdapter$ViewHolderMerchtype_ViewBinding implements Unbinder {
  private CartProductItemAdapter.ViewHolderMerchtype target;

  /**
   * source is the row root that ViewHolderMerchtype passes to ButterKnife.bind. In the adapter
   * this holder is built from item_shop_cart_list_merchtype, so all twenty ids have to exist in
   * that layout. If any id is missing, the lookup throws and the holder is never created.
   */
  public CartProductItemAdapter$ViewHolderMerchtype_ViewBinding(
      CartProductItemAdapter.ViewHolderMerchtype target, View source) {
    this.target = target;

    target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.ivSelectStatus, "field 'ivSelectStatus'", ImageView.class);
    // Looked up as a SimpleDraweeView, Fresco's image view. The layout element with this id must
    // be that class or a subclass, or the type check in the lookup fails.
    target.ivMerchandise = Utils.findRequiredViewAsType(source, R.id.ivMerchandise, "field 'ivMerchandise'", SimpleDraweeView.class);
    target.rlMerchandise = Utils.findRequiredViewAsType(source, R.id.rlMerchandise, "field 'rlMerchandise'", RelativeLayout.class);
    target.tvMerStatus = Utils.findRequiredViewAsType(source, R.id.tvMerStatus, "field 'tvMerStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rldata = Utils.findRequiredViewAsType(source, R.id.rldata, "field 'rldata'", RelativeLayout.class);
    target.tvMulti = Utils.findRequiredViewAsType(source, R.id.tv_multi, "field 'tvMulti'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rlPromotion = Utils.findRequiredViewAsType(source, R.id.rlPromotion, "field 'rlPromotion'", RelativeLayout.class);
    target.ivBuy = Utils.findRequiredViewAsType(source, R.id.ivBuy, "field 'ivBuy'", ImageView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rlBuy, "field 'rlBuy'", RelativeLayout.class);
    target.llPromotion = Utils.findRequiredViewAsType(source, R.id.llPromotion, "field 'llPromotion'", LinearLayout.class);
    target.rlInvalid = Utils.findRequiredViewAsType(source, R.id.rlInvalid, "field 'rlInvalid'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CartProductItemAdapter.ViewHolderMerchtype target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails on the check above instead
    // of nulling the fields of a holder that was already released.
    this.target = null;

    target.ivSelectStatus = null;
    target.ivMerchandise = null;
    target.rlMerchandise = null;
    target.tvMerStatus = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvUnitPrice = null;
    target.tvPrice = null;
    target.rldata = null;
    target.tvMulti = null;
    target.tvProductNum = null;
    target.llEdit = null;
    target.ivTime = null;
    target.tvTime = null;
    target.rlPromotion = null;
    target.ivBuy = null;
    target.tvBuy = null;
    target.rlBuy = null;
    target.llPromotion = null;
    target.rlInvalid = null;
  }
}
