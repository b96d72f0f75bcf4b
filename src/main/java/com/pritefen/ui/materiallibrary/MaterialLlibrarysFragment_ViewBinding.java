/*
 * ButterKnife binding that looks up the fragment's three views in the inflated layout and clears
 * them again on unbind.
 */
package com.pritefen.ui.materiallibrary;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class MaterialLlibrarysFragment_ViewBinding implements Unbinder {
  private MaterialLlibrarysFragment target;

  public MaterialLlibrarysFragment_ViewBinding(MaterialLlibrarysFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has a
    // different type.
    target.mPulltorefreshListview = Utils.findRequiredViewAsType(source, R.id.pulltorefreshpaginglistview, "field 'mPulltorefreshListview'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mLayoutFramelayout = Utils.findRequiredViewAsType(source, R.id.layout_framelayout, "field 'mLayoutFramelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MaterialLlibrarysFragment target = this.target;
    // A second unbind fails with IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPulltorefreshListview = null;
    target.mLoadingView = null;
    target.mLayoutFramelayout = null;
  }
}
