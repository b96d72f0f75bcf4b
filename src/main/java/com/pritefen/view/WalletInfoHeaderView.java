/*
 * Inflates the view_wallet_withdraw_detail_header layout into this LinearLayout from each of its
 * three constructors. It binds nothing, so callers reach no children through fields.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pritefen.R;

/**
 * Description: 提现明细Header
 */
public class WalletInfoHeaderView extends LinearLayout {

    private Context mContext;
    public WalletInfoHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public WalletInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public WalletInfoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Giving this as the root attaches the header's children directly to this view.
        inflater.inflate(R.layout.view_wallet_withdraw_detail_header, this);
    }
}
