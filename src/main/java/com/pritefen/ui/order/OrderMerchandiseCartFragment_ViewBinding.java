/*
 * ButterKnife view binding for OrderMerchandiseCartFragment. It looks up the address, affirm bar,
 * submit wallet, loading and cart inventory views under the given root, and unbind clears them
 * again. There is no activity-style constructor, so the caller must supply the fragment's root
 * view.
 */
package com.pritefen.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.OrderAddress;
import com.pritefen.view.OrderAffrimBar;
import com.pritefen.view.OrderSubimtWalletView;
import com.pritefen.view.ShoppingCarInventoryView;

public class OrderMerchandiseCartFragment_ViewBinding implements Unbinder {
    private OrderMerchandiseCartFragment target;

    public OrderMerchandiseCartFragment_ViewBinding(OrderMerchandiseCartFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source and to match the declared type,
        // otherwise binding fails immediately.
        target.mOrderAddress = Utils.findRequiredViewAsType(source, R.id.order_address_top, "field 'mOrderAddress'", OrderAddress.class);
        target.mOrderAffrimBar = Utils.findRequiredViewAsType(source, R.id.order_affirm_bar, "field 'mOrderAffrimBar'", OrderAffrimBar.class);
        target.mOrderSubmit = Utils.findRequiredViewAsType(source, R.id.orderSubimt, "field 'mOrderSubmit'", OrderSubimtWalletView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.shoppingCarInventoryView = Utils.findRequiredViewAsType(source, R.id.shoppingCarInventoryView, "field 'shoppingCarInventoryView'", ShoppingCarInventoryView.class);
    }

    @Override
    public void unbind() {
        OrderMerchandiseCartFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means that calling unbind twice throws instead of silently
        // repeating.
        this.target = null;

        target.mOrderAddress = null;
        target.mOrderAffrimBar = null;
        target.mOrderSubmit = null;
        target.loadingView = null;
        target.shoppingCarInventoryView = null;
    }
}
