/*
 * Binds the five views of a team message row, including the save button, to
 * MessageCenterAdapter.TeamViewHolder. The constructor finds each view by id in the inflated row
 * and throws if one is missing or has the wrong type. unbind clears its own reference first and
 * then sets every field to null, so only the first call succeeds.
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

public class MessageCenterAdapter$TeamViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.TeamViewHolder target;

  @UiThread
  public MessageCenterAdapter$TeamViewHolder_ViewBinding(MessageCenterAdapter.TeamViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // fillTeam changes this label and background and attaches the click listener on every bind.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.TeamViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvSave = null;
  }
}
