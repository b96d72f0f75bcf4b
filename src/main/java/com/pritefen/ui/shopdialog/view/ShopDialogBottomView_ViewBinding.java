/*
 * Connects ShopDialogBottomView's bound fields to views in a layout and clears them again. The
 * constructor looks up each id in source, checks its type and stores it in target, so all seven
 * views must exist in the inflated layout. The one-argument form searches the target view itself.
 * unbind drops the target first and then nulls every field, so the views are gone afterwards and a
 * second call throws IllegalStateException.
 */
package com.pritefen.ui.shopdialog.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ShopDialogBottomView_ViewBinding implements Unbinder {
    private ShopDialogBottomView target;

    public ShopDialogBottomView_ViewBinding(ShopDialogBottomView target) {
        this(target, target);
    }

    public ShopDialogBottomView_ViewBinding(ShopDialogBottomView target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or has another type, naming the field in its
        // message.
        target.tvGoToCart = Utils.findRequiredViewAsType(source, R.id.tv_go_to_cart, "field 'tvGoToCart'", TextView.class);
        target.tvBuyRightNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_right_now, "field 'tvBuyRightNow'", TextView.class);
        target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
        target.tvSingleAddCart = Utils.findRequiredViewAsType(source, R.id.tv_single_add_cart, "field 'tvSingleAddCart'", TextView.class);
        target.tvSingleBuyRightNow = Utils.findRequiredViewAsType(source, R.id.tv_single_buy_right_now, "field 'tvSingleBuyRightNow'", TextView.class);
        target.rlSingle = Utils.findRequiredViewAsType(source, R.id.rl_single, "field 'rlSingle'", RelativeLayout.class);
        target.tvSingleNoInventory = Utils.findRequiredViewAsType(source, R.id.tv_single_no_inventory, "field 'tvSingleNoInventory'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopDialogBottomView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoToCart = null;
        target.tvBuyRightNow = null;
        target.llBar = null;
        target.tvSingleAddCart = null;
        target.tvSingleBuyRightNow = null;
        target.rlSingle = null;
        target.tvSingleNoInventory = null;
    }
}
