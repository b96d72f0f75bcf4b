/*
 * Binds the invite award dialog's close image and tips image from a view tree into its fields, and
 * routes debounced clicks on the close image to the dialog's onClickListener. unbind clears those
 * fields, detaches the click listener and works once.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class InviteAwardDialog_ViewBinding implements Unbinder {
  private InviteAwardDialog target;

  private View view2131296969;

  /**
   * Uses the dialog window's decor view as the tree to search.
   */
  public InviteAwardDialog_ViewBinding(InviteAwardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteAwardDialog_ViewBinding(final InviteAwardDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickListener'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    // Kept so unbind can remove the listener from the same view after the dialog's field is
    // cleared.
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.ivTips, "field 'ivTips'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    InviteAwardDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivTips = null;

    view2131296969.setOnClickListener(null);
    view2131296969 = null;
  }
}
