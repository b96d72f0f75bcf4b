/*
 * Downloads a new APK in the background, reports progress and the result in one notification, and
 * then starts installation. onStartCommand takes an UpgradeApk from the intent and, unless a
 * download is already running, prepares the target file and the notification on a worker thread. A
 * second thread then passes the download to UpgradeUtils.downloadFile together with updateHandler.
 * Completion, failure and progress arrive as messages on updateHandler, either from that call or
 * from UpgradeMsg events. The handler updates the notification, the "updateing" preference and the
 * toasts, and stops the service after success or failure.
 */
package com.pritefen.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.UpgradeMsg;
import com.pritefen.common.event.msg.UpgradeProssMsg;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.utils.YHDXUtils;

import java.io.File;
import java.io.IOException;

public class UpdateAPKService extends Service {

    /**
     * Blocks a second download while one is running. It is set before the worker thread starts and
     * cleared on completion, on failure, when storage is missing and on destroy.
     */
    private boolean mIsDownloading = false;

    public UpgradeApk updateApk = null;

    public static final int DOWNLOAD_COMPLETE = 0;

    public static final int DOWNLOAD_FAIL = 1;

    public static final int DOWNLOAD_PROESS = 2;

    private static final String DOWNLOAD_PATH = AppConfig.getInstant().getUpgradePath();

    private File mUpdateDir = null;
    private File mUpdateFile = null;
    private NotificationManager mUpdateNotificationManager = null;
    private Notification.Builder mUpdateNotification = null;

    private PendingIntent mUpdatePendingIntent = null;

    private boolean hasInstallPermission = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // While a download runs, further start requests are ignored but still reach the return
            // below.
            if (!mIsDownloading) {
                // A null intent, as on a system restart of the service, stops the service without
                // scheduling another restart.
                if (intent == null) {
                    stopSelf();
                    return Service.START_NOT_STICKY;
                }

                updateApk = (UpgradeApk) intent.getSerializableExtra("updateApk");
                if (updateApk != null) {
                    mIsDownloading = true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initNotifiUtils();
                        }
                    }).start();

                } else {
                    stopSelf();
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPreferencesUtils.setParam("updateing", false);

        mUpgradeMsg.unsubscribe();

        if (mUpdateNotificationManager != null) {
            mUpdateNotificationManager.cancelAll();
        }

        mIsDownloading = false;
    }

    /**
     * The subscriber is registered when the service instance is built and unregistered in
     * onDestroy. A status of 1 maps to DOWNLOAD_COMPLETE and any other value maps to
     * DOWNLOAD_FAIL.
     */
    private EventHub.Subscriber<UpgradeMsg> mUpgradeMsg = new EventHub.Subscriber<UpgradeMsg>(){
        @Override
        public void onPublish(UpgradeMsg o) {
            Message message = updateHandler.obtainMessage();
            if (o.status == 1){
                message.what = DOWNLOAD_COMPLETE;
                updateHandler.sendMessage(message);
            }else {
                message.what = DOWNLOAD_FAIL;
                updateHandler.sendMessage(message);
            }
        }
    }.subsribe();

    private void initNotifiUtils() {
        // Without mounted external storage there is nowhere to write the file, so the service
        // clears its flag and stops.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mUpdateDir = new File(Environment.getExternalStorageDirectory(), DOWNLOAD_PATH);
            mUpdateFile = new File(mUpdateDir.getPath(), "pritefen.apk");
        } else {
            mIsDownloading = false;
            stopSelf();
            return;
        }

        // deleteOldAPKfile needs mUpdateDir, so it runs only after the paths above are set.
        deleteOldAPKfile();
        mUpdateNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mUpdateNotification = new Notification.Builder(AppContext.getApp());
        Intent updateIntent = new Intent();
        updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mUpdatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);

        // 初始化Notification
        mUpdateNotification.setContentText(YHDXUtils.getResString(R.string.apk_newversion_title));
        mUpdateNotification.setContentTitle(YHDXUtils.getResString(R.string.app_name));
        mUpdateNotification.setSmallIcon(R.mipmap.ic_launcher);
        mUpdateNotification.setTicker(YHDXUtils.getResString(R.string.apk_download_runingss));
        mUpdateNotification.setAutoCancel(true);
        mUpdateNotification.setWhen(System.currentTimeMillis());
        Notification update = mUpdateNotification.build();
        // Every notify call in this service uses id 0, so each update replaces this same
        // notification.
        mUpdateNotificationManager.notify(0, update);

        mIsDownloading = true;

        // The runnable copies mUpdateNotification when it is constructed, so it must be created
        // after the builder above is assigned.
        new Thread(new updateRunnable())
                .start();// 下载线程
    }

    class updateRunnable implements Runnable {

        final Notification.Builder builder = mUpdateNotification;
        Message message = updateHandler.obtainMessage();

        @Override
        public void run() {

            message.what = DOWNLOAD_COMPLETE;
            try {

                // Creates the download directory and an empty target file before downloading. An
                // exception here or in the download sends DOWNLOAD_FAIL.
                if (!mUpdateDir.exists()) {
                    mUpdateDir.mkdirs();
                }

                if (!mUpdateFile.exists()) {
                    mUpdateFile.createNewFile();
                }
                // Marks an update as in progress; the handler's completion and failure branches
                // and onDestroy reset it to false.
                SharedPreferencesUtils.setParam("updateing", true);
                UpgradeUtils.downloadFile(UpdateAPKService.this, updateApk.url, mUpdateDir.getAbsolutePath(), mUpdateFile.getName(), builder
                        , mUpdateNotificationManager, updateHandler);

            } catch (Exception ex) {
                ex.printStackTrace();
                message.what = DOWNLOAD_FAIL;
                updateHandler.sendMessage(message);
            }
        }

    }

    /**
     * 删除原有的apk文件
     */
    public void deleteOldAPKfile() {

        File apkfile = new File(mUpdateDir.getPath(), "pritefen.apk");
        if (apkfile.exists()) {
            apkfile.delete();
        }
    }

    /**
     * The handler is bound to the looper of the thread that builds the service, so messages posted
     * from the worker threads are handled there rather than on the worker threads.
     */
    private Handler updateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    SharedPreferencesUtils.setParam("updateing", false);
                    mUpdateNotification.setContentIntent(mUpdatePendingIntent);
                    mUpdateNotification.setContentText("下载完成");
                    Notification notofication = mUpdateNotification.build();
                    notofication.defaults = Notification.DEFAULT_SOUND;
                    notofication.flags = Notification.FLAG_AUTO_CANCEL;
                    mUpdateNotificationManager.notify(0, notofication);
                    mIsDownloading = false;
                    // Installation starts before stopSelf, and the resulting onDestroy cancels all
                    // of this service's notifications, including the completion notice just
                    // posted.
                    installApk();
                    ToastUtils.showToast("下载完成");
                    stopSelf();
                    break;
                case DOWNLOAD_FAIL:
                    SharedPreferencesUtils.setParam("updateing", false);
                    notofication = mUpdateNotification.build();
                    notofication.flags = Notification.FLAG_AUTO_CANCEL;
                    mUpdateNotification.setContentIntent(mUpdatePendingIntent);
                    mUpdateNotificationManager.notify(0, notofication);
                    // A failed download removes any file left at the target path.
                    deleteOldAPKfile();
                    mIsDownloading = false;
                    ToastUtils.showToast("下载失败");
                    stopSelf();
                    break;

                case DOWNLOAD_PROESS:
                    // 刷新进度
                    Notification notofication2 = mUpdateNotification.build();
                    mUpdateNotification.setContentIntent(mUpdatePendingIntent);
                    notofication2.flags = Notification.FLAG_AUTO_CANCEL;
                    // msg.obj must be a String. It is shown after the progress label and
                    // republished as an UpgradeProssMsg for other listeners.
                    mUpdateNotification.setContentText("正在下载:" + msg.obj);
                    mUpdateNotificationManager.notify(0, mUpdateNotification.build());
                    new UpgradeProssMsg((String) msg.obj).publish();
                    break;

                default:
                    stopSelf();
            }
        }
    };

    /**
     * 安装APK文件
     */
    private void installApk() {
        File apkfile = new File(mUpdateDir.getPath(), "pritefen.apk");
        if (!apkfile.exists()) {
            return;
        }
        // Marks the downloaded file executable through a shell command before building the install
        // intent. An IOException from the exec shows the install-failure toast.
        String cmd = "chmod +x " + apkfile;
        try {
            Runtime.getRuntime().exec(cmd);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (YHDXUtils.isVIVO()){
                i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
            }else {
                if (Build.VERSION.SDK_INT >= 24) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        // On API 26 and above, if the app may not install packages, the user is
                        // sent to settings and this call returns without installing; nothing here
                        // retries afterwards.
                        hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                        if (!hasInstallPermission) {
                            ToastUtils.showToast("安装应用需要打开未知来源权限，请去设置中开启权限");
                            startInstallPermissionSettingActivity();
                            return;
                        }
                    }
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 授予读取权限
                    i.setDataAndType(FileProvider.getUriForFile(AppContext.getApp(), "com.pritefen.fileprovider", apkfile), "application/vnd.android.package-archive");
                }else {
                    i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
                }
            }

            startActivity(i);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast("安装失败");
        }
    }

    /**
     * 开启安装未知来源权限
     */
    private void startInstallPermissionSettingActivity() {
        if (Build.VERSION.SDK_INT >= 26) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

}
