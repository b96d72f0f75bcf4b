/*
 * Checks the server for a newer app version and, depending on the constructor flags, either shows
 * an update dialog or only broadcasts the result. detectionAPK resolves the current version name
 * and sends it with RequestHandler.checkUpgrade. When the reply carries a download URL, the
 * callback goes to showUpdateAPKDialog in the foreground case or publishes the result in the
 * background case. The update button starts UpdateAPKService, and download progress arrives
 * through the UpgradeProssMsg subscriber, which rewrites the button text. That subscriber is
 * registered when the object is built and released on the paths that end a check, including
 * hideDialog.
 */
package com.pritefen.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.CehckUpgradeMsg;
import com.pritefen.common.event.msg.PopWindowsMsg;
import com.pritefen.common.event.msg.UpgradeProssMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.PopUpWindowEngine;
import com.pritefen.enviroment.AppEnv;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqUpgradeEntity;
import com.pritefen.protocol.entity.resp.RespUpgradeEntity;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingDialog;

/*****************************************************************
 * APP升级检查类
 *
 *****************************************************************
 */
public class UpgradeDialog {

    private Context mContext;
    private Dialog mUDialog = null;

    /**
     * When true, a found update is never shown as a dialog; detectionAPK instead publishes a
     * CehckUpgradeMsg carrying the update data.
     */
    private boolean mBackground;                //是否后台
    private boolean mShowLoading = false;       //加载动画
    private LoadingDialog mLoading;         //提示窗口
    /**
     * Set from canRequestPackageInstalls on each update tap on Android 8.0 and later, and read
     * only right after being set.
     */
    private boolean hasInstallPermission = false;

    /**
     * Behaves like the three-argument form with showBackground false, so a found update is shown
     * as a dialog.
     */
    public UpgradeDialog(Context context, boolean showLoading) {
        mContext = context;
        mShowLoading = showLoading;
        mBackground = false;
    }

    public UpgradeDialog(Context context, boolean showLoading, boolean showBackground) {
        mContext = context;
        mShowLoading = showLoading;
        mBackground = showBackground;
    }

    //检查更新
    public void detectionAPK() {
        // startDialog casts mContext to Activity, so with showLoading true the context must be an
        // Activity or this throws ClassCastException.
        if (mShowLoading) {
            startDialog((Activity) mContext);
        }
        // The version name is cached in a static field: the first call reads it from
        // PackageManager and stores it, so later checks skip the lookup.
        String version = YHDXUtils.app_version_info;
        if (TextUtils.isEmpty(version)) {
            PackageManager pm = AppContext.getApp().getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = pm.getPackageInfo(AppContext.getApp().getPackageName(), 0);
                YHDXUtils.app_version_info = packageInfo.versionName;
                version = YHDXUtils.app_version_info;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // Without a version there is nothing to send, so the progress subscriber is
                // released and no request is made.
                mUpgradeMsg.unsubscribe();
                return;
            }
        }
        //请求接口
        ReqUpgradeEntity requpgradeentity = new ReqUpgradeEntity(version);
        RequestHandler.checkUpgrade(requpgradeentity, new HttpTaskListener<RespUpgradeEntity>(RespUpgradeEntity.class) {
            @Override
            public void onResponse(RespUpgradeEntity entity, ResponseStatus status) {
                if (mShowLoading) {
                    stopDialog();
                }
                if (ResponseStatus.isSucceed(status)) {//请求成功
                    // An update counts as found only when the reply's code equals
                    // Constants.COMPLETE and it carries data with a non-empty download URL.
                    // Anything else, such as a null entity or an empty url, takes the no-update
                    // branch below.
                    if (entity != null && entity.code == Constants.COMPLETE && entity.data != null && !TextUtils.isEmpty(entity.data.url)) {
                        if (!mBackground) {//非后台时弹出更新对话框
                            //apk 数据
                            showUpdateAPKDialog(entity.data);
                        } else {//后台启动
                            // In background mode no dialog will show progress, so the subscriber
                            // is released before the result is handed on as CehckUpgradeMsg(true,
                            // data).
                            mUpgradeMsg.unsubscribe();
                            new PopWindowsMsg(3).publish();
                            new CehckUpgradeMsg(true,entity.data).publish();
                            PopUpWindowEngine.getInstance().isCheck();
                        }
                    } else {
                        // The server message is toasted only for a check started with the loading
                        // animation; silent checks just publish the no-update result.
                        if (mShowLoading && entity != null) {
                            ToastUtils.showToast(entity.msg);
                        }
                        new PopWindowsMsg(3).publish();
                        new CehckUpgradeMsg(false, null).publish();
                        mUpgradeMsg.unsubscribe();
                        PopUpWindowEngine.getInstance().isCheck();
                    }
                } else {
                    // A failed request is reported the same way as no update:
                    // CehckUpgradeMsg(false, null) plus the popup engine check.
                    if (mShowLoading && entity != null) {
                        ToastUtils.showToast(entity.msg);
                    }
                    new PopWindowsMsg(3).publish();
                    new CehckUpgradeMsg(false, null).publish();
                    mUpgradeMsg.unsubscribe();
                    PopUpWindowEngine.getInstance().isCheck();
                }
            }
        }, this);
    }

    //启动下载APK的Service.
    public void startUpdateService(UpgradeApk apk) {
        // Does nothing when either the APK info or the context is null; the UpgradeApk reaches
        // UpdateAPKService as the updateApk extra.
        if (apk != null && mContext != null) {
            Intent intent = new Intent(mContext, UpdateAPKService.class);
            intent.putExtra("updateApk", apk);
            mContext.startService(intent);
        }
    }

    /**
     * Kept as fields so the progress subscriber and the back-key listener can reach the button and
     * update info of the latest dialog.
     */
    private Button updateBtn;
    private UpgradeApk updateApk;

    //显示更新信息
    private void showUpdateAPKDialog(final UpgradeApk _updateApk) {
        // Overwrites the stored update info on each call, so the key listener and the button's
        // force check use the latest response.
        updateApk = _updateApk;

        // The Dialog is created once and reused; each call inflates a fresh view and replaces the
        // dialog's content.
        if (mUDialog == null) {
            mUDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        View v = LayoutInflater.from(mContext.getApplicationContext()).inflate(
                R.layout.view_upgrade_dialog, null);
        TextView version_tv = (TextView) v.findViewById(R.id.version_tv);
        TextView content_tv = (TextView) v.findViewById(R.id.content_tv);
        updateBtn = (Button) v.findViewById(R.id.update_btn);
        final Button cancel_tv = (Button) v.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
            }
        });
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permission checks and starting an activity for result need a BaseActivity, so
                // with any other context the button does nothing.
                if (mContext == null || !(mContext instanceof BaseActivity)) {
                    return;
                }
                BaseActivity activity = (BaseActivity) mContext;
                if (!activity.checkScrdStorage()) {
                    ToastUtils.showToast("请打开存储卡读写权限后再更新");
                } else {
                    // On Android 8.0 and later, installing an APK needs the unknown-sources grant.
                    // Without it, the settings screen opens and this tap ends, so the user must
                    // tap again after granting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        hasInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
                        if (!hasInstallPermission) {
                            ToastUtils.showToast("安装应用需要打开未知来源权限，请去设置中开启权限");
                            startInstallPermissionSettingActivity(activity);
                            return;
                        }
                    }
                    // Example: isforceupdate 1 keeps the dialog open with the button disabled and
                    // showing progress; 0 closes the dialog and the download runs without it.
                    if (updateApk.isforceupdate > 0) {
                        updateBtn.setText("下载中...");
                        updateBtn.setEnabled(false);
                    } else {
                        hideDialog();
                    }
                    startUpdateService(_updateApk);
                }
            }
        });
        version_tv.setText(AppContext.getApp().getString(R.string.apk_version, updateApk.versionname, updateApk.packagesize));
        content_tv.setText(updateApk.content);

        try {
            if (mUDialog == null) {
                return;
            }
            mUDialog.setContentView(v);

            Window dialogWindow = mUDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Offsets the window 120 pixels along the y axis from its gravity position.
            lp.y = -120;
            dialogWindow.setAttributes(lp);


            // A forced update (isforceupdate above 0) cannot be dismissed by touching outside or
            // by a cancel button, because that button is removed.
            if (updateApk.isforceupdate > 0) {
                mUDialog.setCancelable(false);
                cancel_tv.setVisibility(View.GONE);
            } else {
                cancel_tv.setVisibility(View.VISIBLE);
                mUDialog.setCancelable(true);
            }
            // Width and key listener are set only when the dialog first shows; a dialog already on
            // screen just gets the new content.
            if (!mUDialog.isShowing()) {
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay(); // 为获取屏幕宽、高
                WindowManager.LayoutParams p = mUDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                p.width = display.getWidth(); // 宽度设置为全屏
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                mUDialog.getWindow().setAttributes(lp);
                mUDialog.setOnKeyListener(mKeyListener);
                mUDialog.show();
            }
        } catch (Exception e) {
            // If showing fails, the same popup message as the closing paths is still published.
            new PopWindowsMsg(3).publish();
            e.printStackTrace();
        }

    }

    //隐藏提示框信息
    public void hideDialog() {
        // Acts only on a dialog that is on screen, so repeated calls publish the closing messages
        // and release the subscriber once per showing.
        if (mUDialog != null && mUDialog.isShowing()) {
            new PopWindowsMsg(3).publish();
            PopUpWindowEngine.getInstance().isCheck();
            mUpgradeMsg.unsubscribe();
            mUDialog.dismiss();
        }
    }

    //提示信息
    public void showToast(String message) {
        if (mShowLoading) {
            ToastUtils.showToast(message);
        }
    }

    //开启加载动画
    protected void startDialog(Activity act) {
        // The LoadingDialog is created on first use and reused by later calls.
        if (mShowLoading) {
            if (mLoading == null) {
                mLoading = new LoadingDialog(act);
            }
            mLoading.show();
        }
    }

    //关闭加载动画
    protected void stopDialog() {
        if (mShowLoading && mLoading != null) {
            mLoading.hide();
        }
    }

    /**
     * Registered at construction through subsribe(). Each event appends event.number to the button
     * text, once the dialog's button exists.
     */
    private EventHub.Subscriber<UpgradeProssMsg> mUpgradeMsg = new EventHub.Subscriber<UpgradeProssMsg>() {
        @Override
        public void onPublish(UpgradeProssMsg event) {
            if (updateBtn != null) {
                updateBtn.setText("下载进度：" + event.number);
            }
        }
    }.subsribe();

    private void startInstallPermissionSettingActivity(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //注意这个是8.0新API
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            // The result comes back to the activity's onActivityResult with request code 10087.
            activity.startActivityForResult(intent, 10087);
        }
    }

    //点击硬件返回键的监听
    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the release of the back key is handled; every other key, and the key-down
            // event, pass through unhandled.
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            hideDialog();
            // Backing out of a forced update also calls AppEnv.finalizeApp with the context.
            if (updateApk.isforceupdate > 0) {
                AppEnv.finalizeApp(mContext);
            }
            // Returning false leaves the key event unconsumed, so the dialog's default back
            // handling also runs.
            return false;
        }
    };

}
