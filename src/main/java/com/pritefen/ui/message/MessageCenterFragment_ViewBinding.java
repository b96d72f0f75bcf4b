/*
 * Looks up the fragment's pull-to-refresh list and loading view in the inflated layout and assigns
 * them to its fields; unbind nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.pritefen.ui.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshPagingListView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MessageCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefresh = null;
    target.loadingView = null;
  }
}
