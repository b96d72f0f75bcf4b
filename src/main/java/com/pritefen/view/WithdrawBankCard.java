/*
 * A withdraw card that shows a user's total, monthly withdrawn and daily applied amounts from a
 * Withdraw entity. It enables or greys out the apply button based on those values. setInfo
 * converts each field with BigDecimalUtils.toMinute, writes three of them to the bound text views,
 * then decides the button state through setInfoStatus. setEmptyStatus hides the button; a later
 * non-null setInfo shows it again. The balance-detail text always opens the wallet screen through
 * ViewUtility.
 */
package com.pritefen.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespWithdrawUserInfoEntity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.ViewUtility;

import java.math.BigDecimal;

public class WithdrawBankCard extends LinearLayout {

    TextView mTotalText;
    TextView mWithdrawText;
    TextView balanceDetail;
    TextView mApplyText;
    Button mApplyBtn;

    private Context mContext;
    private AttributeSet mAttrs;
    /**
     * Holds the last non-null entity given to setInfo, and result reads it.
     */
    private RespWithdrawUserInfoEntity.Withdraw mWithdraw;

    public WithdrawBankCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mAttrs = attrs;
        initView();

    }

    public WithdrawBankCard(Context context, AttributeSet attrs) {

        super(context, attrs);
        mAttrs = attrs;
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_withdraw_bankcard, this);
        ButterKnife.bind(this, view);
        // The listener uses the constructor's context, so navigation starts from whatever context
        // inflated the card.
        balanceDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtility.skipToWallet(mContext);
            }
        });
    }

    public void setEmptyStatus() {
        mApplyBtn.setVisibility(GONE);
    }

    /**
     * Pairs enabled state with its background: yellow selector when enabled, gray when disabled.
     */
    public void setInfoStatus(boolean isEnable) {
        if (isEnable) {
            mApplyBtn.setEnabled(isEnable);
            mApplyBtn.setBackgroundResource(R.drawable.common_yellow_round_selector);
        } else {
            mApplyBtn.setEnabled(isEnable);
            mApplyBtn.setBackgroundResource(R.drawable.common_btn_gray_bg);
        }
    }

    public void setInfo(RespWithdrawUserInfoEntity.Withdraw withdraw) {
        // A null entity only disables the button. The texts, the stored entity and the button's
        // visibility stay as they were.
        if (withdraw == null) {
            setInfoStatus(false);
        } else {
            mWithdraw = withdraw;
            // Each BigDecimal constructor throws NumberFormatException if the converted string
            // isn't a decimal number, and setInfo doesn't catch it.
            BigDecimal total = new BigDecimal(BigDecimalUtils.toMinute(mWithdraw.withdrawamount));
            BigDecimal withdraws = new BigDecimal(BigDecimalUtils.toMinute(mWithdraw.monthwithdrawed));
            BigDecimal apply = new BigDecimal(BigDecimalUtils.toMinute(mWithdraw.daywithdrawed));
            BigDecimal minmoney = new BigDecimal(BigDecimalUtils.toMinute(mWithdraw.minmoney));
            BigDecimal monthratio = new BigDecimal(BigDecimalUtils.toMinute(mWithdraw.monthratio));

            mTotalText.setText(total.toString());
            mWithdrawText.setText(withdraws.toString());
            mApplyText.setText(apply.toString());

            int result = total.compareTo(minmoney);
            boolean canWithdraw = TextUtils.equals("1", mWithdraw.canwithdraw) ? true : false;
            // Monthly allowance minus the amount already withdrawn this month gives the room left
            // this month.
            BigDecimal realwithdraw = monthratio.subtract(withdraws);
            int monthCompare = realwithdraw.compareTo(new BigDecimal("1.00"));
            // Net rule: enabled only when total is at least minmoney, canwithdraw is "1", and the
            // remaining room is strictly above 1.00. Example: monthratio 500 with 499.50 withdrawn
            // leaves 0.50, so the button is disabled. With 400 withdrawn it leaves 100, so it is
            // enabled if the total meets the minimum.
            if (result != -1 && canWithdraw && monthCompare != -1 && monthCompare != 0) {
                if (result == 1 || result == 0) {
                    if (canWithdraw) {
                        if (monthCompare == 1) {
                            setInfoStatus(true);
                        } else {
                            setInfoStatus(false);
                        }
                    } else {
                        setInfoStatus(false);
                    }
                } else {
                    setInfoStatus(false);
                }

            } else {
                setInfoStatus(false);
            }
            // Undoes setEmptyStatus once real data arrives.
            if (mApplyBtn.getVisibility() == View.GONE) {
                mApplyBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps mWithdraw.monthratio as an integer to 0 for 1, 1 for 2 or more, and -1 otherwise.
     * Example: "3" gives 1 and "0" gives -1. "1.5", a null field or a missing entity throws inside
     * the try and also gives -1.
     */
    public int result(String value) {
        int retValue = -1;
        try {
            int ratio = Integer.valueOf(mWithdraw.monthratio);
            if (ratio == 1) {
                retValue = 0;
            } else if (ratio >= 1) {
                retValue = 1;
            } else {
                retValue = -1;
            }
        } catch (Exception e) {
            retValue = -1;
        }
        return retValue;
    }

    public void setApplyClick(OnClickListener onClick) {
        mApplyBtn.setOnClickListener(onClick);
    }

    /**
     * Colors and scales characters from start up to but not including the last one, so the final
     * character keeps its style. Example: length 8 and start 3 style indices 3 to 6. A start
     * beyond length - 1 makes setSpan throw.
     */
    public void setTextStyle(TextView textView, int start, float proportion) {
        String resource = textView.getText().toString();
        SpannableString spannableString = new SpannableString(resource);
        ForegroundColorSpan span = new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a));
        spannableString.setSpan(span, start, resource.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(proportion);
        spannableString.setSpan(sizeSpan, start, resource.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
