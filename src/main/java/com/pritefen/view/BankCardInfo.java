/*
 * Shows either an empty placeholder or a bound bank card's details, inflating its layout into
 * itself and binding its fields. setEmptyStatus and setInfoStatus flip which of the two areas is
 * visible. Clicks routed into onClick reach an optional BankCardInfoCallback as bind or unbind
 * requests. showNumber masks an account number down to its last four characters.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;

public class BankCardInfo extends LinearLayout {

    LinearLayout mEmptyLayout;
    TextView mBankcardBank;
    TextView mBankcardName;
    TextView mBankCardIDCard;
    TextView mBankcardNumber;
    TextView mBankcardUnbundleText;
    RelativeLayout mBankcardLayout;
    private BankCardInfoCallback mBankCardInfoCallback;

    public void setBankCardInfoCallback(BankCardInfoCallback bankCardInfoCallback) {
        this.mBankCardInfoCallback = bankCardInfoCallback;
    }

    private Context mContext;
    private AttributeSet mAttrs;

    /**
     * Both constructors take attributes, so the view is built with an AttributeSet as from layout
     * inflation.
     */
    public BankCardInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        mContext = context;
        initView();
    }

    public BankCardInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mAttrs = attrs;
        initView();
    }

    private void initView() {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_bankcard, this);
        ButterKnife.bind(this, view);
    }

    public void setEmptyStatus() {
        mEmptyLayout.setVisibility(VISIBLE);
        mBankcardLayout.setVisibility(GONE);
    }

    /**
     * afterId goes to the number view and fullName to the ID-card view, and the bank view is not
     * written here. Calling this shows the card area and hides the placeholder.
     */
    public void setInfoStatus(String afterId, String bankName, String fullName) {
        mBankcardName.setText(bankName);
        mBankcardNumber.setText(afterId);
        mBankCardIDCard.setText(fullName);
        mEmptyLayout.setVisibility(GONE);
        mBankcardLayout.setVisibility(VISIBLE);
    }

    /**
     * Keeps the last four characters after three masked groups, e.g. "6222001234" gives "**** ****
     * **** 1234". A null input or one shorter than four characters throws inside substring and is
     * caught, yielding four fully masked groups.
     */
    public String showNumber(String accountNum) {
        String afterAccountNum = "";
        try {
            afterAccountNum = "**** **** **** " + accountNum.substring(accountNum.length() - 4);
        } catch (Exception e) {
            afterAccountNum = "**** **** **** " + "****";
        }
        return afterAccountNum;
    }


    /**
     * Views other than the empty layout and the unbind text fall through without action. Each
     * branch does nothing while no callback is set.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.empty_layout:
                if (mBankCardInfoCallback != null) {
                    mBankCardInfoCallback.bindingClick();
                }
                break;
            case R.id.bankcard_unbundle_tv://解绑点击
                if (mBankCardInfoCallback != null) {
                    mBankCardInfoCallback.unbundleClick();
                }
                break;
        }
    }

    public interface BankCardInfoCallback {
        void unbundleClick();

        void bindingClick();
    }
}
