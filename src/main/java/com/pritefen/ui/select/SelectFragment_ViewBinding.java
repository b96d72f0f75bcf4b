/*
 * Fills SelectFragment's pull-to-refresh list, loading view and frame layout fields from the
 * inflated layout and clears them on unbind. The fragment's onCreateView creates it through
 * ButterKnife.bind and keeps it as its Unbinder.
 */
package com.pritefen.ui.select;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class SelectFragment_ViewBinding implements Unbinder {
  private SelectFragment target;

  public SelectFragment_ViewBinding(SelectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mLayoutFramelayout = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_framelayout, "field 'mLayoutFramelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectFragment target = this.target;
    // A second unbind throws. Otherwise the target reference is dropped before its fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
    target.mLayoutFramelayout = null;
  }
}
