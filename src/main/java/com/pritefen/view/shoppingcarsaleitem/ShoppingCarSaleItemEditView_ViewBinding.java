/*
 * Connects the inflated layout to ShoppingCarSaleItemEditView: it looks up each child by id,
 * checks its type and stores it in the view's package-private fields. Five of these children
 * (close, back, clear, push and buy) also get debounced click listeners, and every one of them
 * calls onViewClicked. unbind undoes this by nulling those fields and removing the listeners, and
 * it can run only once.
 */
package com.pritefen.view.shoppingcarsaleitem;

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

public class ShoppingCarSaleItemEditView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind call finds it null and throws.
   */
  private ShoppingCarSaleItemEditView target;

  /**
   * The click views are kept so that unbind can remove their listeners later.
   */
  private View ivCloseView;
  private View ivBackView;
  private View tvClearView;
  private View tvPushView;
  private View tvBuyssView;

  public ShoppingCarSaleItemEditView_ViewBinding(ShoppingCarSaleItemEditView target) {
    // The target is also used as the source, since the edit view inflates its layout into itself.
    this(target, target);
  }

  public ShoppingCarSaleItemEditView_ViewBinding(final ShoppingCarSaleItemEditView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    // castView checks that the found view is really a RelativeLayout before it is stored.
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", RelativeLayout.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot close or push twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler go straight through findRequiredViewAsType, which does the
    // lookup and the type check in one step.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivCar is later passed to the list adapter in initData, so it must be bound before dialogShow
    // is called.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'tvRed'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvSaie = Utils.findRequiredViewAsType(source, R.id.tvSaie, "field 'tvSaie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPush, "field 'tvPush' and method 'onViewClicked'");
    target.tvPush = Utils.castView(view, R.id.tvPush, "field 'tvPush'", TextView.class);
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The buy button is bound and clickable even when initView has hidden it with GONE.
    view = Utils.findRequiredView(source, R.id.tvBuyss, "field 'tvBuyss' and method 'onViewClicked'");
    target.tvBuyss = Utils.castView(view, R.id.tvBuyss, "field 'tvBuyss'", TextView.class);
    tvBuyssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    ShoppingCarSaleItemEditView target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared, so the view no longer holds its children
    // through this binding.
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

    // Removing the listeners releases the anonymous classes, which each keep a reference to the
    // target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    tvBuyssView.setOnClickListener(null);
    tvBuyssView = null;
  }
}
