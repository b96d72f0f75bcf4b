/*
 * Binds the three view fields of SeekFragment to views found by id under the given root, and
 * clears those fields again on unbind so the fragment stops holding its views.
 */
package com.pritefen.ui.seek;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHomeHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class SeekFragment_ViewBinding implements Unbinder {
  private SeekFragment target;

  public SeekFragment_ViewBinding(SeekFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted string
    // names the field in that error.
    target.mMainHead = Utils.findRequiredViewAsType(source, R.id.main_seek_head, "field 'mMainHead'", CommonHomeHeadView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    SeekFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainHead = null;
    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
