/*
 * Connects an AfterSaleDialog to its layout. It looks up tv_content and tv_know in the source
 * view, stores them in the dialog's fields, and sends tv_know clicks to the dialog's
 * onClickListener through a debouncing listener. unbind() undoes this once by clearing the fields
 * and the click listener; a second call throws.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class AfterSaleDialog_ViewBinding implements Unbinder {
  private AfterSaleDialog target;

  private View tvKnowView;

  public AfterSaleDialog_ViewBinding(AfterSaleDialog target) {
    // getDecorView() finds the views only after setContentView has run, as it has when
    // ButterKnife.bind is called in the dialog's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleDialog_ViewBinding(final AfterSaleDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onClickListener'");
    target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
    // Keeps its own reference, so unbind() can detach the click listener even though it nulls the
    // dialog's tvKnow field first.
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvKnow = null;

    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
