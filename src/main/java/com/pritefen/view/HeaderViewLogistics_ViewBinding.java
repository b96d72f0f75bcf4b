/*
 * ButterKnife view binding for HeaderViewLogistics: it looks up each view field by id in the
 * inflated layout and assigns it, and unbind later sets those fields back to null.
 */
package com.pritefen.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class HeaderViewLogistics_ViewBinding implements Unbinder {
  private HeaderViewLogistics target;

  public HeaderViewLogistics_ViewBinding(HeaderViewLogistics target) {
    // Uses the target view itself as the root in which the ids are searched.
    this(target, target);
  }

  public HeaderViewLogistics_ViewBinding(HeaderViewLogistics target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout and the field types must match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderViewLogistics target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCompany = null;
    target.tvNum = null;
    target.tvCompanyName = null;
    target.tvLogisticsNum = null;
    target.tvStatus = null;
  }
}
