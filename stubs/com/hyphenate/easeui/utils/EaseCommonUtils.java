// Stand-in for EaseUI com.hyphenate.easeui.utils.EaseCommonUtils: whether a network is connected.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports whether the active network is connected; a null context throws NullPointerException in
 * this stub, unlike EaseUI, which returns false.
 */
public class EaseCommonUtils {
    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
