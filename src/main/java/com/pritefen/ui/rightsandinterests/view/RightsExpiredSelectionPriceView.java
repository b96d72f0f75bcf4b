/*
 * Shows a single price line. The constructor inflates the layout and keeps its text view, and
 * setPriceText fills it.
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
import com.pritefen.utils.YHDXUtils;

/**
 * 精选过期价格控件
 * */
public class RightsExpiredSelectionPriceView extends LinearLayout  {

    private TextView mPriceView;
    public RightsExpiredSelectionPriceView(Context context) {
        this(context,null);
    }

    public RightsExpiredSelectionPriceView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RightsExpiredSelectionPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.rights_expired_selection_price_view, this);
        mPriceView = (TextView)root.findViewById(R.id.rights_expired_selection_priceViewTv);
    }

    public void setPriceText(String price){
        // The null check covers a layout without the price view. A null or empty price is shown as
        // "0" inside the exclusive_member_calculator_price format.
        if(mPriceView != null){
            mPriceView.setText(YHDXUtils.getFormatResString(R.string.exclusive_member_calculator_price,
                    TextUtils.isEmpty(price) ? "0" : price));
        }
    }
}
