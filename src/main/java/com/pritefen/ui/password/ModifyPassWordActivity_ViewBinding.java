/*
 * Looks up the four view fields of ModifyPassWordActivity by id under a root view and clears them
 * on unbind.
 */
package com.pritefen.ui.password;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.PassWordView;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor, nulled by unbind.
   */
  private ModifyPassWordActivity target;

  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    // Uses the activity window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target, View source) {
    this.target = target;

    // The header is looked up under common_head_view here, not input_modify_head_view, even though
    // all three screens use the same layout resource.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", PassWordView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are cleared.
    ModifyPassWordActivity target = this.target;
    // Unbinding an already cleared binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.tvTitle = null;
    target.passwordInput = null;
    target.tvConfirm = null;
  }
}
