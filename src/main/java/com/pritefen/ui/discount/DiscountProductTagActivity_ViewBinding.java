/*
 * Fills the activity's five view fields from a root view, by default the window's decor view, and
 * clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails when
 * the id is absent or the view has another type, and names the field in its message.
 */
package com.pritefen.ui.discount;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

public class DiscountProductTagActivity_ViewBinding implements Unbinder {
  private DiscountProductTagActivity target;

  public DiscountProductTagActivity_ViewBinding(DiscountProductTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscountProductTagActivity_ViewBinding(DiscountProductTagActivity target, View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    DiscountProductTagActivity target = this.target;
    // A second unbind throws, since target is cleared the first time; nulling the fields
    // afterwards drops the activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.recyclerView = null;
    target.mLoadingView = null;
    target.tvNote = null;
    target.pullToRefresh = null;
  }
}
