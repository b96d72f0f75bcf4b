/*
 * Binds the time, image, title and description views of a task message row to
 * MessageCenterAdapter.TaskViewHolder. The constructor finds each view by id in the inflated row
 * and requires it to be present and of the right type. unbind clears its target reference and then
 * sets each field to null, and a repeated call throws.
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

public class MessageCenterAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.TaskViewHolder target;

  @UiThread
  public MessageCenterAdapter$TaskViewHolder_ViewBinding(MessageCenterAdapter.TaskViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The image must be a SimpleDraweeView, because fillCommonMsg passes it to ImageLoader.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.TaskViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
