/*
 * Stores and reads the JPush registration ID in shared preferences under a single key.
 */
package com.pritefen.utils;

import com.pritefen.common.save.SharedPreferencesUtils;

/**
 * 极光推送的注册 ID：收到时保存，请求里带上。
 */
public class JPushUtils {

    private static final String KEY_JPUSH_ID = "jpushid";

    /** 保存的注册 ID，还没有时为 "" */
    public static String getJPushID() {
        return SharedPreferencesUtils.getParam(KEY_JPUSH_ID, "");
    }

    public static void setJPushID(String id) {
        // A null id is stored as an empty string.
        SharedPreferencesUtils.setParam(KEY_JPUSH_ID, id == null ? "" : id);
    }
}
