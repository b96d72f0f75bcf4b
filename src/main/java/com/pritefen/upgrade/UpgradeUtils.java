/*
 * Starts an APK download and turns its callbacks into app messages. downloadFile posts a
 * notification, then hands a FileCallBack to RequestHandler.donwloadFile. The callback forwards
 * progress to the given Handler and reports the outcome through handle, which publishes an
 * UpgradeMsg with 1 for success and 0 for failure.
 */
package com.pritefen.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pritefen.AppContext;
import com.pritefen.common.event.msg.UpgradeMsg;
import com.pritefen.protocol.RequestHandler;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class UpgradeUtils {

    public static int downloadFile(Context context, String url,
                                   String fileDir, String fileName,
                                   final Notification.Builder builder,
                                   final NotificationManager manager,
                                   final Handler handler) throws Exception {
        Intent completingIntent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(AppContext.getApp(), 0, completingIntent, 0);
        builder.setContentText("有好东西正在下载中...");
        builder.setContentIntent(pendingIntent);
        // Uses notification id 0, so a later notify with the same id replaces this one.
        manager.notify(0, builder.build());
        FileCallBack fileCallBack = new FileCallBack(fileDir, fileName) {
            private long donwloadingTotalSize = 0;

            private float downloadCount;

            @Override
            public void inProgress(float progress, long total, int id) {
                try {
                    // Without a handler, progress is dropped, but the success or error report
                    // still goes through handle.
                    if (handler == null) {
                        return;
                    }
                    // progress is a fraction from 0 to 1. For example, 0.453 gives 45, a multiple
                    // of 5, so "45%" is sent, while 0.449 gives 44 and sends nothing. A percent of
                    // 0 is skipped, so the start of the download sends no message.
                    int percent = (int) (progress * 100);
                    if (percent != 0 && percent % 5 == 0) {
                        Log.d("donwload apk %% - shua", String.valueOf(percent));
                        downloadCount += 5;
                        String per = percent + "%";
                        Message message = Message.obtain();
                        // The handler receives the percent text as a String in obj, under the
                        // DOWNLOAD_PROESS code.
                        message.what = UpdateAPKService.DOWNLOAD_PROESS;
                        message.obj = per;
                        handler.sendMessage(message);
                    }
                    Log.d("donwload apk", String.valueOf(progress));
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                handle(false);
            }

            @Override
            public void onResponse(File response, int id) {
                handle(true);
            }
        };
        RequestHandler.donwloadFile(url, fileCallBack);
        return 0;
    }

    /**
     * Publishes UpgradeMsg(1) once the file response arrives and UpgradeMsg(0) on any download
     * error.
     */
    public static void handle(boolean isSuccess) {
        if (isSuccess) {
            new UpgradeMsg(1).publish();
        } else {
            new UpgradeMsg(0).publish();
        }
    }

}
