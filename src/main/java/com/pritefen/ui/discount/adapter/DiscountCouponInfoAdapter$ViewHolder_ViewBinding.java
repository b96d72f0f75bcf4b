/*
 * Copies each view of a coupon list row into the matching DiscountCouponInfoAdapter.ViewHolder
 * field, and later clears those fields again. The constructor looks up every view by id under the
 * given row root and casts it to the field's type. Each binding can be unbound only once.
 */
package com.pritefen.ui.discount.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class DiscountCouponInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private DiscountCouponInfoAdapter.ViewHolder target;

  public DiscountCouponInfoAdapter$ViewHolder_ViewBinding(DiscountCouponInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. ButterKnife's Utils raises an IllegalStateException that names the
    // quoted field when the id is absent under source or the view has another type, so the row
    // layout must hold all thirteen ids with these classes.
    target.tvDiscountUnit = Utils.findRequiredViewAsType(source, R.id.tv_discount_unit, "field 'tvDiscountUnit'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.tvDiscountType = Utils.findRequiredViewAsType(source, R.id.tv_discount_type, "field 'tvDiscountType'", TextView.class);
    target.tvDiscountInfo = Utils.findRequiredViewAsType(source, R.id.tv_discount_info, "field 'tvDiscountInfo'", TextView.class);
    target.iv_discount_tag = Utils.findRequiredViewAsType(source, R.id.iv_discount_tag, "field 'iv_discount_tag'", ImageView.class);
    target.ivDiscountDateTag = Utils.findRequiredViewAsType(source, R.id.iv_discount_date_tag, "field 'ivDiscountDateTag'", ImageView.class);
    // The ll_discount_bg view is cast to RelativeLayout, while ll_discount_right below is cast to
    // LinearLayout, so the layout must declare each with that class.
    target.llDiscountBg = Utils.findRequiredViewAsType(source, R.id.ll_discount_bg, "field 'llDiscountBg'", RelativeLayout.class);
    target.itemDiscountCouponLayout = Utils.findRequiredViewAsType(source, R.id.item_discount_coupon_layout, "field 'itemDiscountCouponLayout'", RelativeLayout.class);
    target.ivInvalidIcon = Utils.findRequiredViewAsType(source, R.id.iv_invalid_icon, "field 'ivInvalidIcon'", ImageView.class);
    target.tvGotoUse = Utils.findRequiredViewAsType(source, R.id.tv_goto_use, "field 'tvGotoUse'", TextView.class);
    target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tvDiscountTitle'", TextView.class);
    target.rlDiscountLeft = Utils.findRequiredViewAsType(source, R.id.rl_discount_left, "field 'rlDiscountLeft'", RelativeLayout.class);
    target.llDiscountright = Utils.findRequiredViewAsType(source, R.id.ll_discount_right, "field 'llDiscountright'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled. Nulling it first
    // makes any later unbind call hit the exception.
    DiscountCouponInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references any view of the row.
    target.tvDiscountUnit = null;
    target.tvDiscountAmount = null;
    target.tvDiscountType = null;
    target.tvDiscountInfo = null;
    target.iv_discount_tag = null;
    target.ivDiscountDateTag = null;
    target.llDiscountBg = null;
    target.itemDiscountCouponLayout = null;
    target.ivInvalidIcon = null;
    target.tvGotoUse = null;
    target.tvDiscountTitle = null;
    target.rlDiscountLeft = null;
    target.llDiscountright = null;
  }
}
