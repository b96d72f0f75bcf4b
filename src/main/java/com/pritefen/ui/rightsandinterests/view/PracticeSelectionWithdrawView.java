/*
 * Shows reward, member count and withdrawable cash figures, and turns taps into navigation. The
 * three-argument constructor inflates the layout into this view, keeps the three text views and
 * registers this view as click listener on four child views. The other constructors delegate to
 * it. Callers push values through setData or setPriceText, which put "0" in place of null or empty
 * input.
 */
package com.pritefen.ui.rightsandinterests.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.utils.ViewUtility;
import com.pritefen.utils.YHDXUtils;

/**
 * 精选特供提现控件
 * */
public class PracticeSelectionWithdrawView extends LinearLayout implements View.OnClickListener {

    private TextView mRewardTv;
    private TextView mMemberTv;
    private TextView mMoneyTv;
    public PracticeSelectionWithdrawView(Context context) {
        this(context,null);
    }

    public PracticeSelectionWithdrawView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PracticeSelectionWithdrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.practice_selection_withdraw_layout, this);
        mRewardTv = (TextView) root.findViewById(R.id.practice_selection_rewardTv);
        mMemberTv = (TextView) root.findViewById(R.id.practice_selection_teamNumTv);
        mMoneyTv = (TextView)root.findViewById(R.id.practice_selection_withdrawalCash);
        root.findViewById(R.id.practice_selection_go_withdraw).setOnClickListener(this);
        root.findViewById(R.id.practice_selection_view_detail).setOnClickListener(this);
        root.findViewById(R.id.practice_selection_rights_cashWithdrawalBalance).setOnClickListener(this);
        root.findViewById(R.id.practice_selection_withdrawalCash).setOnClickListener(this);
    }


    /**
     * The withdraw button opens the withdraw screen. The detail link, the balance label and the
     * cash amount all open the wallet. Any other id matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.practice_selection_go_withdraw:
                ViewUtility.skipToWithDrawActivity(getContext());
                break;
            case R.id.practice_selection_view_detail:
            case R.id.practice_selection_rights_cashWithdrawalBalance:
            case R.id.practice_selection_withdrawalCash:
                ViewUtility.skipToWallet(getContext());
                break;
        }
    }

    /**
     * Example: setData(null, "12", "") shows "0" as reward, "12" as member count, and the price
     * format filled with "0".
     */
    public void setData(String reward,String member,String price){
        mRewardTv.setText(TextUtils.isEmpty(reward) ? "0" : reward);
        mMemberTv.setText(TextUtils.isEmpty(member) ? "0" : member);
        setPriceText(price);
    }

    public void setPriceText(String price){
        // The null check covers a layout without the cash view, in which case the call does
        // nothing.
        if(mMoneyTv != null){
            mMoneyTv.setText(YHDXUtils.getFormatResString(R.string.exclusive_member_calculator_price,
                    TextUtils.isEmpty(price) ? "0" : price));
        }
    }
}
