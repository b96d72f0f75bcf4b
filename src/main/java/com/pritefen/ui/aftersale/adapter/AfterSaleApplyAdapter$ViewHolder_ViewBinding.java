/*
 * Binds the picture row holder's image and delete-button fields to views found by id in a row
 * view. unbind nulls them and clears the target, so calling it twice throws an
 * IllegalStateException.
 */
package com.pritefen.ui.aftersale.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class AfterSaleApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AfterSaleApplyAdapter.ViewHolder target;

  public AfterSaleApplyAdapter$ViewHolder_ViewBinding(AfterSaleApplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view is of a different
    // class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AfterSaleApplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivDelete = null;
  }
}
