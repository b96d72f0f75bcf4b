/*
 * Wires the views of one withdrawal-history list row into the fields of
 * WithdrawHistoryAdapter.ViewHolder, and later clears them. The constructor looks up each view in
 * the inflated row by its resource id and assigns it to the holder. unbind releases the same seven
 * fields, and it can do so only once.
 */
package com.pritefen.ui.withdrawdeposit.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class WithdrawHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WithdrawHistoryAdapter.ViewHolder target;

    public WithdrawHistoryAdapter$ViewHolder_ViewBinding(WithdrawHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the given field if the row layout lacks that id
        // or holds a view of another type, so the layout and these ids must change together.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameText'", TextView.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberText'", TextView.class);
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyText'", TextView.class);
        target.withdrawWithdrawBillText = Utils.findRequiredViewAsType(source, R.id.withdraw_withdraw_bill_tv, "field 'withdrawWithdrawBillText'", TextView.class);
        target.withdrawWithdrawTimeText = Utils.findRequiredViewAsType(source, R.id.withdraw_withdraw_time_tv, "field 'withdrawWithdrawTimeText'", TextView.class);
        target.withdrawWithdrawStatusText = Utils.findRequiredViewAsType(source, R.id.withdraw_withdraw_status_tv, "field 'withdrawWithdrawStatusText'", TextView.class);
        target.withdrawTipsLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_tips_layout, "field 'withdrawTipsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawHistoryAdapter.ViewHolder target = this.target;
        // A second unbind call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameText = null;
        target.numberText = null;
        target.moneyText = null;
        target.withdrawWithdrawBillText = null;
        target.withdrawWithdrawTimeText = null;
        target.withdrawWithdrawStatusText = null;
        target.withdrawTipsLayout = null;
    }
}
