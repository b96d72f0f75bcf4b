/*
 * ButterKnife binding for UserMaterialFragment. The constructor finds the pull-to-refresh list and
 * the loading view in the source view and assigns them to the fragment's fields. unbind clears
 * both.
 */
package com.pritefen.ui.material;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * Binds the list and loading view of the material layout.
 */
public class UserMaterialFragment_ViewBinding implements Unbinder {
  private UserMaterialFragment target;

  @UiThread
  public UserMaterialFragment_ViewBinding(UserMaterialFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type.
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    UserMaterialFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
