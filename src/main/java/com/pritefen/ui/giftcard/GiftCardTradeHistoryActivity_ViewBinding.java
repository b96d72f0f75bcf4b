/*
 * Fills the activity's three view fields by id from a root view and sets them back to null in
 * unbind. The quoted field names serve as descriptions in the error raised when a lookup fails.
 */
package com.pritefen.ui.giftcard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class GiftCardTradeHistoryActivity_ViewBinding implements Unbinder {
  private GiftCardTradeHistoryActivity target;

  public GiftCardTradeHistoryActivity_ViewBinding(GiftCardTradeHistoryActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public GiftCardTradeHistoryActivity_ViewBinding(GiftCardTradeHistoryActivity target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists or it has another type.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.pagingListView, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    GiftCardTradeHistoryActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
  }
}
