/*
 * Looks up the portrait and name views of a PracticeUserAdapter row holder. Each lookup fails if
 * its id is missing or holds the wrong view type. unbind nulls both fields and can run only once.
 */
package com.pritefen.ui.practice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class PracticeUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PracticeUserAdapter.ViewHolder target;

  public PracticeUserAdapter$ViewHolder_ViewBinding(PracticeUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivportraits, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticeUserAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
  }
}
