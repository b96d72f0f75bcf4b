/*
 * Reads the screen width in pixels from a context's current display metrics.
 */
package com.pritefen.ui.video.utils;

import android.content.Context;

/**
 * 设备信息
 */
public class DeviceInfoUtils {

    /**
     * 屏幕宽度, 单位像素
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
