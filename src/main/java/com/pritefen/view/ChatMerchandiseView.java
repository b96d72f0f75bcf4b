package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Card of the product a chat is about.
 */
public class ChatMerchandiseView extends LinearLayout {

    public ChatMerchandiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
