/*
 * A wallet bar that inflates wallet_bar_layout, binds its children, then shows a formatted balance
 * and forwards renew clicks. setWallet converts the raw amount with BigDecimalUtils.toMinute and
 * formats it through a string resource. It then shrinks everything from the last '.' onward to
 * half size. setClick only attaches a listener to the renew row.
 */
package com.pritefen.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.YHDXUtils;

public class WalletBarView extends LinearLayout {

    TextView tvBuy;
    TextView tvPrice;
    RelativeLayout rlRenew;


    private Context mContext;

    public WalletBarView(Context context) {
        super(context);
        mContext = context;
        initView();


    }

    public WalletBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        initView();

    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated children to this view, so the returned view is this
        // bar itself.
        View view = inflater.inflate(R.layout.wallet_bar_layout, this,true);
        ButterKnife.bind(this,view);

    }


    public void setWallet(String wallet) {
        String money = YHDXUtils.getFormatResString(R.string.mypage_wallets, BigDecimalUtils.toMinute(wallet));
        try {
            // Example: for a formatted "12.50" the index is 2, so ".50" is drawn at half size.
            // With no dot, the text is shown unstyled.
            int index = money.lastIndexOf(".");
            if(index != -1) {
                SpannableString spannableString = new SpannableString(money);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
                // The span runs from the dot to the end of the string, and EXCLUSIVE_EXCLUSIVE
                // keeps it from growing if text is inserted at either edge.
                spannableString.setSpan(sizeSpan, index, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPrice.setText(spannableString);
            }else{
                tvPrice.setText(money);
            }
        }catch (Exception e){
            tvPrice.setText(money);
        }
    }

    public void setClick(View.OnClickListener onClick) {
        rlRenew.setOnClickListener(onClick);
    }
}
