/*
 * Opens the system location settings screen.
 */
package com.pritefen.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 定位设置
 */
public class LocationUtils {

    /** 打开系统的定位（GPS）设置页 */
    public static void openGPSSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets this start from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
