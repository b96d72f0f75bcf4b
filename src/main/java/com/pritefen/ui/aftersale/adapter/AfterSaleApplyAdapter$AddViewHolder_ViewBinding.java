/*
 * Binds the add-picture row holder's image and description fields to views found by id in a row
 * view. unbind nulls those fields, and a second unbind throws because the target has already been
 * cleared.
 */
package com.pritefen.ui.aftersale.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class AfterSaleApplyAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private AfterSaleApplyAdapter.AddViewHolder target;

  public AfterSaleApplyAdapter$AddViewHolder_ViewBinding(AfterSaleApplyAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so the row layout must contain both ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleApplyAdapter.AddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvDesc = null;
  }
}
