/*
 * Connects DialogEarningsTipsActivity to its layout. The constructor looks up three required views
 * by id, casts them into the activity's fields and makes a tap on the info layout call
 * onViewClicked. unbind reverses all of it. The view that carries the click listener is kept in a
 * field so unbind can detach the listener from it.
 */
package com.pritefen.ui.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class DialogEarningsTipsActivity_ViewBinding implements Unbinder {
  private DialogEarningsTipsActivity target;

  private View view2131296545;

  public DialogEarningsTipsActivity_ViewBinding(DialogEarningsTipsActivity target) {
    // With no explicit root, the activity window's decor view is searched, so binding only finds
    // views after setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public DialogEarningsTipsActivity_ViewBinding(final DialogEarningsTipsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.complete_info_layout, "field 'completeInfoLayout' and method 'onViewClicked'");
    target.completeInfoLayout = Utils.castView(view, R.id.complete_info_layout, "field 'completeInfoLayout'", LinearLayout.class);
    // The same view is both a field target and the click source, so it is remembered here for
    // unbind.
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'commpleteQrcodeLayout'", RelativeLayout.class);
    target.commpleteMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'commpleteMaxLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogEarningsTipsActivity target = this.target;
    // Because the first call nulls target, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeInfoLayout = null;
    target.commpleteQrcodeLayout = null;
    target.commpleteMaxLayout = null;

    // Detaching the anonymous listener drops its reference to the activity, which it captured to
    // call onViewClicked.
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
