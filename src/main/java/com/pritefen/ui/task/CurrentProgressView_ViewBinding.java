/*
 * Injects the progress view's four child views, looking each up by id in the source view and
 * failing if one is missing or has the wrong type. unbind nulls them and throws on a second call.
 */
package com.pritefen.ui.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class CurrentProgressView_ViewBinding implements Unbinder {
  private CurrentProgressView target;

  public CurrentProgressView_ViewBinding(CurrentProgressView target) {
    // The view itself is the lookup root, since its layout is inflated directly into it.
    this(target, target);
  }

  public CurrentProgressView_ViewBinding(CurrentProgressView target, View source) {
    this.target = target;

    target.cpbGold = Utils.findRequiredViewAsType(source, R.id.cpb_gold, "field 'cpbGold'", TaskProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrentProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpbGold = null;
    target.tvProgress = null;
    target.tvType = null;
    target.tvCount = null;
  }
}
