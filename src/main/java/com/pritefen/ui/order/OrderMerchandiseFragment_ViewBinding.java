/*
 * ButterKnife view binding for OrderMerchandiseFragment. It assigns the list, submit, pay-select,
 * loading and buy-condition views found under the fragment's root view, and unbind nulls them. No
 * listeners are attached, so unbind has only fields to clear.
 */
package com.pritefen.ui.order;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.BuyConditionView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.OrderSubimtWalletView;
import com.pritefen.view.PaySelectView;

public class OrderMerchandiseFragment_ViewBinding implements Unbinder {
    private OrderMerchandiseFragment target;

    public OrderMerchandiseFragment_ViewBinding(OrderMerchandiseFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type under source makes binding fail here rather than
        // leaving a field null.
        target.mListviewType = Utils.findRequiredViewAsType(source, R.id.listviewType, "field 'mListviewType'", ListView.class);
        target.mOrderSubimt = Utils.findRequiredViewAsType(source, R.id.orderSubimt, "field 'mOrderSubimt'", OrderSubimtWalletView.class);
        target.mPaySelectView = Utils.findRequiredViewAsType(source, R.id.selectOrderSubimt, "field 'mPaySelectView'", PaySelectView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.mBuyConditionView = Utils.findRequiredViewAsType(source, R.id.buyconditionview, "field 'mBuyConditionView'", BuyConditionView.class);
    }

    @Override
    public void unbind() {
        OrderMerchandiseFragment target = this.target;
        // Guards against a repeated unbind. The second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListviewType = null;
        target.mOrderSubimt = null;
        target.mPaySelectView = null;
        target.loadingView = null;
        target.mBuyConditionView = null;
    }
}
