/*
 * Copies the search box and its surrounding layout from a view tree into a
 * LocationCityHeaderView's fields, looking each up by id and casting it to the expected type.
 * unbind clears those fields and may run only once per binding.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class LocationCityHeaderView_ViewBinding implements Unbinder {
  private LocationCityHeaderView target;

  public LocationCityHeaderView_ViewBinding(LocationCityHeaderView target) {
    this(target, target);
  }

  public LocationCityHeaderView_ViewBinding(LocationCityHeaderView target, View source) {
    this.target = target;

    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LocationCityHeaderView target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.searchLayout = null;
  }
}
