/*
 * Converts dp values to pixels and reads the screen width, both from the application context's
 * display metrics.
 */
package com.pritefen.utils;

import com.pritefen.AppContext;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayMetricsUtils {

    /** dp → px，四舍五入，例如密度 3 时 15dp 为 45px */
    public static int dip2px(int dp) {
        // Adding 0.5 before the int cast rounds half up for positive values: at density 2.75, 3dp
        // is 8.25 + 0.5, which casts to 8.
        return (int) (dp * AppContext.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 屏幕宽度（像素） */
    public static int getWidthPixels() {
        return AppContext.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
