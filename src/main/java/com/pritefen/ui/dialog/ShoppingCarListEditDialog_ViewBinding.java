/*
 * Connects ShoppingCarListEditDialog's view fields to the views in its layout and routes clicks on
 * five of them to the dialog's onViewClicked. Each clickable view is looked up, cast to its
 * field's type, remembered in a field of its own and given a Butter Knife debouncing click
 * listener; the other views are only assigned. unbind reverses this once: it nulls the dialog's
 * fields, detaches the five listeners and drops the remembered views, and it throws if called
 * again.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ShoppingCarListEditDialog_ViewBinding implements Unbinder {
  private ShoppingCarListEditDialog target;

  /**
   * Clickable views, kept here so unbind can remove their listeners after the dialog's own fields
   * have been nulled.
   */
  private View ivCloseClickView;
  private View ivBackClickView;
  private View tvClearClickView;
  private View tvPushClickView;
  private View tvBuyssClickView;

  public ShoppingCarListEditDialog_ViewBinding(ShoppingCarListEditDialog target) {
    // Searching the decor view needs the dialog's content view to be set already, which the
    // dialog's onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCarListEditDialog_ViewBinding(final ShoppingCarListEditDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and castView throws
    // when the view is not of the field's class; either one stops binding partway.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", RelativeLayout.class);
    ivCloseClickView = view;
    // DebouncingOnClickListener ignores clicks on debounced views until the main thread has run
    // its queue after the current click, so a quick double tap does not dismiss or buy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, and the dialog tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", RelativeLayout.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", TextView.class);
    tvClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'tvRed'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvSaie = Utils.findRequiredViewAsType(source, R.id.tvSaie, "field 'tvSaie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPush, "field 'tvPush' and method 'onViewClicked'");
    target.tvPush = Utils.castView(view, R.id.tvPush, "field 'tvPush'", TextView.class);
    tvPushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuyss, "field 'tvBuyss' and method 'onViewClicked'");
    target.tvBuyss = Utils.castView(view, R.id.tvBuyss, "field 'tvBuyss'", TextView.class);
    tvBuyssClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.llLine, "field 'llLine'", LinearLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarListEditDialog target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already-nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivBack = null;
    target.tvSelect = null;
    target.tvClear = null;
    target.ivCar = null;
    target.tvRed = null;
    target.tvTotal = null;
    target.tvDiscount = null;
    target.tvSaie = null;
    target.tvPush = null;
    target.tvBuyss = null;
    target.llBtn = null;
    target.tvRemind = null;
    target.llLine = null;
    target.rlHeader = null;
    target.listView = null;

    // Each anonymous listener captured target, so removing them drops the views' hold on the
    // dialog.
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvClearClickView.setOnClickListener(null);
    tvClearClickView = null;
    tvPushClickView.setOnClickListener(null);
    tvPushClickView = null;
    tvBuyssClickView.setOnClickListener(null);
    tvBuyssClickView = null;
  }
}
