/*
 * Compound layout that shows a formatted total price. It inflates view_pay_select_bar into itself,
 * and ButterKnife.bind fills tvTotal and tvPay. setTotal keeps the raw string for getTotal, shows
 * the money-formatted version, and draws the part from the decimal point onward smaller.
 */
package com.pritefen.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.utils.BigDecimalUtils;

public class PaySelectView extends LinearLayout{
    private Context mContext;
    TextView tvTotal;
    TextView tvPay;
    /**
     * Holds the string exactly as passed to setTotal; getTotal returns it without formatting.
     */
    private String mTotalPrice;


    public PaySelectView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public PaySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView(){
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.view_pay_select_bar, this);
        ButterKnife.bind(this,view);
    }

    public String getTotal(){
        return mTotalPrice;
    }

    public void setTotal(String totalPrice){
        // A null or empty total is ignored, so the previous value and text stay.
        if(TextUtils.isEmpty(totalPrice)) return;
        mTotalPrice = totalPrice;
        String temp = BigDecimalUtils.toMoney(totalPrice);
        if(BigDecimalUtils.compareTo(temp,"0.0")==0){
            tvTotal.setText("0.00");
        }
        tvTotal.setText(temp);
        try{
            // Example: if temp is "12.50", pos is 2 and the span covers ".50" (characters 2 to 5)
            // at 0.83 of the normal size. With no decimal point, the text stays plain.
            int pos = temp.indexOf(".");
            if (pos != -1) {
                SpannableString ms = new SpannableString(tvTotal.getText().toString());
                ms.setSpan(new RelativeSizeSpan(0.83f), pos, temp.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTotal.setText(ms);
            }
        }catch (Exception e){

        }
    }
}
