/*
 * Static helpers for installing a downloaded update. One opens the Android 8.0 unknown-sources
 * settings from the current activity. The other locates pritefen.apk under the external-storage
 * upgrade folder and prepares a view intent for it through the app's FileProvider.
 */
package com.pritefen.upgrade;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import com.pritefen.AppConfig;
import com.pritefen.AppContext;

import java.io.File;

public class UpgradeUnknowUtils {

    public static void startInstallPermissionSettingActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //注意这个是8.0新API
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            AppContext.getApp().getcurrentActivity().startActivityForResult(intent, 10087);
        }
    }

    public static void install() {
        // The APK path is external storage, then the configured upgrade path, then pritefen.apk;
        // if the file is missing, the call ends.
        File dll_path = new File(Environment.getExternalStorageDirectory(), AppConfig.getInstant().getUpgradePath());
        File file = new File(dll_path.getPath(), "pritefen.apk");
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the receiving app open the content URI that FileProvider issues
        // under the com.pritefen.fileprovider authority.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri contentUri = FileProvider.getUriForFile(AppContext.getApp(), "com.pritefen.fileprovider",
                file);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
    }
}
