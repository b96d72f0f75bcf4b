/*
 * Connects a MySelectAdapter.CategoryViewHolder to the views of its row: the constructor finds the
 * category name text and the category layout under source and stores them in the holder, and
 * unbind sets both fields and its own target to null.
 */
package com.pritefen.ui.myselect.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class MySelectAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private MySelectAdapter.CategoryViewHolder target;

  public MySelectAdapter$CategoryViewHolder_ViewBinding(MySelectAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    target.mNameText = Utils.findRequiredViewAsType(source, R.id.selection_category_name_tv, "field 'mNameText'", TextView.class);
    target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.selection_category_layout, "field 'mCategoryLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MySelectAdapter.CategoryViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameText = null;
    target.mCategoryLayout = null;

    this.target = null;
  }
}
