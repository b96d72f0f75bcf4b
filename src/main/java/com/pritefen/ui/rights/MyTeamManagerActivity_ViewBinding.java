/*
 * Looks up the activity's three bound views by id, stores them in its fields, and clears those
 * fields again on unbind.
 */
package com.pritefen.ui.rights;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class MyTeamManagerActivity_ViewBinding implements Unbinder {
  private MyTeamManagerActivity target;

  public MyTeamManagerActivity_ViewBinding(MyTeamManagerActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamManagerActivity_ViewBinding(MyTeamManagerActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_team_info, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
  }

  @Override
  public void unbind() {
    MyTeamManagerActivity target = this.target;
    // A second unbind call fails instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mLoadingView = null;
    target.mPullToRefreshPagingListView = null;
  }
}
