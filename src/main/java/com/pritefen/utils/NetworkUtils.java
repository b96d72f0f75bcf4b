/*
 * Reports whether the device currently has a connected active network.
 */
package com.pritefen.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pritefen.AppContext;

/**
 * 网络状态
 */
public class NetworkUtils {

    /** 当前是否有可用的网络连接 */
    public static boolean isOpenNetwork() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing connectivity service and no active network count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
