/*
 * Binds the views of one merchandise row in the order-detail list to the fields of an
 * OrderDetailsAdapter.ViewHolder, and later releases them. The constructor looks up each view by
 * id inside the row's root view and stores it on the holder. unbind clears those fields again, and
 * it can run only once.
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
import com.pritefen.view.MyListView;

public class OrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.ViewHolder target;

  public OrderDetailsAdapter$ViewHolder_ViewBinding(OrderDetailsAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same fields the constructor filled.
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception if the id is missing from the row
    // layout or the view has another type. A layout change must keep every id below.
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tvLogistics, "field 'tvLogistics'", TextView.class);
    target.ivMerchandise = Utils.findRequiredViewAsType(source, R.id.ivMerchandise, "field 'ivMerchandise'", SimpleDraweeView.class);
    target.tvMerchandise = Utils.findRequiredViewAsType(source, R.id.tvMerchandise, "field 'tvMerchandise'", TextView.class);
    target.lvDetail = Utils.findRequiredViewAsType(source, R.id.lvDetail, "field 'lvDetail'", MyListView.class);
    target.btnOrderBuy = Utils.findRequiredViewAsType(source, R.id.btnOrderBuy, "field 'btnOrderBuy'", TextView.class);
    target.btnShareOrder = Utils.findRequiredViewAsType(source, R.id.btnShareOrder, "field 'btnShareOrder'", TextView.class);
    // The field lliMerchandise is filled from the id llivMerchandise. The field name and the id
    // differ, so renaming either one must keep this pairing.
    target.lliMerchandise = Utils.findRequiredViewAsType(source, R.id.llivMerchandise, "field 'lliMerchandise'", LinearLayout.class);
    target.rlLogistics = Utils.findRequiredViewAsType(source, R.id.rlLogistics, "field 'rlLogistics'", RelativeLayout.class);
    // lline is looked up as a plain View, so any view type in the layout works for it.
    target.lline = Utils.findRequiredView(source, R.id.lline, "field 'lline'");
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tvLogisticsInfo, "field 'tvLogisticsInfo'", TextView.class);
    target.tvLogisticsDate = Utils.findRequiredViewAsType(source, R.id.tvLogisticsDate, "field 'tvLogisticsDate'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled. A second unbind call then finds null and
    // throws, instead of touching the holder again.
    this.target = null;

    target.tvLogistics = null;
    target.ivMerchandise = null;
    target.tvMerchandise = null;
    target.lvDetail = null;
    target.btnOrderBuy = null;
    target.btnShareOrder = null;
    target.lliMerchandise = null;
    target.rlLogistics = null;
    target.lline = null;
    target.ivMore = null;
    target.tvLogisticsInfo = null;
    target.tvLogisticsDate = null;
  }
}
