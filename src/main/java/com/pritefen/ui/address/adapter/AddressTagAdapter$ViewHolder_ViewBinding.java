/*
 * Binds the single tag text view of AddressTagAdapter's holder, and unbind clears it; a second
 * unbind throws IllegalStateException.
 */
package com.pritefen.ui.address.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class AddressTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressTagAdapter.ViewHolder target;

  public AddressTagAdapter$ViewHolder_ViewBinding(AddressTagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTagText = Utils.findRequiredViewAsType(source, R.id.product_tag_tv, "field 'mTagText'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagText = null;
  }
}
