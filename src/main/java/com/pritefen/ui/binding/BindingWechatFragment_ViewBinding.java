/*
 * Connects BindingWechatFragment's mBindingBtn field to the CommonButton with id
 * binding_wechat_btn in an inflated view, and clears it again in unbind.
 */
package com.pritefen.ui.binding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.common.view.CommonButton;

public class BindingWechatFragment_ViewBinding implements Unbinder {
  private BindingWechatFragment target;

  public BindingWechatFragment_ViewBinding(BindingWechatFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the view has no such id or it is not a CommonButton; the
    // quoted field name appears in that message.
    target.mBindingBtn = Utils.findRequiredViewAsType(source, R.id.binding_wechat_btn, "field 'mBindingBtn'", CommonButton.class);
  }

  @Override
  public void unbind() {
    BindingWechatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above instead of clearing
    // twice.
    this.target = null;

    target.mBindingBtn = null;
  }
}
