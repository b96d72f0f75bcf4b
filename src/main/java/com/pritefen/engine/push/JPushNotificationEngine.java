/*
 * Turns a tapped push notification into navigation. gotoApp parses the extras JSON, sends users
 * who are not logged in to VerficationActivity, reports the message as read, and hands content
 * types 1 to 9 to MessageCenterUtils. Other cases fall back to normalStartApp, which launches a
 * screen through goActivity only when the app is not in the foreground. updateJPushId sends an
 * update request with an empty body and logs the reply code; JPushReceiver calls it after a new
 * registration id.
 */
package com.pritefen.engine.push;

import android.content.Intent;
import android.text.TextUtils;

import com.pritefen.AppContext;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.JPushEntity;
import com.pritefen.protocol.entity.JPushMessageEntity;
import com.pritefen.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.protocol.entity.resp.BaseResp;
import com.pritefen.protocol.entity.resp.MessageCenterExtraData;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.message.MessageCenterUtils;
import com.pritefen.ui.verification.VerficationActivity;
import com.pritefen.utils.GsonUtils;
import com.pritefen.utils.InitializationApp;

public class JPushNotificationEngine {

    /**
     * 去某界面
     *
     * @param extras
     */
    public static void gotoApp(String extras) {

        Logger.d("JPushNotificationEngine", "extra=" + extras);

        // The unread count is reset before parsing, so this happens even when the extras do not
        // parse or the user is not logged in.
        MessageCenterUtils.resetUnReadCount();

        JPushMessageEntity messageEntity = GsonUtils.fromJson(JPushMessageEntity.class, extras);
        try {
            // Extras that do not parse into an entity just open the app normally.
            if (messageEntity == null) {
                normalStartApp();
                return;
            }
            // Login is checked before readReport, so no read report is sent for a user who is not
            // logged in.
            if (!LoginEngine.checkLogin()) {
                VerficationActivity.gotoTaskActivity(AppContext.getApp());
                return;
            }

            int contentType = messageEntity.contentType;
            String platformUrl = messageEntity.platformUrl;
            MessageCenterExtraData extra = messageEntity.platformData;

            MessageCenterUtils.readReport(messageEntity.messageId, "", 0);
            // Only content types 1 to 9 go to a message-center target; for example, 5 goes to
            // dealItemClick, while 0 or 10 just opens the app.
            if (contentType > 0 && contentType <= 9) {
                MessageCenterUtils.dealItemClick(contentType, platformUrl, extra, 0);
            } else {
                normalStartApp();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void cancle(String extrasStr) {
    }

    /**
     * 校验通知消息的用户是否登录用户
     *
     * @param jPushId
     * @return false 不相同
     */
    private static boolean checkUserInfo(String jPushId) {
        if (!LoginEngine.isValidUser()) return false;

        if (!TextUtils.equals(jPushId, LoginEngine.getUserName())) {
            return false;
        }
        return true;
    }

    private static void normalStartApp() {
        // Nothing happens while the app is in the foreground. Otherwise an existing activity stack
        // goes to VerficationActivity (GO_APP), and a cold start goes to MainActivity (GO_MAIN).
        if (!LocalActivityManager.checkApplicationForegroundFromSystem()) {
            if (LocalActivityManager.isHaveRunningActivity()) {
                goActivity(OpenNotifyType.GO_APP, null);
            } else {
                goActivity(OpenNotifyType.GO_MAIN, null);
            }
        }
    }

    /**
     * 进入不同的Activity
     */
    private static void goActivity(OpenNotifyType type, JPushEntity jPushEntity) {

        // On a cold start, app data is initialised before the target activity is launched.
        if (!LocalActivityManager.isHaveRunningActivity()) {
            InitializationApp.initAppData(true);
        }
        Intent intent = new Intent();
        // Passed to the started activity together with a flag marking the launch as coming from a
        // push.
        intent.putExtra("isHaveRunningActivity", LocalActivityManager.isHaveRunningActivity());
        intent.putExtra("isPushMsg", true);

        switch (type) {
            case GO_APP:
                intent.setClass(AppContext.getApp(), VerficationActivity.class);
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getApp().startActivity(intent);
                break;
            case GO_MAIN:
                intent.setClass(AppContext.getApp(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getApp().startActivity(intent);
                break;
        }
    }

    /**
     * Only GO_APP and GO_MAIN have a case in goActivity; any other value starts nothing.
     */
    private enum OpenNotifyType {
        GO_APP,
        GO_MAIN,
        GO_APPRAISAL,
        GO_ORDER_DETAIL,
        GO_MY_MESSAGE,
    }

    public static void updateJPushId() {
        ReqNullEntity reqNullEntity = new ReqNullEntity();
        RequestHandler.updateJPushId(reqNullEntity, new HttpTaskListener<BaseResp>(BaseResp.class) {
            @Override
            public void onResponse(BaseResp task, ResponseStatus responseStatus) {
                // The reply is only logged by its code.
                Logger.e("JPushId", task.code + "");
            }
        }, null);
    }
}
