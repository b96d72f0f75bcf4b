/*
 * A single text view styled in code that shows one of two prompts, depending on whether the member
 * is due to renew.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.pritefen.utils.YHDXUtils;

/**
 * Reminder bar on the "my" page that the membership is about to expire, leading to renewal.
 */
public class RenewVIPBarView extends AppCompatTextView {

    public RenewVIPBarView(Context context) {
        this(context, null);
    }

    public RenewVIPBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(Color.parseColor("#991F5C"));
        int padding = YHDXUtils.dip2px(12);
        // 12dp at the sides, 6dp at top and bottom.
        setPadding(padding, padding / 2, padding, padding / 2);
    }

    public void renewMode(boolean renew, String expiredDate) {
        // With renew set, the expiry string is inserted as given; otherwise the date is ignored
        // and the open-membership prompt shows.
        setText(renew ? "您的会员将于" + expiredDate + "到期，立即续费 >" : "开通会员 >");
    }
}
