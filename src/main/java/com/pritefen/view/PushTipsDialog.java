/*
 * Checks whether notifications are enabled and, if not, shows a prompt that leads to the system
 * settings. Each showing's time is stored in shared preferences to limit how often the prompt
 * appears. Every way out of detection publishes the same PopWindowsMsg, so whatever waits for it
 * is released: skipped, closed by either button or the back key, or failed to show.
 */
package com.pritefen.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.event.msg.PopWindowsMsg;
import com.pritefen.common.save.SharedPreferencesUtils;

/**
 * Asks to turn notifications back on when they are off for the app: at most once a day, or on
 * every detection when always is set. When the tips are closed, or not shown, PopWindowsMsg(2)
 * lets the next start-up pop-up (the upgrade check) run.
 */
public class PushTipsDialog {

    private static final String KEY_LAST_TIPS = "key_push_tips_time";
    /**
     * Milliseconds in 24 hours.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    private final Activity mActivity;
    /**
     * When true, the daily limit is ignored.
     */
    private final boolean mAlways;
    /**
     * Created once and reused; its content is rebuilt on each showing.
     */
    private Dialog mUDialog = null;

    public PushTipsDialog(Activity activity, boolean always) {
        mActivity = activity;
        mAlways = always;
    }

    public void detection() {
        // Defaults to 0 when nothing is stored yet, so the first check always counts as more than
        // a day old.
        long last = SharedPreferencesUtils.getParam(KEY_LAST_TIPS, 0L);
        // Skips when notifications are on, or when not forced and the last showing was under a day
        // ago; for example, a showing 10 hours ago blocks a non-forced check.
        if (NotificationManagerCompat.from(mActivity).areNotificationsEnabled()
                || (!mAlways && System.currentTimeMillis() - last < ONE_DAY)) {
            new PopWindowsMsg(PopWindowsMsg.OPTION_UPGRADE).publish();
            return;
        }
        // Stamped before showing, so a showing that then fails still counts for the day.
        SharedPreferencesUtils.setParam(KEY_LAST_TIPS, System.currentTimeMillis());
        showPushTipsDialog();
    }

    private void showPushTipsDialog() {
        if (mUDialog == null) {
            mUDialog = new Dialog(mActivity, R.style.MyDialogStyle);
        }
        // Inflated with no parent, so the window attributes below decide its size.
        View background = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.view_push_tips_dialog, null);
        Button update_btn = (Button) background.findViewById(R.id.update_btn);
        TextView cancel_tv = (TextView) background.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });
        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's details page in the system settings, where notifications can be
                // switched on.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", mActivity.getPackageName(), null));
                mActivity.startActivity(intent);
                // Dismissing here also fires the dismiss listener, so the next pop-up follows the
                // trip to the settings.
                hideDialog();
            }
        });

        try {
            mUDialog.setContentView(background);
            Window dialogWindow = mUDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Offsets the window by -120 pixels vertically from its default position.
            lp.y = -120;
            // Full screen width; the height wraps the content.
            lp.width = mActivity.getResources().getDisplayMetrics().widthPixels;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            // Touches outside do not close it; only the two buttons or the back key do.
            mUDialog.setCanceledOnTouchOutside(false);
            // The back key closes the tips too; every way of closing them goes on to the next pop-up.
            mUDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    new PopWindowsMsg(PopWindowsMsg.OPTION_UPGRADE).publish();
                }
            });
            mUDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            // If building or showing fails, the next pop-up is still released.
            new PopWindowsMsg(PopWindowsMsg.OPTION_UPGRADE).publish();
        }
    }

    /**
     * 隐藏对话框
     */
    public void hideDialog() {
        // Dismisses only when showing, so a second call triggers no extra dismiss callback.
        if (mUDialog != null && mUDialog.isShowing()) {
            mUDialog.dismiss();
        }
    }
}
