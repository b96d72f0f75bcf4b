/*
 * Looks up each view of a ShoppingCarChoiceDialog by resource id and stores it in the matching
 * field of the dialog, then clears those fields again in unbind. The one-argument constructor
 * searches the dialog window's decor view, so it can only run after the dialog has set its content
 * view; the two-argument constructor accepts any root view instead. No click listeners are
 * attached here, so unbind only nulls fields. The stored target doubles as the guard that lets a
 * binding be unbound exactly once.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.view.MyListView;
import com.pritefen.view.flowlayout.TagFlowLayout;

public class ShoppingCarChoiceDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ShoppingCarChoiceDialog target;

  public ShoppingCarChoiceDialog_ViewBinding(ShoppingCarChoiceDialog target) {
    // The decor view is the root of the whole dialog window, so every id looked up below must
    // already be in the layout the dialog set as its content.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCarChoiceDialog_ViewBinding(ShoppingCarChoiceDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from the quoted description, if
    // the id is missing from source or the view is not of the given class; binding then stops at
    // that view and later fields stay unset.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", RelativeLayout.class);
    target.ivMerchandise = Utils.findRequiredViewAsType(source, R.id.ivMerchandise, "field 'ivMerchandise'", SimpleDraweeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", HomePriceView.class);
    target.tvOriginalprice = Utils.findRequiredViewAsType(source, R.id.tvOriginalprice, "field 'tvOriginalprice'", HomePriceView.class);
    // Field name and id differ here: mMyListView is filled from R.id.listview.
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mMyListView'", MyListView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // tvBuy is filled from the view whose id is tvBuyss, not from an id named tvBuy.
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuyss, "field 'tvBuy'", TextView.class);
    target.ivsubtraction = Utils.findRequiredViewAsType(source, R.id.ivsubtraction, "field 'ivsubtraction'", ImageView.class);
    target.rlsubtraction = Utils.findRequiredViewAsType(source, R.id.rlsubtraction, "field 'rlsubtraction'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ivadd = Utils.findRequiredViewAsType(source, R.id.ivadd, "field 'ivadd'", ImageView.class);
    target.rladd = Utils.findRequiredViewAsType(source, R.id.rladd, "field 'rladd'", RelativeLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rlClear, "field 'rlClear'", RelativeLayout.class);
    target.mSelectFlowLayout = Utils.findRequiredViewAsType(source, R.id.selectFlowLayout, "field 'mSelectFlowLayout'", TagFlowLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.tvsellout = Utils.findRequiredViewAsType(source, R.id.tvsellout, "field 'tvsellout'", TextView.class);
    target.tvSubscription = Utils.findRequiredViewAsType(source, R.id.tvSubscription, "field 'tvSubscription'", TextView.class);
    target.tvSaleTips = Utils.findRequiredViewAsType(source, R.id.tvSaleTips, "field 'tvSaleTips'", TextView.class);
    target.tv_product_origin_icon = Utils.findRequiredViewAsType(source, R.id.tv_product_origin_icon, "field 'tv_product_origin_icon'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.tv_product_supre_icon = Utils.findRequiredViewAsType(source, R.id.tv_product_supre_icon, "field 'tv_product_supre_icon'", ImageView.class);
    target.homeLabelView = Utils.findRequiredViewAsType(source, R.id.homeLabelView, "field 'homeLabelView'", HomeLabelView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the dialog's fields are, which makes
    // any later call fail on the check below.
    ShoppingCarChoiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every view field of the dialog is null, so dialog code that reads
    // one of them afterwards gets a NullPointerException.
    target.ivClose = null;
    target.ivMerchandise = null;
    target.tvPrice = null;
    target.tvOriginalprice = null;
    target.mMyListView = null;
    target.tvNum = null;
    target.tvBuy = null;
    target.ivsubtraction = null;
    target.rlsubtraction = null;
    target.tvCount = null;
    target.ivadd = null;
    target.rladd = null;
    target.llEdit = null;
    target.sc = null;
    target.tvPush = null;
    target.rlHeader = null;
    target.tvCondition = null;
    target.ivClear = null;
    target.rlClear = null;
    target.mSelectFlowLayout = null;
    target.tvRemind = null;
    target.llBtn = null;
    target.tvsellout = null;
    target.tvSubscription = null;
    target.tvSaleTips = null;
    target.tv_product_origin_icon = null;
    target.tvSelect = null;
    target.tv_product_supre_icon = null;
    target.homeLabelView = null;
  }
}
