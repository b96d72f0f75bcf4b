/*
 * Connects each view field of ProductSelectDetailNewActivity to its view by id and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up all twelve ids in the given source and assigns them, and Utils.findRequiredViewAsType fails
 * on a missing or mistyped view. unbind nulls the same fields and can succeed only once per
 * binding.
 */
package com.pritefen.ui.product.productuseless;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.ProductDetailBottomView;

public class ProductSelectDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProductSelectDetailNewActivity target;

  @UiThread
  public ProductSelectDetailNewActivity_ViewBinding(ProductSelectDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSelectDetailNewActivity_ViewBinding(ProductSelectDetailNewActivity target,
      View source) {
    this.target = target;

    // Each lookup names its field in the message, so a failure points at the layout id that is
    // missing or of another type.
    target.llTopLeft = Utils.findRequiredViewAsType(source, R.id.ll_top_left, "field 'llTopLeft'", LinearLayout.class);
    target.tabProduct = Utils.findRequiredViewAsType(source, R.id.tab_product, "field 'tabProduct'", TabLayout.class);
    target.ivBuyProduct = Utils.findRequiredViewAsType(source, R.id.iv_buy_product, "field 'ivBuyProduct'", ImageView.class);
    target.ivShareProduct = Utils.findRequiredViewAsType(source, R.id.iv_share_product, "field 'ivShareProduct'", ImageView.class);
    target.rlShareProduct = Utils.findRequiredViewAsType(source, R.id.rl_share_product, "field 'rlShareProduct'", RelativeLayout.class);
    target.rlProductDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_product_detail_bottom, "field 'rlProductDetailBottom'", RelativeLayout.class);
    target.productDetailsRootLayout = Utils.findRequiredViewAsType(source, R.id.product_details_root_layout, "field 'productDetailsRootLayout'", FrameLayout.class);
    target.rlTopGuide = Utils.findRequiredViewAsType(source, R.id.rl_top_guide, "field 'rlTopGuide'", RelativeLayout.class);
    target.viewProductDetailBottom = Utils.findRequiredViewAsType(source, R.id.view_product_detail_bottom, "field 'viewProductDetailBottom'", ProductDetailBottomView.class);
    target.rlProductSoldOut = Utils.findRequiredViewAsType(source, R.id.rl_product_sold_out, "field 'rlProductSoldOut'", RelativeLayout.class);
    target.ivProductBack = Utils.findRequiredViewAsType(source, R.id.iv_product_back, "field 'ivProductBack'", ImageView.class);
    target.tvSoldOutNote = Utils.findRequiredViewAsType(source, R.id.tv_sold_out_note, "field 'tvSoldOutNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSelectDetailNewActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopLeft = null;
    target.tabProduct = null;
    target.ivBuyProduct = null;
    target.ivShareProduct = null;
    target.rlShareProduct = null;
    target.rlProductDetailBottom = null;
    target.productDetailsRootLayout = null;
    target.rlTopGuide = null;
    target.viewProductDetailBottom = null;
    target.rlProductSoldOut = null;
    target.ivProductBack = null;
    target.tvSoldOutNote = null;
  }
}
