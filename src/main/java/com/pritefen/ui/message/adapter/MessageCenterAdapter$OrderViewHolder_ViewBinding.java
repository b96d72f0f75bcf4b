/*
 * Binds the time, image, title and description views of an order message row to
 * MessageCenterAdapter.OrderViewHolder, and unbinds them. The constructor finds each view by id in
 * the inflated row, and unbind releases them by setting the fields to null. unbind clears its own
 * target reference before touching the fields, so calling it again throws instead of silently
 * doing nothing.
 */
package com.pritefen.ui.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class MessageCenterAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.OrderViewHolder target;

  @UiThread
  public MessageCenterAdapter$OrderViewHolder_ViewBinding(MessageCenterAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The image is looked up as a SimpleDraweeView, because fillCommonMsg passes it to
    // ImageLoader.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.OrderViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
