/*
 * Fills HomeAllClassDialog's gridView and ll_arrow from the source view using required lookups.
 * Each lookup throws, naming the field, if its id is missing or the view has another type. No
 * listener is added here, because the dialog wires ll_arrow itself after binding. unbind nulls
 * both fields and refuses a second call.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class HomeAllClassDialog_ViewBinding implements Unbinder {
  private HomeAllClassDialog target;

  public HomeAllClassDialog_ViewBinding(HomeAllClassDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeAllClassDialog_ViewBinding(HomeAllClassDialog target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.ll_arrow = Utils.findRequiredViewAsType(source, R.id.ll_arrow, "field 'll_arrow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeAllClassDialog target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.ll_arrow = null;
  }
}
