/*
 * Builds and shows a dialog asking the user to open the GPS settings, with an optional loading
 * indicator and toasts. The Dialog object is created once and reused, but its content view is
 * rebuilt on every show. The confirm button opens the settings and closes the dialog, and the
 * cancel text only closes it. Any key event, or a failure while showing, publishes a PopWindowsMsg
 * with OPTION_UPGRADE. The mShowLoading flag passed to the constructor controls whether toasts and
 * the loading indicator appear at all.
 */
package com.pritefen.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.event.msg.PopWindowsMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.utils.LocationUtils;

public class LocationDialog {

    private Dialog mUDialog = null;

    private Context mContext;

    private boolean mShowLoading = false;

    private LoadingDialog mLoading;

    public LocationDialog(Context context, boolean showLoading) {
        this.mContext = context;
        this.mShowLoading = showLoading;
    }

    /**
     * Each call inflates a new view and sets listeners on it, then swaps it in as the content of
     * the shared dialog.
     */
    private void showUpdateAPKDialog() {
        if (mUDialog == null) {
            mUDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }

        LayoutInflater inflater = LayoutInflater
                .from(mContext.getApplicationContext());
        View background = inflater.inflate(R.layout.view_push_tips_dialog, null);
        TextView version_tv = (TextView) background.findViewById(R.id.version_tv);
        TextView content_tv = (TextView) background.findViewById(R.id.content_tv);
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
                LocationUtils.openGPSSettings(AppContext.getApp());
                hideDialog();
            }
        });

        try {
            if (mUDialog == null) {
                return;
            }

            mUDialog.setContentView(background);
            mUDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = mUDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Moves the window 120 px up from the position its gravity would give it.
            lp.y = -120;
            dialogWindow.setAttributes(lp);
            // Size, key listener and outside-touch rules are applied only when the dialog is not
            // yet visible, so a repeat call on a showing dialog just replaces its content.
            if (!mUDialog.isShowing()) {
                Display d = ((WindowManager) mContext
                        .getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay();
                WindowManager.LayoutParams p = mUDialog.getWindow()
                        .getAttributes();
                p.width = d.getWidth();
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                mUDialog.getWindow().setAttributes(lp);
                // This overrides the true set above: once shown this way, touching outside no
                // longer closes the dialog.
                mUDialog.setCanceledOnTouchOutside(false);
                mUDialog.setOnKeyListener(mKeyListener);

                mUDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while showing falls back to the same upgrade-option message that the key
            // listener sends.
            new PopWindowsMsg(PopWindowsMsg.OPTION_UPGRADE).publish();
        }
    }

    /**
     * Runs for each key event the dialog receives, so the message is published and the dialog
     * dismissed. Returning false leaves the event unconsumed for the dialog's own handling.
     */
    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            new PopWindowsMsg(PopWindowsMsg.OPTION_UPGRADE).publish();
            hideDialog();
            return false;
        }
    };

    /**
     * 隐藏对话框
     */
    public void hideDialog() {
        // Does nothing when the dialog was never built or is already hidden, so repeated calls
        // have no effect.
        if (mUDialog != null && mUDialog.isShowing()) {
            mUDialog.dismiss();
        }
    }

    /**
     * toast提示
     *
     */
    public void showToast(String message) {
        // Toasts appear only when the instance was created with showLoading true.
        if (mShowLoading) {
            ToastUtils.showToast(message);
        }
    }

    /**
     * 显示等待条
     */
    protected void startDialog(Activity activity) {
        if (mShowLoading) {
            // The loading dialog is created on first use with the activity passed then. Later
            // calls reuse it even if given a different activity.
            if (mLoading == null) {
                mLoading = new LoadingDialog(activity);
            }
            mLoading.show();
        }
    }

    /**
     * 停止显示等待条
     */
    protected void stopDialog() {
        if (mShowLoading && mLoading != null) {
            // Hides the loading dialog without dismissing it, so the next startDialog can show the
            // same instance again.
            mLoading.hide();
        }
    }
}
