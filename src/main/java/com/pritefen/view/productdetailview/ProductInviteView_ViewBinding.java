/*
 * Connects ProductInviteView's eight view fields, covering the selector panel and the super panel,
 * to their layout ids, and nulls them on unbind. All lookups are required, so a missing id or a
 * wrong view class throws during binding.
 */
package com.pritefen.view.productdetailview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ProductInviteView_ViewBinding implements Unbinder {
  private ProductInviteView target;

  public ProductInviteView_ViewBinding(ProductInviteView target) {
    // The single-argument form uses the view itself as the tree that is searched.
    this(target, target);
  }

  public ProductInviteView_ViewBinding(ProductInviteView target, View source) {
    this.target = target;

    target.tvSelectorMain = Utils.findRequiredViewAsType(source, R.id.tv_selector_main, "field 'tvSelectorMain'", TextView.class);
    target.tvSelectorSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_selector_subtitle, "field 'tvSelectorSubtitle'", TextView.class);
    // rlSelectorBg and rlSuperBg have to be bound here before ProductInviteView sets its click
    // listeners, which happens right after binding in the constructor.
    target.rlSelectorBg = Utils.findRequiredViewAsType(source, R.id.rl_selector_bg, "field 'rlSelectorBg'", RelativeLayout.class);
    target.ivSuperImg = Utils.findRequiredViewAsType(source, R.id.iv_super_img, "field 'ivSuperImg'", ImageView.class);
    target.tvSuperMain = Utils.findRequiredViewAsType(source, R.id.tv_super_main, "field 'tvSuperMain'", TextView.class);
    target.tvSuperSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_super_subtitle, "field 'tvSuperSubtitle'", TextView.class);
    target.tvSuperTip = Utils.findRequiredViewAsType(source, R.id.tv_super_tip, "field 'tvSuperTip'", TextView.class);
    target.rlSuperBg = Utils.findRequiredViewAsType(source, R.id.rl_super_bg, "field 'rlSuperBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductInviteView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectorMain = null;
    target.tvSelectorSubtitle = null;
    target.rlSelectorBg = null;
    target.ivSuperImg = null;
    target.tvSuperMain = null;
    target.tvSuperSubtitle = null;
    target.tvSuperTip = null;
    target.rlSuperBg = null;
  }
}
