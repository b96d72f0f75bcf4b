/*
 * Binds a VIPMerchandiseAdapter.ViewHolder to a selectable row. The constructor looks up the name,
 * price, icon, select area and bottom line views and stores them on the holder, and unbind clears
 * the holder reference and all five fields.
 */
package com.pritefen.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class VIPMerchandiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VIPMerchandiseAdapter.ViewHolder target;

  public VIPMerchandiseAdapter$ViewHolder_ViewBinding(VIPMerchandiseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    // The field viewBottom is filled from the view with id viewLine, and it is kept as a plain
    // View, so no type cast is checked.
    target.viewBottom = Utils.findRequiredView(source, R.id.viewLine, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    VIPMerchandiseAdapter.ViewHolder target = this.target;
    // Once target is nulled, unbind cannot run again without throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.ivIcon = null;
    target.llSelect = null;
    target.viewBottom = null;
  }
}
