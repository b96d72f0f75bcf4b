/*
 * Connects TaskOrderDetailsActivity's header and container fields to views in its layout, and
 * clears them again on unbind.
 */
package com.pritefen.ui.tasktimelimit;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonTabHeadView;

public class TaskOrderDetailsActivity_ViewBinding implements Unbinder {
  private TaskOrderDetailsActivity target;

  public TaskOrderDetailsActivity_ViewBinding(TaskOrderDetailsActivity target) {
    // Looks the views up from the window's decor view, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TaskOrderDetailsActivity_ViewBinding(TaskOrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // field name in quotes appears in that error.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", CommonTabHeadView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.details_activity_root_layout, "field 'mRootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TaskOrderDetailsActivity target = this.target;
    // A second unbind call throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mRootLayout = null;
  }
}
