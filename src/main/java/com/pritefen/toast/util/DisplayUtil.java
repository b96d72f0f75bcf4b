package com.pritefen.toast.util;

import android.content.Context;

public class DisplayUtil {

    /**
     * dp to pixels at the context's screen density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
