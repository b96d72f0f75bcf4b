/*
 * Connects the five view fields of SelectorOrderItemAdapter.ViewHolder to the views of an order
 * detail row, and nulls them again in unbind.
 */
package com.pritefen.ui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class SelectorOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as released.
   */
  private SelectorOrderItemAdapter.ViewHolder target;

  @UiThread
  public SelectorOrderItemAdapter$ViewHolder_ViewBinding(SelectorOrderItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or its view has another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorOrderItemAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvDate = null;
    target.llItem = null;
    target.rlRoot = null;
  }
}
