/*
 * Binds the time, image, title and description views of a reminder message row to
 * MessageCenterAdapter.RemindViewHolder. The constructor resolves each view by id from the
 * inflated row and throws if one is missing. unbind sets every field to null after clearing its
 * own target reference, so the holder stops pointing at the row's views.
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

public class MessageCenterAdapter$RemindViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.RemindViewHolder target;

  @UiThread
  public MessageCenterAdapter$RemindViewHolder_ViewBinding(MessageCenterAdapter.RemindViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The image must be a SimpleDraweeView, which is the type fillCommonMsg loads into.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.RemindViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
