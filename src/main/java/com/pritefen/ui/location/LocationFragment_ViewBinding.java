/*
 * Fills the fragment's five view fields from the inflated layout by id, and clears them again on
 * unbind. Each lookup uses Butter Knife's required-view helper, which throws if a view is missing
 * or has the wrong type, so the layout must contain all five ids. unbind nulls the fields and
 * drops the target.
 */
package com.pritefen.ui.location;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LetterListView;
import com.pritefen.view.LoadingView;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  public LocationFragment_ViewBinding(LocationFragment target, View source) {
    this.target = target;

    target.city_container = Utils.findRequiredViewAsType(source, R.id.city_container, "field 'city_container'", ListView.class);
    target.mSearchListView = Utils.findRequiredViewAsType(source, R.id.searchlistview, "field 'mSearchListView'", ListView.class);
    target.letter_container = Utils.findRequiredViewAsType(source, R.id.letter_container, "field 'letter_container'", LetterListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mSearchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'mSearchEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_container = null;
    target.mSearchListView = null;
    target.letter_container = null;
    target.mLoadingView = null;
    target.mSearchEmpty = null;
  }
}
