/*
 * Finds four child views of a HomeManagerFragment's root by resource id and stores each in the
 * matching fragment field; unbind later nulls them and may run only once.
 */
package com.pritefen.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.ui.home.view.HomeTitleView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

public class HomeManagerFragment_ViewBinding implements Unbinder {
  private HomeManagerFragment target;

  public HomeManagerFragment_ViewBinding(HomeManagerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the given class, and the quoted
    // field name appears in that error.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", HomeTitleView.class);
  }

  @Override
  public void unbind() {
    HomeManagerFragment target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.pullToRefresh = null;
    target.titleView = null;
  }
}
