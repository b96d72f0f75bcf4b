/*
 * Reads the screen width in pixels from the application's current display metrics.
 */
package com.pritefen.utils;

import com.pritefen.AppContext;

/**
 * 屏幕尺寸
 */
public class DisplayMetricsTools {

    /** 屏幕宽度（像素） */
    public static int getWidthPixels() {
        return AppContext.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
