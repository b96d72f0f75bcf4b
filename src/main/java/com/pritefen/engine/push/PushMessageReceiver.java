/*
 * Receives JPush SDK callbacks; most only log and pass through to the superclass. A custom message
 * refreshes the unread count. Registration stores the registration id and, for a logged-in user,
 * pushes it to the server. Tag, alias and mobile number results are forwarded to
 * TagAliasOperatorHelper. dealMsg parses a JSON extras string into a JPushMessageEntity and shows
 * it through NotificationHelper, either at once as text or after loading its platform image
 * through the Fresco pipeline, falling back to text when the image is missing or fails.
 */
package com.pritefen.engine.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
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

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    /**
     * Static, so it counts dealMsg calls across all receiver instances; it is only written to the
     * log.
     */
    private static int count = 0;

    /**
     * Manager passed to NotificationHelper for every notification this receiver posts.
     */
    private NotificationManager notificationManager;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        //收到推送的通知
        super.onMessage(context, customMessage);
        Logger.d(TAG, "接受到推送下来的通知");
        // A custom message posts no notification here; only the unread count is refreshed.
        MessageCenterUtils.getReadCount();
    }


    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (intent == null) {
            return;
        }
        // Without an extras bundle the click opens nothing.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // Routes through the same gotoApp used when a NotificationHelper notification is tapped.
        JPushNotificationEngine.gotoApp(extras);
    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Log.e(TAG, "[onNotifyMessageArrived] " + message);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        super.onNotifyMessageDismiss(context, message);
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        Log.e(TAG, "[onRegister] " + registrationId);
        // The id passed in is replaced by the one read back from the SDK, and it is stored only
        // when non-empty.
        registrationId = JPushInterface.getRegistrationID(AppContext.getApp());
        if (!TextUtils.isEmpty(registrationId)) {
            JPushUtils.setJPushID(registrationId);
        }
        // The server-side update runs only for a logged-in user; otherwise the stored id waits
        // locally.
        if (LoginEngine.checkLogin()) {
            JPushNotificationEngine.updateJPushId();
        }

    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees the result before logging and the superclass call.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        Log.e(TAG, "[onTagOperatorResult] " + jPushMessage.toString());
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        Log.e(TAG, "[onCheckTagOperatorResult] " + jPushMessage.toString());
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        Log.e(TAG, "[onAliasOperatorResult] " + jPushMessage.toString());
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        Log.e(TAG, "[onMobileNumberOperatorResult] " + jPushMessage.toString());
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    private void dealMsg(String extrasStr) {
        Logger.e(TAG, "extrasStr:::" + extrasStr);

        try {
            count++;
            Logger.e(TAG, "count::" + count);

            if (!TextUtils.isEmpty(extrasStr)) {
                // The raw JSON is kept on the entity so NotificationHelper can put it in the tap
                // intent, where gotoApp reads it again.
                JPushMessageEntity jPushMessageEntity = GsonUtils.fromJson(JPushMessageEntity.class, extrasStr);
                jPushMessageEntity.setExtra(extrasStr);

                String picPath = jPushMessageEntity.platformImg;

                // Text-only display is chosen when there is no image URL or when YHDXUtils reports
                // an OPPO or VIVO device; only the remaining case loads the image.
                if (TextUtils.isEmpty(picPath) || YHDXUtils.isOPPO() || YHDXUtils.isVIVO()) {
                    NotificationHelper.showMessageNotification(notificationManager, jPushMessageEntity, null);
                } else {
                    // The key, for example 1700000000000::000, appears only in log output.
                    String key = System.currentTimeMillis() + "";
                    saveImageFromUrl(picPath, key + "::000", jPushMessageEntity);
                }
            }
        } catch (Exception e) {
            // A parse or display error is printed and dropped, and no notification is shown for
            // that message.
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this fetches a decoded bitmap from the Fresco pipeline rather than storing
     * it. The callbacks run on the UI thread, and every outcome posts a notification, so the
     * message is shown whether or not the image loads. The notification is built inside the
     * callback while the pipeline still holds the bitmap.
     */
    private void saveImageFromUrl(String url, String key, final JPushMessageEntity jPushMessageEntity) {
        Logger.e(TAG, "url::" + url + ",,key::" + key + ",,,jPushMessageEntity::" + jPushMessageEntity.toString());

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .build();

        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, null);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
                                 @Override
                                 public void onNewResultImpl(Bitmap bitmap) {
                                     Logger.e(TAG, ",,key::" + key + "，，，jPushMessageEntity：：" + jPushMessageEntity.toString());
                                     // A null or recycled bitmap falls back to the text-only
                                     // layout.
                                     if (bitmap != null && !bitmap.isRecycled()) {
                                         NotificationHelper.showMessageNotification(notificationManager, jPushMessageEntity, bitmap);
                                     } else {
                                         NotificationHelper.showMessageNotification(notificationManager, jPushMessageEntity, null);
                                     }
                                 }

                                 @Override
                                 protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                     Logger.e(TAG, "onFailureImpl");
                                     // A failed download still shows the message, without the
                                     // image.
                                     NotificationHelper.showMessageNotification(notificationManager, jPushMessageEntity, null);
                                 }
                             },
                UiThreadImmediateExecutorService.getInstance());
    }


}
