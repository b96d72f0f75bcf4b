/*
 * Binds the VIP screen's head view, list and loading view by id into the activity's fields, and
 * nulls them on unbind.
 */
package com.pritefen.ui.rights;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class MyVipManagerActivity_ViewBinding implements Unbinder {
  private MyVipManagerActivity target;

  public MyVipManagerActivity_ViewBinding(MyVipManagerActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyVipManagerActivity_ViewBinding(MyVipManagerActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes the lookup fail at once.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_team_info, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MyVipManagerActivity target = this.target;
    // Unbinding twice throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
  }
}
