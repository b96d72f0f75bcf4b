/*
 * Binds the ten view fields of InvitedItemInfoView to their layout ids and later clears them. The
 * constructor looks up each id in source and casts it to the field's type. unbind nulls the fields
 * and may run only once.
 */
package com.pritefen.ui.rights.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class InvitedItemInfoView_ViewBinding implements Unbinder {
  private InvitedItemInfoView target;

  public InvitedItemInfoView_ViewBinding(InvitedItemInfoView target) {
    // The one-argument form uses the view itself as the tree to search.
    this(target, target);
  }

  public InvitedItemInfoView_ViewBinding(InvitedItemInfoView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has another type. Layout ids and field types must therefore stay in step.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvInvitedStatus = Utils.findRequiredViewAsType(source, R.id.tv_invited_status, "field 'tvInvitedStatus'", TextView.class);
    target.tvInvitedNum = Utils.findRequiredViewAsType(source, R.id.tv_invited_num, "field 'tvInvitedNum'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitedItemInfoView target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding marks itself done before it releases
    // the views.
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvDate = null;
    target.ivArrow = null;
    target.tvInvitedStatus = null;
    target.tvInvitedNum = null;
    target.rlRight = null;
    target.rlRoot = null;
    target.ivLevel = null;
    target.tvLevel = null;
  }
}
