/*
 * Binds and releases the three text views of one discount-tips row for ButterKnife. The
 * constructor finds each view by id in the row view and stores it in the holder, and unbind sets
 * them back to null.
 */
package com.pritefen.ui.vip.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class VIPDiscountTipsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VIPDiscountTipsAdapter.ViewHolder target;

    @UiThread
    public VIPDiscountTipsAdapter$ViewHolder_ViewBinding(VIPDiscountTipsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPDiscountTipsAdapter.ViewHolder target = this.target;
        // A second unbind call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvInfo = null;
        target.tvPrice = null;
    }
}
