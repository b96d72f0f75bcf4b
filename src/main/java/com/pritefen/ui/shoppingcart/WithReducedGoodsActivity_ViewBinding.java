package com.pritefen.ui.shoppingcart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

public class WithReducedGoodsActivity_ViewBinding implements Unbinder {
  private WithReducedGoodsActivity target;

  /**
   * Uses the window's decor view as the root, so the ids are found anywhere in the activity's
   * layout.
   */
  public WithReducedGoodsActivity_ViewBinding(WithReducedGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup must succeed and match the given class, or binding fails with an error naming the
   * field.
   */
  public WithReducedGoodsActivity_ViewBinding(WithReducedGoodsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.with_reduce_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.with_reduce_pullToRefresh, "field 'refreshView'", PullToRefreshView.class);
  }

  /**
   * May run only once: a second call finds target cleared and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    WithReducedGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}
