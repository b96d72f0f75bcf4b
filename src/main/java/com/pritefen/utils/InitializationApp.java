package com.pritefen.utils;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.pritefen.AppContext;
import com.pritefen.common.logger.Logger;

/**
 * Fills the device and app data in YHDXUtils that requests and layouts read: screen size, phone
 * model and system version, platform, and the app's version name and code.
 */
public class InitializationApp {

    /**
     * Reads the data once per process; force reads it again (a start from a notification while
     * no activity is open).
     */
    public static void initAppData(boolean force) {
        if (!force && YHDXUtils.m_widthPixels > 0) {
            return;
        }
        AppContext app = AppContext.getApp();
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        YHDXUtils.m_widthPixels = metrics.widthPixels;
        YHDXUtils.m_heightPixels = metrics.heightPixels;
        YHDXUtils.mobile_model = Build.MODEL;
        YHDXUtils.mobile_version = Build.VERSION.RELEASE;
        YHDXUtils.platform = "android";
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            YHDXUtils.app_version_info = info.versionName;
            YHDXUtils.app_version_code = info.versionCode;
        } catch (Exception e) {
            Logger.exception(e);
        }
    }
}
