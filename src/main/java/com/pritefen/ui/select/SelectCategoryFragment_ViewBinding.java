/*
 * Binds the fragment's three view fields: the constructor looks each id up in the inflated root
 * and casts it, failing if a view is missing or of the wrong type, and unbind sets them back to
 * null.
 */
package com.pritefen.ui.select;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class SelectCategoryFragment_ViewBinding implements Unbinder {
  private SelectCategoryFragment target;

  public SelectCategoryFragment_ViewBinding(SelectCategoryFragment target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mLayoutFramelayout = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_framelayout, "field 'mLayoutFramelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectCategoryFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
    target.mLayoutFramelayout = null;
  }
}
