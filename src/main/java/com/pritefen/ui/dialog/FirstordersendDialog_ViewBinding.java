/*
 * Connects FirstordersendDialog's view fields to ids in its content view and routes ivClose clicks
 * to the dialog's onClickListener. ButterKnife.bind on the dialog builds this object from the
 * window's decor view, so the layout must already be set. Each required lookup throws, naming the
 * field, when an id is absent or holds a view of another type. unbind undoes everything once.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class FirstordersendDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private FirstordersendDialog target;

  /**
   * Kept apart from the dialog's field so unbind can still remove the listener after nulling
   * ivClose.
   */
  private View ivCloseView;

  public FirstordersendDialog_ViewBinding(FirstordersendDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstordersendDialog_ViewBinding(final FirstordersendDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickListener'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. The dialog's
    // setDialogWindowAttr later installs its own listener on this view, replacing this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCloses = Utils.findRequiredViewAsType(source, R.id.tvCloses, "field 'tvCloses'", TextView.class);
    // The field linearLayout is bound to the llLayout id.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'linearLayout'", LinearLayout.class);
    target.tv_award = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tv_award'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstordersendDialog target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTips = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tvCloses = null;
    target.linearLayout = null;
    target.tv_award = null;
    target.tv_gold = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
