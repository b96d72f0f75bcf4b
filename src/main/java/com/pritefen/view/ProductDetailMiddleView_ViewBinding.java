/*
 * Fills the view fields of a ProductDetailMiddleView and later clears them. The constructor looks
 * up each child by id under a source view, checks its type and stores it in the target's
 * package-visible fields. unbind nulls the same fields and marks the binding as used up.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class ProductDetailMiddleView_ViewBinding implements Unbinder {
  private ProductDetailMiddleView target;

  /**
   * The target itself serves as the search root, which fits a view that inflated its layout into
   * itself.
   */
  public ProductDetailMiddleView_ViewBinding(ProductDetailMiddleView target) {
    this(target, target);
  }

  /**
   * Each lookup fails with an exception naming the field if the id is missing from the source
   * hierarchy, so every listed id must exist in the inflated layout.
   */
  public ProductDetailMiddleView_ViewBinding(ProductDetailMiddleView target, View source) {
    this.target = target;

    // These two children are stored as plain View, with no type cast, because their fields are
    // declared as View.
    target.viewDetailMiddle = Utils.findRequiredView(source, R.id.view_detail_middle, "field 'viewDetailMiddle'");
    target.ivProductShareArrow = Utils.findRequiredViewAsType(source, R.id.iv_product_share_arrow, "field 'ivProductShareArrow'", ImageView.class);
    target.rlProductMidTop = Utils.findRequiredViewAsType(source, R.id.rl_product_mid_top, "field 'rlProductMidTop'", RelativeLayout.class);
    target.ivProductOrderShareAvatar = Utils.findRequiredViewAsType(source, R.id.iv_product_order_share_avatar, "field 'ivProductOrderShareAvatar'", SimpleDraweeView.class);
    target.tvProductOrderShareName = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_name, "field 'tvProductOrderShareName'", TextView.class);
    target.tvProductOrderShareIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_intro, "field 'tvProductOrderShareIntro'", TextView.class);
    target.rlProductMidDetail = Utils.findRequiredViewAsType(source, R.id.rl_product_mid_detail, "field 'rlProductMidDetail'", RelativeLayout.class);
    target.viewDetailMidBottom = Utils.findRequiredView(source, R.id.view_detail_mid_bottom, "field 'viewDetailMidBottom'");
    target.rlDetailMidBottom = Utils.findRequiredViewAsType(source, R.id.rl_detail_mid_bottom, "field 'rlDetailMidBottom'", RelativeLayout.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'myGridView'", MyGridView.class);
    target.tvProductOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_product_order_date, "field 'tvProductOrderDate'", TextView.class);
    target.tvProductShareCount = Utils.findRequiredViewAsType(source, R.id.tv_product_share_count, "field 'tvProductShareCount'", TextView.class);
    target.tvProductShareArrow = Utils.findRequiredViewAsType(source, R.id.tv_product_share_arrow, "field 'tvProductShareArrow'", TextView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailMiddleView target = this.target;
    // The target is read and cleared before the fields are nulled, so a second unbind call throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here, which drops the target's references to its
    // child views.
    target.viewDetailMiddle = null;
    target.ivProductShareArrow = null;
    target.rlProductMidTop = null;
    target.ivProductOrderShareAvatar = null;
    target.tvProductOrderShareName = null;
    target.tvProductOrderShareIntro = null;
    target.rlProductMidDetail = null;
    target.viewDetailMidBottom = null;
    target.rlDetailMidBottom = null;
    target.myGridView = null;
    target.tvProductOrderDate = null;
    target.tvProductShareCount = null;
    target.tvProductShareArrow = null;
    target.tvNoInfo = null;
  }
}
