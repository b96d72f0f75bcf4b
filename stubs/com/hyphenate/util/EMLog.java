// Stand-in for Hyphenate IM SDK com.hyphenate.util.EMLog: the SDK's log, written to logcat.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
