/*
 * Finds the DeliverAreaActivity views by id, casts them and assigns them to the activity's fields.
 * It also attaches a debounced click listener on the close icon that calls onViewClicked. unbind
 * reverses this: it nulls every field, detaches the listener, and throws if called twice.
 */
package com.pritefen.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class DeliverAreaActivity_ViewBinding implements Unbinder {
  private DeliverAreaActivity target;

  private View ivCloseView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window can
   * be found.
   */
  public DeliverAreaActivity_ViewBinding(DeliverAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliverAreaActivity_ViewBinding(final DeliverAreaActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method. Any lookup failure message then
    // points at what depends on this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so that unbind can remove the click listener from the same view.
    ivCloseView = view;
    // DebouncingOnClickListener drops extra taps that arrive before it re-arms, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliverAreaActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSubTitle = null;
    target.scrollView = null;
    target.btnComplete = null;
    target.tvContent = null;

    // Removing the listener breaks the view's reference back to the activity through the anonymous
    // class.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
