/*
 * Binds the view fields of an address list row holder. The constructor looks up each view by id in
 * the inflated row; ButterKnife's required lookups throw if a view is absent or of the wrong type,
 * naming the field in the message. unbind nulls every field so the holder no longer references the
 * row's views.
 */
package com.pritefen.ui.address.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
    target.liDefalt = Utils.findRequiredViewAsType(source, R.id.liDefalt, "field 'liDefalt'", LinearLayout.class);
    target.ibEdit = Utils.findRequiredViewAsType(source, R.id.ibEdit, "field 'ibEdit'", ImageView.class);
    target.ibClear = Utils.findRequiredViewAsType(source, R.id.ibClear, "field 'ibClear'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    // The layout id here is ivDefalts while the field is ivDefalt; the quoted label names the
    // field, so a failed lookup reports ivDefalt.
    target.ivDefalt = Utils.findRequiredViewAsType(source, R.id.ivDefalts, "field 'ivDefalt'", ImageView.class);
    // Uses the untyped lookup because viewMask is declared as a plain View.
    target.viewMask = Utils.findRequiredView(source, R.id.viewMask, "field 'viewMask'");
    target.tvLocationExceed = Utils.findRequiredViewAsType(source, R.id.tvLocationExceed, "field 'tvLocationExceed'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.tvDefaultStatus = Utils.findRequiredViewAsType(source, R.id.tvDefaultStatus, "field 'tvDefaultStatus'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rlSelect, "field 'rlSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before clearing the fields, so a repeat call reaches the
    // check above.
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvTag = null;
    target.tvContent = null;
    target.tvDefault = null;
    target.liDefalt = null;
    target.ibEdit = null;
    target.ibClear = null;
    target.rlLayout = null;
    target.ivDefalt = null;
    target.viewMask = null;
    target.tvLocationExceed = null;
    target.ivSelect = null;
    target.tvDefaultStatus = null;
    target.rlSelect = null;
  }
}
