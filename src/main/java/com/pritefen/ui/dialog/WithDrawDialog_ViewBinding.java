/*
 * Generated ButterKnife binding for WithDrawDialog that assigns tvContent, tvNo and tvYes from the
 * window's decor view. It sends clicks on both buttons to the same onClickListener through
 * debouncing listeners. Each button view is also kept in its own field so unbind can detach its
 * listener.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class WithDrawDialog_ViewBinding implements Unbinder {
  private WithDrawDialog target;

  private View tvNoView;

  private View tvYesView;

  public WithDrawDialog_ViewBinding(WithDrawDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawDialog_ViewBinding(final WithDrawDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing tv_no reports each binding
    // it would break.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClickListener'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClickListener'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw before any view is touched.
    this.target = null;

    target.tvContent = null;
    target.tvNo = null;
    target.tvYes = null;

    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
  }
}
