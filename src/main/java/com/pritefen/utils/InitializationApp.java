package com.pritefen.utils;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.pritefen.AppContext;
import com.pritefen.common.logger.Logger;

/**
 * Fills the app data the launch screen otherwise reads on its way in, for starts that skip it
 * (such as one from a notification): the app's version name and code in YHDXUtils, which
 * requests report.
 */
public class InitializationApp {

    /**
     * Reads the data when it is not there yet, or again when force is set.
     */
    public static void initAppData(boolean force) {
        if (!force && !TextUtils.isEmpty(YHDXUtils.app_version_info)) {
            return;
        }
        AppContext app = AppContext.getApp();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            YHDXUtils.app_version_info = info.versionName;
            YHDXUtils.app_version_code = info.versionCode;
        } catch (Exception e) {
            Logger.exception(e);
        }
    }
}
