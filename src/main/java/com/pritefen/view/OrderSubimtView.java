/*
 * Lays out a white bar with the formatted total on the left, taking the spare width, and the
 * submit button on the right. The total starts at zero. setData formats any price string, setTotal
 * adds the freight first, and setEnabled switches the button too; the caller wires the button
 * through setClick.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.utils.YHDXUtils;

/**
 * Submit bar of the VIP order: the total to pay and the submit button.
 */
public class OrderSubimtView extends LinearLayout {

    private TextView mTotalText;
    private TextView mSubmit;

    public OrderSubimtView(Context context) {
        this(context, null);
    }

    public OrderSubimtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = YHDXUtils.dip2px(15);
        mTotalText = new TextView(context);
        mTotalText.setPadding(padding, 0, 0, 0);
        mTotalText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTotalText.setTextColor(Color.parseColor("#991F5C"));
        // A width of 0 with weight 1 lets the total take all the width the button leaves.
        addView(mTotalText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSubmit = new TextView(context);
        mSubmit.setText("提交订单");
        mSubmit.setTextColor(Color.WHITE);
        mSubmit.setGravity(Gravity.CENTER);
        mSubmit.setBackgroundColor(Color.parseColor("#991F5C"));
        mSubmit.setPadding(padding * 2, padding, padding * 2, padding);
        addView(mSubmit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setData("0");
    }

    public void setData(String price) {
        mTotalText.setText("合计：¥" + ViewOrderAffrimBar.money(ViewOrderAffrimBar.dec(price)));
    }

    /**
     * Shows price plus freight.
     */
    public void setTotal(String price, String freight) {
        // The sum is formatted here, then parsed and formatted again by setData; 99.5 plus 10
        // shows 109.5 in money format.
        setData(ViewOrderAffrimBar.money(ViewOrderAffrimBar.dec(price).add(ViewOrderAffrimBar.dec(freight))));
    }

    public void setClick(OnClickListener listener) {
        mSubmit.setOnClickListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The layout's enabled state does not reach its children, so the button is switched
        // explicitly.
        super.setEnabled(enabled);
        mSubmit.setEnabled(enabled);
    }
}
