/*
 * Binds the list and loading views of RevenueDetailsActivity by id, then sets both to null on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches the given source view.
 */
package com.pritefen.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;

public class RevenueDetailsActivity_ViewBinding implements Unbinder {
  private RevenueDetailsActivity target;

  @UiThread
  public RevenueDetailsActivity_ViewBinding(RevenueDetailsActivity target) {
    // Searching the decor view only finds the layout's views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueDetailsActivity_ViewBinding(RevenueDetailsActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueDetailsActivity target = this.target;
    // A second unbind call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.loadingView = null;
  }
}
