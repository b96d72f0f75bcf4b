// Stand-in for JPush SDK cn.jpush.android.service.JCommonService: the app's push service. Starting
// it with a JPushInterface ACTION_* intent delivers that push on this machine (a tap on a shown
// notification comes back here as ACTION_NOTIFICATION_OPENED), e.g.
// adb shell am startservice -n <package>/<subclass> -a cn.jpush.android.intent.NOTIFICATION_RECEIVED
//   --es cn.jpush.android.NOTIFICATION_CONTENT_TITLE t --es cn.jpush.android.ALERT a --es cn.jpush.android.EXTRA '{...}'
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

public class JCommonService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            JPushInterface.deliver(getApplicationContext(), intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
