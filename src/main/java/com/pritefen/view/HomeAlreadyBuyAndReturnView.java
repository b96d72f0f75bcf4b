/*
 * A text label that shows a bought-pieces count through setCountContent.
 */
package com.pritefen.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * How many pieces of a product have been bought.
 */
public class HomeAlreadyBuyAndReturnView extends AppCompatTextView {

    public HomeAlreadyBuyAndReturnView(Context context) {
        super(context);
    }

    public HomeAlreadyBuyAndReturnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The count is shown as given, with no range check, so 0 or a negative value appears as is.
     */
    public void setCountContent(int count) {
        setText("已抢" + count + "件");
    }
}
