/*
 * Binds the three view fields of EvaluateOrderShareActivity: the constructor looks up each id in
 * the given root view and assigns it to the activity, and unbind nulls those fields and drops the
 * stored activity.
 */
package com.pritefen.ui.evaluate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class EvaluateOrderShareActivity_ViewBinding implements Unbinder {
  private EvaluateOrderShareActivity target;

  public EvaluateOrderShareActivity_ViewBinding(EvaluateOrderShareActivity target) {
    // With no root given, the views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateOrderShareActivity_ViewBinding(EvaluateOrderShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type, naming
    // the field in the message.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
  }

  @Override
  public void unbind() {
    EvaluateOrderShareActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mLoadingView = null;
    target.mPullToRefresh = null;
  }
}
