/*
 * Builds and shows a tips dialog whose button calls WechatUtils.getWechatApi, next to close and
 * cancel controls. showDialog creates the Dialog on first use and reuses it afterwards, inflating
 * a fresh layout on each call. Every control, and any key event, ends in hideDialog, which
 * dismisses the dialog only while it is showing.
 */
package com.pritefen.ui.dialog;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.utils.WechatUtils;
import com.pritefen.view.LoadingDialog;

public class ShareTipsDialog {


    private LoadingDialog mLoading;
    private Context mContext;
    private Dialog mUDialog = null;

    /**
     * Runs on every key event, down or up, and returns false so the dialog's default key handling
     * still runs.
     */
    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            hideDialog();
            return false;
        }
    };

    public ShareTipsDialog(Context context) {
        mContext = context;
    }

    public void showDialog() {
        if (mUDialog == null) {
            // Created once and reused; later calls only replace its content view.
            mUDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        // Inflated with the application context and no parent, so each call builds a new view
        // tree.
        View inflate = LayoutInflater.from(mContext.getApplicationContext()).inflate(
                R.layout.view_share_tips_dialog, null);
        TextView versionTv = (TextView) inflate.findViewById(R.id.version_tv);
        TextView contentTv = (TextView) inflate.findViewById(R.id.content_tv);
        Button updateBtn = (Button) inflate.findViewById(R.id.update_btn);
        TextView cancelTv = (TextView) inflate.findViewById(R.id.cancel_tv);
        ImageView ivClear = (ImageView) inflate.findViewById(R.id.ivClear);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               hideDialog();
            }
        });
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the dialog after calling getWechatApi, whatever that call does.
                WechatUtils.getWechatApi();
                hideDialog();
            }
        });

        try {
            if (mUDialog == null) {
                return;
            }
            mUDialog.setContentView(inflate);
            mUDialog.setCanceledOnTouchOutside(true);
            Window window = mUDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // A negative y moves the window 120 pixels up from its gravity position.
            layoutParams.y = -120;
            window.setAttributes(layoutParams);
            // Sizing, the outside-touch setting and the key listener are applied only while the
            // dialog is hidden, so a call made while it is visible just swaps the content.
            if (!mUDialog.isShowing()) {
                WindowManager m = (WindowManager) mContext
                        .getSystemService(Context.WINDOW_SERVICE);
                Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
                WindowManager.LayoutParams p = mUDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                p.width = d.getWidth();
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                mUDialog.getWindow().setAttributes(layoutParams);
                // Overrides the true set above, so outside taps do not close the dialog once it is
                // shown.
                mUDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
                mUDialog.setOnKeyListener(mKeyListener);
                mUDialog.show();

            }
        } catch (Exception e) {
            // Any failure while configuring or showing is printed and swallowed, and the dialog
            // stays hidden.
            e.printStackTrace();
        }
    }

    public void hideDialog() {

            // Does nothing when the dialog was never created or is already hidden.
            if (mUDialog != null && mUDialog.isShowing()) {
                mUDialog.dismiss();
            }

    }
}
