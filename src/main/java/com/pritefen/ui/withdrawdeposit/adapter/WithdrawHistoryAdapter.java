/*
 * Renders one row per withdrawal record in a list view and reuses row views through a holder
 * stored in each view's tag. Each bind fills in the name, card number, amount, time and bill
 * number. The record's status sets the status text, its colour, its padding and whether a tips
 * area is shown. Tapping the tips area opens a message dialog with the record's wdmsg, and the
 * adapter itself receives that dialog's callbacks.
 */
package com.pritefen.ui.withdrawdeposit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.NoticeDialogFragment;

import java.util.List;

public class WithdrawHistoryAdapter extends AbstractAdapter<RespWithdrawHistoryEntity.WithdrawEntity> implements NoticeDialogFragment.NoticeDialogListener {

    public WithdrawHistoryAdapter(Context context, List<RespWithdrawHistoryEntity.WithdrawEntity> finishedList) {
        super(context, finishedList);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Row views are recycled: a row is inflated and bound only when the list passes none, and
        // the holder is kept as the tag so later calls skip the view lookups.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_withdraw_list, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RespWithdrawHistoryEntity.WithdrawEntity entity = getItem(i);

        holder.nameText.setText(entity.idname);
        holder.moneyText.setText(BigDecimalUtils.toMinute(entity.money));
        holder.numberText.setText(entity.cardno);
        holder.withdrawWithdrawTimeText.setText(YHDXUtils.getFormatResString(R.string.withdraw_withdraw_time, entity.dateline));
        // The bill line depends on the card number, not on the withdrawal id, so a record with an
        // empty or null cardno hides it.
        if (!TextUtils.isEmpty(entity.cardno)){
            holder.withdrawWithdrawBillText.setText(YHDXUtils.getFormatResString(R.string.withdraw_withdraw_bill, entity.withdrawid));
            holder.withdrawWithdrawBillText.setVisibility(View.VISIBLE);
        }else {
            holder.withdrawWithdrawBillText.setVisibility(View.GONE);
        }

        //提现状态 3 已到账 6 审核中 其余为提现失败
        if (TextUtils.equals(entity.withdrawstatus, "3")){
            holder.withdrawWithdrawStatusText.setText("已到账");
            holder.withdrawWithdrawStatusText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            holder.withdrawTipsLayout.setVisibility(View.GONE);
            holder.withdrawWithdrawStatusText.setPadding(0, YHDXUtils.dip2px(20), YHDXUtils.dip2px(15), 0);
        }else if (TextUtils.equals(entity.withdrawstatus, "6")){
            holder.withdrawWithdrawStatusText.setText("审核中");
            holder.withdrawWithdrawStatusText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
            holder.withdrawTipsLayout.setVisibility(View.GONE);
            holder.withdrawWithdrawStatusText.setPadding(0, YHDXUtils.dip2px(30), YHDXUtils.dip2px(15), 0);
        }else {
            holder.withdrawWithdrawStatusText.setText("提现失败\n金额退回");
            holder.withdrawWithdrawStatusText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
            holder.withdrawTipsLayout.setVisibility(View.VISIBLE);
            // The failure state uses 43dp right padding instead of 15dp. A new click listener is
            // set on each bind so that it captures this row's entity.
            holder.withdrawWithdrawStatusText.setPadding(0, YHDXUtils.dip2px(30), YHDXUtils.dip2px(43), 0);
            holder.withdrawTipsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter passes itself as the listener with the mark "tips", and that
                    // mark comes back in the dialog callbacks.
                    startMessageDialog("", entity.wdmsg, "", YHDXUtils.getResString(R.string.common_dialog_ok), "tips", false, WithdrawHistoryAdapter.this);
                }
            });
        }

        return convertView;
    }

    @Override
    public void onDialogPositiveClick(String mark) {

    }

    @Override
    public void onDialogNegativeClick(String mark) {
        if (TextUtils.equals(mark, "tips")){

        }
    }

    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameText;
        @BindView(R.id.number_tv)
        TextView numberText;
        @BindView(R.id.money_tv)
        TextView moneyText;
        @BindView(R.id.withdraw_withdraw_bill_tv)
        TextView withdrawWithdrawBillText;
        @BindView(R.id.withdraw_withdraw_time_tv)
        TextView withdrawWithdrawTimeText;
        @BindView(R.id.withdraw_withdraw_status_tv)
        TextView withdrawWithdrawStatusText;
        @BindView(R.id.withdraw_tips_layout)
        LinearLayout withdrawTipsLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
