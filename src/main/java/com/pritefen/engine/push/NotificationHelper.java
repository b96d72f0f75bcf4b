/*
 * Builds and posts local notifications for push messages, and configures the push SDK's own
 * notification style. showMessageNotification creates the high-importance channel on Android O and
 * later and wraps the message's content type and raw extras in a broadcast PendingIntent that
 * NotificationReceiver handles on tap. It then uses a custom image layout when a bitmap is
 * supplied, or the standard title and text otherwise, and sets lights, defaults and auto-cancel
 * before posting. A static counter gives each PendingIntent its own request code, and an Adler32
 * checksum of message id plus current time gives each notification its id.
 */
package com.pritefen.engine.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.protocol.entity.JPushMessageEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.Adler32;

public class NotificationHelper {
    /**
     * Action of the tap broadcast; NotificationReceiver drops any intent whose action differs, so
     * both sides depend on this one value.
     */
    public static String ACTION_NOTIFICATION_OPENED = "com.pritefen.intent.NOTIFICATION_OPENED";
    /**
     * Used both when creating the channel and in the builder; on Android O and later a
     * notification whose channel id has no matching channel is not shown.
     */
    public static final String MESSAGE_CHANNELID = "pritefen";
    public static final String MESSAGE_CHANNELNAME = "pritefen";
    /**
     * Incremented once per notification, so each PendingIntent gets its own request code.
     */
    private static int requestCode = 0;

    public static void showMessageNotification(NotificationManager notificationManager, JPushMessageEntity jPushMessageEntity, Bitmap bitmap) {
        initNotification(notificationManager, jPushMessageEntity, bitmap);
    }

    private static void initNotification(NotificationManager notificationManager, JPushMessageEntity jPushMessageEntity, Bitmap bitmap) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not add a second channel, so
            // repeating this for every notification is harmless.
            NotificationChannel notificationChannel = new NotificationChannel(MESSAGE_CHANNELID, MESSAGE_CHANNELNAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Intent intent = new Intent();
        intent.setAction(ACTION_NOTIFICATION_OPENED);
        intent.putExtra(JPushInterface.EXTRA_CONTENT_TYPE, jPushMessageEntity.contentType);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, jPushMessageEntity.extra);
        // PendingIntents with the same action and request code count as one, so with
        // FLAG_UPDATE_CURRENT a shared code would overwrite the extras of earlier notifications
        // and every tap would deliver the latest message.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(AppContext.getApp(), requestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Appending the current time gives repeated posts of the same messageId different ids, so
        // they do not replace one another; the string is never empty here, so the 0 result of
        // getNofiticationID does not occur.
        int notificationId = getNofiticationID(jPushMessageEntity.messageId + System.currentTimeMillis() + "");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getApp(), MESSAGE_CHANNELID);
        if (bitmap != null) {
            // With a bitmap, the image, title, text and time go into a custom layout used for both
            // the collapsed and the expanded view.
            RemoteViews remoteViews = new RemoteViews(AppContext.getApp().getPackageName(), R.layout.customer_jpush_notitfication_layout);
            remoteViews.setImageViewBitmap(R.id.icon, bitmap);
            remoteViews.setTextViewText(R.id.title, jPushMessageEntity.getTitle());
            remoteViews.setTextViewText(R.id.text, jPushMessageEntity.getContent());
            // Formatted in the device's default time zone, for example 14:05.
            remoteViews.setTextViewText(R.id.time, new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis())));
            builder.setContent(remoteViews)
                    .setLargeIcon(bitmap)
                    .setTicker(jPushMessageEntity.getTitle())
                    .setCustomBigContentView(remoteViews)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent);
        } else {
            builder.setContentTitle(jPushMessageEntity.getTitle())
                    .setContentText(jPushMessageEntity.getContent())
                    .setWhen(System.currentTimeMillis())
                    .setTicker(jPushMessageEntity.getTitle())
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // Applied in both branches so long content can expand over several lines.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(jPushMessageEntity.getContent()));
        }
        showMessageNotificationLocal(AppContext.getApp(), notificationManager, builder.build(), notificationId);
    }

    public static void initNotPushStyle() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(AppContext.getApp());
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;  //设置为呼吸灯、点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    private static void showMessageNotificationLocal(Context context, NotificationManager notificationManager, Notification notification, int mNotificationId) {
        // These fields are written on the already built Notification, so they override what the
        // builder set; DEFAULT_ALL asks for default sound, vibration and lights.
        notification.ledARGB = Color.GREEN;
        notification.ledOnMS = 300;
        notification.ledOffMS = 1000;
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags = notification.flags | Notification.FLAG_SHOW_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(mNotificationId, notification);
    }

    /**
     * Maps a string to a non-negative int via Adler32, and returns 0 for null or empty input. The
     * checksum is an unsigned 32-bit value held in a long, and the int cast keeps only the low 32
     * bits, so values of 2^31 or more turn negative: 0xFFFFFFFB casts to -5, and abs then gives 5.
     */
    public static int getNofiticationID(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return 0;
        }
        Adler32 vhash = new Adler32();
        vhash.update(mobile.getBytes());
        int limitID = (int) vhash.getValue();
        if (limitID < 0) {
            limitID = Math.abs(limitID);
        }
        if (limitID < 0) {
            limitID = Math.abs(limitID);
        }
        return limitID;
    }
}
