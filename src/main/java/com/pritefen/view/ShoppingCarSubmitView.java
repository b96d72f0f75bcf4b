/*
 * Only passes its context and layout attributes to LinearLayout; any content comes from the layout
 * that uses it.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bottom bar of the shopping cart.
 */
public class ShoppingCarSubmitView extends LinearLayout {

    public ShoppingCarSubmitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
