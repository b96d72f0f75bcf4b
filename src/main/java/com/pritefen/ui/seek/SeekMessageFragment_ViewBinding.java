/*
 * Binds the pull-to-refresh list and the loading view of SeekMessageFragment by id under the
 * inflated root. unbind clears both fields, and the fragment calls it from onDestroyView.
 */
package com.pritefen.ui.seek;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class SeekMessageFragment_ViewBinding implements Unbinder {
  private SeekMessageFragment target;

  public SeekMessageFragment_ViewBinding(SeekMessageFragment target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    SeekMessageFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
