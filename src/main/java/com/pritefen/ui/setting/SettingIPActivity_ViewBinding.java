/*
 * Binds the three views SettingIPActivity needs: the address list, the text field for a custom
 * address and its button. The one-argument constructor searches the window's decor view, and
 * unbind nulls the three fields and throws IllegalStateException if it is called again.
 */
package com.pritefen.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class SettingIPActivity_ViewBinding implements Unbinder {
  private SettingIPActivity target;

  public SettingIPActivity_ViewBinding(SettingIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingIPActivity_ViewBinding(SettingIPActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is missing or its view has the
    // wrong class.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.setintBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'setintBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SettingIPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.edit = null;
    target.setintBtn = null;
  }
}
