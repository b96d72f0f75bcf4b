/*
 * A centered, white prompt to add a delivery address, with 20 dp padding on all sides. setClick
 * only forwards the listener to setOnClickListener.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.pritefen.utils.YHDXUtils;

/**
 * Shown on the order confirmation while no address is chosen; a tap leads to adding one.
 */
public class AddressEmptyView extends TextView {

    public AddressEmptyView(Context context) {
        this(context, null);
    }

    public AddressEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+ 添加收货地址");
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#333333"));
        setBackgroundColor(Color.WHITE);
        int padding = YHDXUtils.dip2px(20);
        // The padding comes from dip2px, so it scales with screen density.
        setPadding(padding, padding, padding, padding);
    }

    public void setClick(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
