package com.pritefen.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.pritefen.common.save.SharedPreferencesUtils;

/**
 * Asks to turn notifications back on when they are off for the app: at most once a day, or on
 * every detection when always is set.
 */
public class PushTipsDialog {

    private static final String KEY_LAST_TIPS = "key_push_tips_time";
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    private final Activity mActivity;
    private final boolean mAlways;

    public PushTipsDialog(Activity activity, boolean always) {
        mActivity = activity;
        mAlways = always;
    }

    public void detection() {
        if (NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
            return;
        }
        long last = SharedPreferencesUtils.getParam(KEY_LAST_TIPS, 0L);
        if (!mAlways && System.currentTimeMillis() - last < ONE_DAY) {
            return;
        }
        SharedPreferencesUtils.setParam(KEY_LAST_TIPS, System.currentTimeMillis());
        new AlertDialog.Builder(mActivity)
                .setTitle("开启通知")
                .setMessage("通知已关闭，开启后可及时收到订单和活动消息")
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mActivity.getPackageName(), null));
                        mActivity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
