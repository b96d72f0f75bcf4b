/*
 * Fills the fourteen view fields of OrderDetailsHeaderView from its layout and nulls them again on
 * unbind. The header's own ButterKnife.bind call reaches the two-argument constructor with the
 * view as both target and source. Any missing id, or a view of the wrong class, throws
 * IllegalStateException with the quoted field name.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class OrderDetailsHeaderView_ViewBinding implements Unbinder {
  private OrderDetailsHeaderView target;

  /**
   * Uses the target as its own source, so the ids must sit inside the header's inflated layout.
   */
  public OrderDetailsHeaderView_ViewBinding(OrderDetailsHeaderView target) {
    this(target, target);
  }

  public OrderDetailsHeaderView_ViewBinding(OrderDetailsHeaderView target, View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTimeValue = Utils.findRequiredViewAsType(source, R.id.tvTimeValue, "field 'tvTimeValue'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The panel must be an IdentityCardVerificationView, since setIdentity and the list view call
    // into it through this field.
    target.verificationview = Utils.findRequiredViewAsType(source, R.id.verificationview, "field 'verificationview'", IdentityCardVerificationView.class);
    target.common_head_left_lay = Utils.findRequiredViewAsType(source, R.id.common_head_left_lay, "field 'common_head_left_lay'", FrameLayout.class);
    // These four fields are named differently from their ids, for example mTvType from tvType.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tvProvince, "field 'mTvProvince'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", TextView.class);
    target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tvDistrict, "field 'mTvDistrict'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsHeaderView target = this.target;
    // A second unbind throws, because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvTimeValue = null;
    target.tvName = null;
    target.rlLayout = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.verificationview = null;
    target.common_head_left_lay = null;
    target.mTvType = null;
    target.mTvProvince = null;
    target.mTvArea = null;
    target.mTvDistrict = null;
  }
}
