/*
 * Receives JPush broadcasts and acts by action. A received notification refreshes the unread
 * count. A new registration id is stored and, for a logged-in user, reported through
 * JPushNotificationEngine.updateJPushId. An opened notification, from JPush or from
 * NotificationHelper's own action, goes to JPushNotificationEngine.gotoApp. A custom message
 * becomes a local notification through dealMsg, optionally with an image fetched by Fresco, and
 * then refreshes the unread count.
 */
package com.pritefen.engine.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pritefen.AppContext;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.JPushMessageEntity;
import com.pritefen.ui.message.MessageCenterUtils;
import com.pritefen.utils.GsonUtils;
import com.pritefen.utils.JPushUtils;
import com.pritefen.utils.YHDXUtils;

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = JPushReceiver.class.getName();
    /**
     * Counts handled custom messages across receiver instances in this process; it is only logged.
     */
    private static int count = 0;
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Filled on first use because the Context arrives only with onReceive; dealMsg and the
        // image callbacks read it.
        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle bundle = intent.getExtras();


        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的通知");
            // Broadcasts without extras are ignored.
            if (null == bundle) return;

            getUnReadCount();

        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.d(TAG, "JPush用户注册成功");

            String regId = JPushInterface.getRegistrationID(AppContext.getApp());
            // An empty id is not stored, but the update request below is still sent for a
            // logged-in user.
            if (!TextUtils.isEmpty(regId)) {
                JPushUtils.setJPushID(regId);
            }

            if (LoginEngine.checkLogin()) {
                JPushNotificationEngine.updateJPushId();
            }

        } else if (NotificationHelper.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()) || JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.d(TAG, "用户点击打开了通知");
            if (null == bundle) return;
            // The raw extras JSON is passed on unparsed; gotoApp parses it and decides where to
            // go.
            JPushNotificationEngine.gotoApp(bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.d(TAG, "自定义消息");
            if (null == bundle) return;

            // The notification is built before the unread count is refreshed.
            dealMsg(bundle.getString(JPushInterface.EXTRA_EXTRA));

            getUnReadCount();

        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void saveImageFromUrl(String url, final String key, final JPushMessageEntity jPushMessageEntity) {
        Logger.e(TAG, "url::" + url + ",,key::" + key + ",,,jPushMessageEntity::" + jPushMessageEntity.toString());
        // Fetches and decodes the image with Fresco and shows the notification from the subscriber
        // callback on the UI thread. Each outcome shows a notification: with the bitmap when it
        // arrives usable, and without it when the bitmap is null or recycled or the fetch fails.
        // key is only logged.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, null);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                Logger.e(TAG, ",,key::" + key + "，，，jPushMessageEntity：：" + jPushMessageEntity.toString());
                if (bitmap != null && !bitmap.isRecycled()) {
                    NotificationHelper.showMessageNotification(notificationManager, jPushMessageEntity, bitmap);
                } else {
                    NotificationHelper.showMessageNotification(notificationManager, jPushMessageEntity, null);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Logger.e(TAG, "onFailureImpl");
                NotificationHelper.showMessageNotification(notificationManager, jPushMessageEntity, null);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * 获取未读数量
     */
    private void getUnReadCount() {
        MessageCenterUtils.getReadCount();
    }

    private void dealMsg(String extrasStr) {
        Logger.e(TAG, "extrasStr:::" + extrasStr);
        try {
            // Incremented before the emptiness check, so messages with empty extras are counted
            // too.
            count += 1;
            Logger.e(TAG, "count::" + count);
            if (!TextUtils.isEmpty(extrasStr)) {
                JPushMessageEntity messageEntity = GsonUtils.fromJson(JPushMessageEntity.class, extrasStr);
                // Keeps the raw JSON on the entity alongside the parsed fields.
                messageEntity.setExtra(extrasStr);
                String pushImgUrl = messageEntity.platformImg;
                // An image is fetched only when the message names one and the device is not
                // detected as OPPO or VIVO; otherwise a text-only notification is shown right
                // away.
                if (!TextUtils.isEmpty(pushImgUrl) && !YHDXUtils.isOPPO() && !YHDXUtils.isVIVO()) {
                    // The current time in milliseconds followed by ::000; saveImageFromUrl only
                    // logs it.
                    String key = System.currentTimeMillis() + "" + "::" + "000";
                    saveImageFromUrl(pushImgUrl, key, messageEntity);
                } else {
                    NotificationHelper.showMessageNotification(notificationManager, messageEntity, null);
                }
            }
        } catch (Exception e) {
            // Parse or display errors are only printed, and the message is not retried.
            e.printStackTrace();
        }
    }

    private void showMessageNotification(Message message) {
        if (message.obj != null && message.obj instanceof Bundle) {
            try {
                Bundle bundle = (Bundle) message.obj;
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                if (!TextUtils.isEmpty(extra)) {
                    JPushMessageEntity messageEntity = GsonUtils.fromJson(JPushMessageEntity.class, extra);
                    messageEntity.setExtra(extra);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
