/*
 * Binds GoldInfoActivity's head view, paged list and loading view fields to views found by id, and
 * clears them again on unbind.
 */
package com.pritefen.ui.gold;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class GoldInfoActivity_ViewBinding implements Unbinder {
  private GoldInfoActivity target;

  public GoldInfoActivity_ViewBinding(GoldInfoActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoldInfoActivity_ViewBinding(GoldInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_gold_income_out, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    GoldInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
  }
}
