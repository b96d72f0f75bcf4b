/*
 * Shows an upgrade prompt dialog and, when the user confirms, hands the upgrade description to
 * UpdateAPKService for download. One Dialog is created lazily and reused, and each show call
 * inflates a fresh layout into it. The close button, the confirm button and any key event all
 * dismiss it. Toasts and the loading dialog act only when the instance was built with mShowLoading
 * set to true.
 */
package com.pritefen.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.view.LoadingDialog;

public class UpdateAPKChoiceDialog {

    private Dialog mUDialog = null;

    private UpgradeApk updateApk;

    private LoadingDialog mLoading;
    /**
     * 是否显示提示和加载框
     */
    private boolean mShowLoading = false;

    private Context mContext;

    public UpdateAPKChoiceDialog(Context mContext, boolean mShowLoading) {
        this.mContext = mContext;
        this.mShowLoading = mShowLoading;
    }

    private void showUpdateAPKDialog(UpgradeApk updateApk) {
        this.updateApk = updateApk;


        if (mUDialog == null) {
            // The dialog is created once per instance; later calls reuse it and only replace its
            // content view.
            mUDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        LayoutInflater inflater = LayoutInflater.from(mContext.getApplicationContext());

        View dialog = inflater.inflate(R.layout.needupdatedialog, null);

        Button sureBtn = (Button) dialog.findViewById(R.id.update_apk_sure_btn);

        ImageButton closeBtn = (ImageButton) dialog.findViewById(R.id.update_apk_close_btn);

        TextView contentText = (TextView) dialog.findViewById(R.id.update_apk_content_text);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // 确定更新

                hideDialog();

                Intent notificationIntent = new Intent(mContext, UpdateAPKService.class);
                // The key "updateApk" must match the extra that UpdateAPKService reads in
                // onStartCommand, and UpgradeApk travels as a Serializable.
                notificationIntent.putExtra("updateApk", UpdateAPKChoiceDialog.this.updateApk);
                mContext.startService(notificationIntent);
            }
        });

        try {
            if (mUDialog == null)
                return;
            mUDialog.setContentView(dialog);
            // Touch-outside cancel is turned on here and then turned off below if the dialog is
            // not yet showing, so a first show ends with it off.
            mUDialog.setCanceledOnTouchOutside(true);

            Window window = mUDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Offsets the window's y position by -120 pixels from where its gravity places it.
            lp.y = -120;
            window.setAttributes(lp);
            if (!mUDialog.isShowing()) {
                mUDialog.setCanceledOnTouchOutside(false);
                mUDialog.setOnKeyListener(mKeyListener);
                mUDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideDialog() {
        if (mUDialog != null && mUDialog.isShowing())
            mUDialog.dismiss();
    }

    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            hideDialog();
            return false;
        }
    };

    public void showToast(String msg) {
        if (mShowLoading) {
            ToastUtils.showToast(msg);
        }
    }

    protected void startDialog(Activity activity) {
        if (mShowLoading) {
            if (mLoading == null) {
                // The loading dialog is built on first use with the given activity and reused
                // afterwards.
                mLoading = new LoadingDialog(activity);
            }
            mLoading.show();
        }
    }

    protected void stopDialog() {
        if (mShowLoading && mLoading != null) {
            mLoading.hide();
        }
    }

    public void detectionAPK() {
    }
}
