/*
 * Handles taps on notifications posted by NotificationHelper: it ignores other actions and hands
 * the raw extras string to JPushNotificationEngine.gotoApp.
 */
package com.pritefen.engine.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 只处理自定义行为
        if (!NotificationHelper.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        String contentType = intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE);
        String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        // Any exception thrown while navigating is discarded, so a bad extras string leaves the
        // tap without effect.
        try {
            JPushNotificationEngine.gotoApp(extra);
        }catch (Exception ex){
        }
    }
}
