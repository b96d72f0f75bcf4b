/*
 * ButterKnife binding that finds the fragment's paging list and loading view in its layout, and
 * nulls both fields again on unbind.
 */
package com.pritefen.ui.materiallibrary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class MaterialLlibrarysPublishFragment_ViewBinding implements Unbinder {
  private MaterialLlibrarysPublishFragment target;

  public MaterialLlibrarysPublishFragment_ViewBinding(MaterialLlibrarysPublishFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mPulltorefreshListview = Utils.findRequiredViewAsType(source, R.id.pulltorefreshpaginglistview, "field 'mPulltorefreshListview'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MaterialLlibrarysPublishFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPulltorefreshListview = null;
    target.mLoadingView = null;
  }
}
