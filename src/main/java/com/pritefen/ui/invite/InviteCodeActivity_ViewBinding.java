/*
 * Binds InviteCodeActivity's four view fields to views found by id, and nulls them again on
 * unbind.
 */
package com.pritefen.ui.invite;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.common.view.CommonButton;
import com.pritefen.view.CommonHeadView;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here, naming the quoted
    // field in the message.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.edInviteCode = Utils.findRequiredViewAsType(source, R.id.ed_invite_code, "field 'edInviteCode'", EditText.class);
    target.btnInviteConfirm = Utils.findRequiredViewAsType(source, R.id.btn_invite_confirm, "field 'btnInviteConfirm'", CommonButton.class);
    target.tvJumpOut = Utils.findRequiredViewAsType(source, R.id.tv_jump_out, "field 'tvJumpOut'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.edInviteCode = null;
    target.btnInviteConfirm = null;
    target.tvJumpOut = null;
  }
}
