/*
 * Binds the recycler view, refresh layout and loading view fields of PracticeTaskActivity by id,
 * and clears them again on unbind.
 */
package com.pritefen.ui.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

public class PracticeTaskActivity_ViewBinding implements Unbinder {
  private PracticeTaskActivity target;

  @UiThread
  public PracticeTaskActivity_ViewBinding(PracticeTaskActivity target) {
    // The views are looked up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeTaskActivity_ViewBinding(PracticeTaskActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has a different
    // type, so the layout must contain all three ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeTaskActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared; the views themselves are left untouched.
    target.recyclerView = null;
    target.pullToRefresh = null;
    target.loading_view = null;
  }
}
