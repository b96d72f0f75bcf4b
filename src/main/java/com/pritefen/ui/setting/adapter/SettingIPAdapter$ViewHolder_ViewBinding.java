/*
 * Binds the ip_text label of one SettingIPAdapter row holder to its inflated row view and clears
 * that field on unbind. Calling unbind twice throws, because the first call clears the target.
 */
package com.pritefen.ui.setting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class SettingIPAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingIPAdapter.ViewHolder target;

  public SettingIPAdapter$ViewHolder_ViewBinding(SettingIPAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ipText = Utils.findRequiredViewAsType(source, R.id.ip_text, "field 'ipText'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingIPAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipText = null;
  }
}
