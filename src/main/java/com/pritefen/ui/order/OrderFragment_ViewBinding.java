/*
 * Connects OrderFragment's annotated view fields to the views in its inflated layout and later
 * clears them. The constructor looks up each id in the source view and casts it to the field's
 * type, failing when a view is missing; unbind nulls every field and may run only once.
 */
package com.pritefen.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.AddressEmptyView;
import com.pritefen.view.AddressManagerView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyListView;
import com.pritefen.view.OrderInfoView;
import com.pritefen.view.OrderSubimtView;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or its view
    // has another type.
    target.addressEmpty = Utils.findRequiredViewAsType(source, R.id.addressEmpty, "field 'addressEmpty'", AddressEmptyView.class);
    target.addressManager = Utils.findRequiredViewAsType(source, R.id.addressManager, "field 'addressManager'", AddressManagerView.class);
    target.listviewType = Utils.findRequiredViewAsType(source, R.id.listviewType, "field 'listviewType'", MyListView.class);
    target.orderInfoView = Utils.findRequiredViewAsType(source, R.id.orderInfoView, "field 'orderInfoView'", OrderInfoView.class);
    target.orderSubimt = Utils.findRequiredViewAsType(source, R.id.orderSubimt, "field 'orderSubimt'", OrderSubimtView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressEmpty = null;
    target.addressManager = null;
    target.listviewType = null;
    target.orderInfoView = null;
    target.orderSubimt = null;
    target.loadingView = null;
  }
}
