// Stand-in for JPush SDK cn.jpush.android.api.BasicPushNotificationBuilder: the look of the
// notifications the push stand-in draws itself (icon, flags, defaults).
package cn.jpush.android.api;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags = Notification.FLAG_AUTO_CANCEL;
    public int notificationDefaults = Notification.DEFAULT_ALL;
    private final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
        statusBarDrawable = context.getApplicationInfo().icon;
    }

    Notification build(String title, String content, PendingIntent contentIntent) {
        Notification notification = new NotificationCompat.Builder(context, "jpush")
                .setSmallIcon(statusBarDrawable)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .build();
        notification.flags |= notificationFlags;
        notification.defaults = notificationDefaults;
        return notification;
    }
}
