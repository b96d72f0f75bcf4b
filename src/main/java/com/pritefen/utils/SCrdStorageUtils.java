/*
 * Checks external storage permissions and asks for the first missing one.
 */
package com.pritefen.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 存储卡读写权限
 */
public class SCrdStorageUtils {

    /**
     * 已有存储卡写、读权限时返回 true。缺少时依次申请（写 225，读 226，每次一个），结果回到
     * activity 的 onRequestPermissionsResult，并返回 false。
     */
    public static boolean checkScrdStorage(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Only one permission is requested per call, and this returns false immediately. The
            // caller must call again after the grant to reach the read check.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 225);
            return false;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 226);
            return false;
        }
        // Returns true only when both permissions are already granted; no dialog is shown in that
        // case.
        return true;
    }
}
