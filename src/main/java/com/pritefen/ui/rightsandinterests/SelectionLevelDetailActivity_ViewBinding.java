/*
 * Binds the header view and the detail image view into SelectionLevelDetailActivity's fields by
 * resource id. unbind later nulls those fields and drops the reference to the activity. Each
 * instance can be unbound once.
 */
package com.pritefen.ui.rightsandinterests;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.CommonHeadView;

public class SelectionLevelDetailActivity_ViewBinding implements Unbinder {
  private SelectionLevelDetailActivity target;

  @UiThread
  public SelectionLevelDetailActivity_ViewBinding(SelectionLevelDetailActivity target) {
    // With no root given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectionLevelDetailActivity_ViewBinding(SelectionLevelDetailActivity target, View source) {
    this.target = target;

    // The field description in quotes names the field in the exception that ButterKnife throws
    // when the view is missing or has another type.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mRightsSelectionLevelDetailImg = Utils.findRequiredViewAsType(source, R.id.rights_selection_level_detailImg, "field 'mRightsSelectionLevelDetailImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    SelectionLevelDetailActivity target = this.target;
    // The reference is cleared in the next step, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mRightsSelectionLevelDetailImg = null;
  }
}
