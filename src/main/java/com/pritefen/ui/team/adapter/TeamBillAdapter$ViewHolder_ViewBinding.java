/*
 * Binds the seven view fields of TeamBillAdapter's row holder to the views with those ids in an
 * inflated row, and clears them again on unbind. The constructor fills every field from source.
 * unbind drops its target reference before clearing the fields, so a second unbind throws
 * IllegalStateException.
 */
package com.pritefen.ui.team.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class TeamBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamBillAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type; the quoted
   * field name is used in that error.
   */
  public TeamBillAdapter$ViewHolder_ViewBinding(TeamBillAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mBillLeftText = Utils.findRequiredViewAsType(source, R.id.bill_left_tv, "field 'mBillLeftText'", TextView.class);
    target.mBillDingdanText = Utils.findRequiredViewAsType(source, R.id.bill_dingdan_tv, "field 'mBillDingdanText'", TextView.class);
    target.mBillZongliushuiText = Utils.findRequiredViewAsType(source, R.id.bill_zongliushui_tv, "field 'mBillZongliushuiText'", TextView.class);
    target.mBillBtnLayout = Utils.findRequiredViewAsType(source, R.id.bill_btn_layout, "field 'mBillBtnLayout'", LinearLayout.class);
    target.billDateText = Utils.findRequiredViewAsType(source, R.id.bill_date_tv, "field 'billDateText'", TextView.class);
    target.billBtnText = Utils.findRequiredViewAsType(source, R.id.bill_btn_tv, "field 'billBtnText'", TextView.class);
    target.billLayout = Utils.findRequiredViewAsType(source, R.id.bill_layout, "field 'billLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamBillAdapter.ViewHolder target = this.target;
    // The null target marks a binding that is already cleared, so repeating unbind fails instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBillLeftText = null;
    target.mBillDingdanText = null;
    target.mBillZongliushuiText = null;
    target.mBillBtnLayout = null;
    target.billDateText = null;
    target.billBtnText = null;
    target.billLayout = null;
  }
}
