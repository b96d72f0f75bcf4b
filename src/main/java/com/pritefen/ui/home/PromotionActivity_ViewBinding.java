/*
 * Binds four required views of a PromotionActivity into its fields and clears them again. The
 * one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * constructor looks up each id under the given source and fails if a view is absent or has the
 * wrong type. unbind nulls the fields and may run only once.
 */
package com.pritefen.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.PromotionTitleView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  public PromotionActivity_ViewBinding(PromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionActivity_ViewBinding(PromotionActivity target, View source) {
    this.target = target;

    target.promotionTitleView = Utils.findRequiredViewAsType(source, R.id.promotionTitleView, "field 'promotionTitleView'", PromotionTitleView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    PromotionActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionTitleView = null;
    target.pullToRefresh = null;
    target.recyclerView = null;
    target.loadingView = null;
  }
}
