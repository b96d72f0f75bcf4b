/*
 * Opens the dialer with a phone number already filled in.
 */
package com.pritefen.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pritefen.AppContext;

/**
 * 打电话
 */
public class MobileUtils {

    /** 打开拨号界面并填好号码（不直接拨出） */
    public static void call(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // NEW_TASK is required because the intent is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }
}
