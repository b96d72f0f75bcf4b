/*
 * Binds the views of one type-entry row in the order-detail list to the fields of an
 * OrderDetailsInfoAdapter.ViewHolder, and releases them in unbind. The constructor fills every
 * field from the row's root view. unbind sets them back to null and refuses a second call.
 */
package com.pritefen.ui.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class OrderDetailsInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsInfoAdapter.ViewHolder target;

  public OrderDetailsInfoAdapter$ViewHolder_ViewBinding(OrderDetailsInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type.
    // Every id listed here must therefore exist in the row layout.
    target.tvMerchandise = Utils.findRequiredViewAsType(source, R.id.tvMerchandise, "field 'tvMerchandise'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btnStatus, "field 'btnStatus'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", SimpleDraweeView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    target.tvLij = Utils.findRequiredViewAsType(source, R.id.tvLij, "field 'tvLij'", TextView.class);
    // The five gift views use the item_order_details_gift ids, whose names differ from the field
    // names. Renaming a field or an id must keep these pairs.
    target.llGift = Utils.findRequiredViewAsType(source, R.id.item_order_details_gift, "field 'llGift'", LinearLayout.class);
    target.sdvGift = Utils.findRequiredViewAsType(source, R.id.item_order_details_gift_ivImg, "field 'sdvGift'", SimpleDraweeView.class);
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.item_order_details_gift_tv_title, "field 'tvGiftTitle'", TextView.class);
    target.tvGiftContent = Utils.findRequiredViewAsType(source, R.id.item_order_details_gift_tv_content, "field 'tvGiftContent'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.item_order_details_gift_tv_num, "field 'tvGiftNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsInfoAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException rather than
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvMerchandise = null;
    target.tvPrice = null;
    target.btnStatus = null;
    target.tvNum = null;
    target.ivImg = null;
    target.rlLayout = null;
    target.tvLij = null;
    target.llGift = null;
    target.sdvGift = null;
    target.tvGiftTitle = null;
    target.tvGiftContent = null;
    target.tvGiftNum = null;
  }
}
