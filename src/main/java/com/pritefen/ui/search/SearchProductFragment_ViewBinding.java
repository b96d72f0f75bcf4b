/*
 * The constructor finds each of five views in source by id, casts it to the field's type and
 * stores it in the fragment; unbind nulls the same fields and drops the fragment.
 */
package com.pritefen.ui.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.ClearEditText;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * Fills the fragment's view fields from the inflated layout and clears them on unbind.
 */
public class SearchProductFragment_ViewBinding implements Unbinder {
  private SearchProductFragment target;

  public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes the lookup throw; the quoted field
    // text names it in the message.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", ClearEditText.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_refresh_browse, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.layout_seek, "field 'mSearchLayout'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    SearchProductFragment target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mSearchBtn = null;
    target.mPullToRefresh = null;
    target.mSearchLayout = null;
    target.mLoadingView = null;
  }
}
