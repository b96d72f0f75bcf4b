/*
 * Binds SubjectDetailActivity's view fields: the constructor finds five views by id under a root
 * view, checks their types and stores them in the activity, and unbind sets those fields back to
 * null. The one-argument constructor uses the window's decor view as that root. A second unbind
 * throws because the target reference is already cleared.
 */
package com.pritefen.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.PromotionTitleView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
  private SubjectDetailActivity target;

  public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.promotionTitleView = Utils.findRequiredViewAsType(source, R.id.promotionTitleView, "field 'promotionTitleView'", PromotionTitleView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a repeated call hits the
    // IllegalStateException above.
    this.target = null;

    target.recyclerView = null;
    target.pullToRefresh = null;
    target.loadingView = null;
    target.promotionTitleView = null;
    target.rlRoot = null;
  }
}
