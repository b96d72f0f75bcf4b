/*
 * Fills the three @BindView fields of InviteSelectorWebActivity from the layout and clears them on
 * unbind. Lookups start at the decor view unless a root view is passed in, and each lookup throws,
 * naming the field, when a view is missing or has the wrong type. Because unbind clears target, a
 * second unbind fails with IllegalStateException.
 */
package com.pritefen.ui.inviteselector;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;

public class InviteSelectorWebActivity_ViewBinding implements Unbinder {
  private InviteSelectorWebActivity target;

  @UiThread
  public InviteSelectorWebActivity_ViewBinding(InviteSelectorWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteSelectorWebActivity_ViewBinding(InviteSelectorWebActivity target, View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteSelectorWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.rlRoot = null;
    target.tvInvite = null;
  }
}
