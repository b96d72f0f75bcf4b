/*
 * Wires an OrderSucceedActivity to its layout: the constructor looks up the recycler list, the
 * pull-to-refresh container and the common header by id and stores them in the activity's fields,
 * and unbind clears those fields again.
 */
package com.pritefen.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

public class OrderSucceedActivity_ViewBinding implements Unbinder {
  private OrderSucceedActivity target;

  public OrderSucceedActivity_ViewBinding(OrderSucceedActivity target) {
    // With no explicit root, the search starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSucceedActivity_ViewBinding(OrderSucceedActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'mCommonHeaderView'", CommonHeadView.class);
  }

  @Override
  public void unbind() {
    OrderSucceedActivity target = this.target;
    // unbind may run only once; a second call fails fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefresh = null;
    target.mCommonHeaderView = null;
  }
}
