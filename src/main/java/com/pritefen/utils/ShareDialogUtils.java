/*
 * Limits how often the share prompt appears for each user. setLastShare stores the current time
 * under a key made of KEY_IS_SHARE, a comma and the logged-in user id. isShare returns true when
 * nothing is stored or more than 24 whole hours have passed.
 */
package com.pritefen.utils;

import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.engine.LoginEngine;

/**
 * 分享的时间判断
 */
public class ShareDialogUtils {
    public static final String KEY_IS_SHARE = "key_lastpoptime";

    public static boolean isShare() {
        long l = (long) SharedPreferencesUtils.getParam(KEY_IS_SHARE + "," + LoginEngine.getUser().userid, 0L);
        if (l == 0) {
            return true;
        }
        // Integer division truncates, so 24 h 59 min gives 24, which fails the check; at least 25
        // hours must pass.
        int hour = (int) ((System.currentTimeMillis() - l) / (1000 * 60 * 60));
        Logger.d("ShareDialogUtils", "isPopup: " + hour);
        return hour > 24;
    }

    public static void setLastShare() {
        SharedPreferencesUtils.setParam(KEY_IS_SHARE + "," + LoginEngine.getUser().userid, System.currentTimeMillis());
    }

}
