/*
 * Connects TaskOrderDetailsFragment's list, loading view, layout and sum view fields to views in
 * the inflated fragment layout. ButterKnife.bind in onCreateView creates this binding, and
 * onDestroyView clears it through unbind.
 */
package com.pritefen.ui.tasktimelimit;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MarketSumView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class TaskOrderDetailsFragment_ViewBinding implements Unbinder {
  private TaskOrderDetailsFragment target;

  public TaskOrderDetailsFragment_ViewBinding(TaskOrderDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so the
    // fragment layout must contain all four views.
    target.mPulltorefreshListview = Utils.findRequiredViewAsType(source, R.id.pulltorefreshpaginglistview, "field 'mPulltorefreshListview'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mLayoutFramelayout = Utils.findRequiredViewAsType(source, R.id.layout_framelayout, "field 'mLayoutFramelayout'", RelativeLayout.class);
    target.mMarketSumView = Utils.findRequiredViewAsType(source, R.id.marketSumView, "field 'mMarketSumView'", MarketSumView.class);
  }

  @Override
  public void unbind() {
    TaskOrderDetailsFragment target = this.target;
    // Calling unbind twice throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, any later callback that reads them, such as a complete method
    // arriving after onDestroyView, finds null.
    target.mPulltorefreshListview = null;
    target.mLoadingView = null;
    target.mLayoutFramelayout = null;
    target.mMarketSumView = null;
  }
}
