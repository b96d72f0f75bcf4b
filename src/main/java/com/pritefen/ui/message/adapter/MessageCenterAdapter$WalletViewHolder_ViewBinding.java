/*
 * Binds the time, image, title and description views of a wallet message row to
 * MessageCenterAdapter.WalletViewHolder. The constructor resolves each view by id in the inflated
 * row and throws if a view is missing or of the wrong type. unbind sets its target to null before
 * it clears the fields, so the binding cannot be used again.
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

public class MessageCenterAdapter$WalletViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.WalletViewHolder target;

  @UiThread
  public MessageCenterAdapter$WalletViewHolder_ViewBinding(MessageCenterAdapter.WalletViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The image is a SimpleDraweeView, the type that fillCommonMsg hands to ImageLoader.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.WalletViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
