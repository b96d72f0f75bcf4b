/*
 * Binds the four row views of InviteAdapter.ViewHolder to views found by id in a row's root view,
 * and nulls them again on unbind. A second unbind throws IllegalStateException because the target
 * reference is cleared first.
 */
package com.pritefen.ui.invite.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class InviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteAdapter.ViewHolder target;

  public InviteAdapter$ViewHolder_ViewBinding(InviteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or the view has another
    // type, so the layout must contain all four ids.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInviteDates = Utils.findRequiredViewAsType(source, R.id.tvInviteDates, "field 'tvInviteDates'", TextView.class);
    target.tvInviteMoney = Utils.findRequiredViewAsType(source, R.id.tvInviteMoney, "field 'tvInviteMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.tvInviteDates = null;
    target.tvInviteMoney = null;
  }
}
