// Stand-in for EaseUI com.hyphenate.easeui.utils.ScreenUtils: dp to pixels.
package com.hyphenate.easeui.utils;

import android.content.Context;

public class ScreenUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
