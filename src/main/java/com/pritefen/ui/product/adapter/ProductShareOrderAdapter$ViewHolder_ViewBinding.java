/*
 * Connects the fields of ProductShareOrderAdapter.ViewHolder to the views of an order-share row,
 * and clears them again. The constructor finds each of the six ids in the source view and casts it
 * to the field's type. unbind nulls those fields and the stored holder.
 */
package com.pritefen.ui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.MyGridView;

public class ProductShareOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs, and null afterward.
   */
  private ProductShareOrderAdapter.ViewHolder target;

  @UiThread
  public ProductShareOrderAdapter$ViewHolder_ViewBinding(ProductShareOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout must hold all six ids.
    target.ivProductOrderShareAvatar = Utils.findRequiredViewAsType(source, R.id.iv_product_order_share_avatar, "field 'ivProductOrderShareAvatar'", SimpleDraweeView.class);
    target.tvProductOrderShareName = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_name, "field 'tvProductOrderShareName'", TextView.class);
    target.tvProductOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_product_order_date, "field 'tvProductOrderDate'", TextView.class);
    target.tvProductOrderShareIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_intro, "field 'tvProductOrderShareIntro'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'myGridView'", MyGridView.class);
    target.rlProductMidDetail = Utils.findRequiredViewAsType(source, R.id.rl_Product_mid_detail, "field 'rlProductMidDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductShareOrderAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductOrderShareAvatar = null;
    target.tvProductOrderShareName = null;
    target.tvProductOrderDate = null;
    target.tvProductOrderShareIntro = null;
    target.myGridView = null;
    target.rlProductMidDetail = null;
  }
}
