package com.pritefen.common.logger;

import android.util.Log;

import com.pritefen.enviroment.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Logging front end. d, v, i and formatReqJson write only while Constants.IS_DEBUG (the logging
 * switch of the settings screen) is on; e and exception always write.
 */
public class Logger {

    private static final String TAG = "pritefen";

    public static void d(String tag, String msg) {
        if (Constants.IS_DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        if (Constants.IS_DEBUG) Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (Constants.IS_DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void exception(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void exception(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Tag of a class: its full name, so two classes never share one.
     */
    public static String makeTag(Class<?> cls) {
        return cls.getName();
    }

    /**
     * Tag of an object identity (a hashCode): "@" and the hex value, unlike String.valueOf(hash).
     */
    public static String makeTag(int hash) {
        return "@" + Integer.toHexString(hash);
    }

    /**
     * Logs a response body, indented when it is a JSON object or array.
     */
    public static void formatReqJson(String tag, String json) {
        if (!Constants.IS_DEBUG || json == null) return;
        String text = json.trim();
        try {
            if (text.startsWith("{")) text = new JSONObject(text).toString(2);
            else if (text.startsWith("[")) text = new JSONArray(text).toString(2);
        } catch (Exception ignored) {
            // not JSON: logged as it came
        }
        Log.d(tag, text);
    }
}
