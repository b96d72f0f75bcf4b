/*
 * ButterKnife view binding for HeaderViewProductDetail: it assigns the two product detail views
 * and the three section containers from the inflated layout by id, and unbind sets them back to
 * null.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class HeaderViewProductDetail_ViewBinding implements Unbinder {
  private HeaderViewProductDetail target;

  public HeaderViewProductDetail_ViewBinding(HeaderViewProductDetail target) {
    // Searches for the ids inside the target view itself.
    this(target, target);
  }

  public HeaderViewProductDetail_ViewBinding(HeaderViewProductDetail target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must provide all five views.
    target.productDetailTopView = Utils.findRequiredViewAsType(source, R.id.product_detail_top_view, "field 'productDetailTopView'", ProductDetailTopView.class);
    target.productDetailMidView = Utils.findRequiredViewAsType(source, R.id.product_detail_mid_view, "field 'productDetailMidView'", ProductDetailMiddleView.class);
    target.rlTopBanner = Utils.findRequiredViewAsType(source, R.id.rl_top_banner, "field 'rlTopBanner'", RelativeLayout.class);
    target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeaderViewProductDetail target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productDetailTopView = null;
    target.productDetailMidView = null;
    target.rlTopBanner = null;
    target.rlMiddle = null;
    target.rlBottom = null;
  }
}
