/*
 * Binds the four text views of a coupon message row to the fields of
 * MessageCenterAdapter.CouponViewHolder, and later clears them. The constructor looks up each view
 * by resource id in the inflated row, and CouponViewHolder calls it through ButterKnife.bind.
 * unbind first drops its holder reference and then sets every field to null, so it can succeed
 * only once for each binding.
 */
package com.pritefen.ui.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class MessageCenterAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.CouponViewHolder target;

  @UiThread
  public MessageCenterAdapter$CouponViewHolder_ViewBinding(MessageCenterAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that quotes the field string if the row has no view with
    // this id or the view is not a TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.CouponViewHolder target = this.target;
    // A second call ends here with an exception, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvAmount = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
