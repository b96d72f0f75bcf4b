/*
 * Connects ProductSelectorInviteView's five view fields to their layout ids, and clears them on
 * unbind. Every id is required, so binding fails at once if the layout lacks one.
 */
package com.pritefen.view.productdetailview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ProductSelectorInviteView_ViewBinding implements Unbinder {
  private ProductSelectorInviteView target;

  public ProductSelectorInviteView_ViewBinding(ProductSelectorInviteView target) {
    // The view is both the receiver and the tree that is searched.
    this(target, target);
  }

  public ProductSelectorInviteView_ViewBinding(ProductSelectorInviteView target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSvipMain = Utils.findRequiredViewAsType(source, R.id.tv_svip_main, "field 'tvSvipMain'", TextView.class);
    target.tvSvipAmount = Utils.findRequiredViewAsType(source, R.id.tv_svip_amount, "field 'tvSvipAmount'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    // rlRoot is the rl_root child inside the inflated layout, and it is the view that setData
    // shows or hides.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductSelectorInviteView target = this.target;
    // Only one unbind is allowed, and the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvSvipMain = null;
    target.tvSvipAmount = null;
    target.rlShare = null;
    target.rlRoot = null;
  }
}
