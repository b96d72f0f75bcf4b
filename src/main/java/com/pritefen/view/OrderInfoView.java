/*
 * Shows an order's price and freight amounts. Construction inflates view_order_info into this
 * LinearLayout and binds its views, and the setters then write the given strings into two of them.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;

public class OrderInfoView extends LinearLayout {
    TextView tvPrice;
    TextView tvtotalPrice;
    LinearLayout llSelect;
    TextView tvFreightPrice;
    private Context mContext;

    public OrderInfoView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_order_info, this);
        ButterKnife.bind(this);
    }

    /**
     * Writes both amounts at once; setPrice and setFreight each write one of the same two views.
     */
    public void setData(String price, String freightPrice) {
        tvtotalPrice.setText(price);
        tvFreightPrice.setText(freightPrice);
    }

    /**
     * The text goes to tvtotalPrice, not tvPrice.
     */
    public void setPrice(String price) {
        tvtotalPrice.setText(price);
    }

    public void setFreight(String price) {
        tvFreightPrice.setText(price);
    }
}
