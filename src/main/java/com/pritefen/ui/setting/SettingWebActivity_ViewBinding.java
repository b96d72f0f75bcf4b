/*
 * Binds the four view fields of SettingWebActivity by id and clears them again. Each binding
 * constructor looks up its view in the given root and casts it to the field's type. unbind nulls
 * the fields and drops the target, so a binding can be released once.
 */
package com.pritefen.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;

public class SettingWebActivity_ViewBinding implements Unbinder {
  private SettingWebActivity target;

  public SettingWebActivity_ViewBinding(SettingWebActivity target) {
    // The one-argument form uses the activity's window decor view as the search root, so it must
    // run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public SettingWebActivity_ViewBinding(SettingWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from the layout, so the layout and these fields must stay in step.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edURL, "field 'editText'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    SettingWebActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.rlRoot = null;
    target.editText = null;
    target.button = null;
  }
}
