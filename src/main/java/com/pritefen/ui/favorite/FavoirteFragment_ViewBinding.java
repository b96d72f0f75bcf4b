/*
 * Generated ButterKnife binding for FavoirteFragment. The constructor finds the pull-to-refresh
 * list and the loading view in the inflated layout and assigns them to the fragment's
 * package-private fields. unbind nulls both so the fragment no longer holds them.
 */
package com.pritefen.ui.favorite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class FavoirteFragment_ViewBinding implements Unbinder {
  private FavoirteFragment target;

  @UiThread
  public FavoirteFragment_ViewBinding(FavoirteFragment target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoirteFragment target = this.target;
    // Calling unbind twice throws; the fragment's onDestroyView calls it once per view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
