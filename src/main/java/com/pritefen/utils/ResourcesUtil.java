/*
 * Reads colours and strings from resources through the application context.
 */
package com.pritefen.utils;

import android.support.v4.content.ContextCompat;

import com.pritefen.AppContext;

/**
 * 资源读取
 */
public class ResourcesUtil {

    public static int getResourcesColor(int colorId) {
        // ContextCompat handles the API-level difference in getColor.
        return ContextCompat.getColor(AppContext.getApp(), colorId);
    }

    public static String getResourcesString(int stringId) {
        return AppContext.getApp().getString(stringId);
    }
}
