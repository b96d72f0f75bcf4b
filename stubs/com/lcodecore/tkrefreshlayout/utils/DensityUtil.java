package com.lcodecore.tkrefreshlayout.utils;

import android.content.Context;

/** Stand-in for TwinklingRefreshLayout's DensityUtil (lcodecore, not served): dp to pixels. */
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
