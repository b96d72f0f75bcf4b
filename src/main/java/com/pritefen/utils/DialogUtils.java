/*
 * Builds common alert dialogs on an activity with AlertDialog.Builder.
 */
package com.pritefen.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 通用对话框
 */
public class DialogUtils {

    /**
     * 左右按钮的点击回调。单按钮对话框只回调 leftClick。
     */
    public interface ICommonClickListener {
        void leftClick();

        void rightClick();
    }

    /**
     * 显示只有一个按钮的提示框，点按钮回调 listener.leftClick()。对话框不能点外面或返回键取消。
     */
    public static Dialog showCommonSingleBtnDialog(Activity activity, String content, String btnText, final ICommonClickListener listener) {
        // The dialog is already showing when it is returned, so the caller can keep it to dismiss
        // it later. The button calls leftClick only when a listener is given, and the builder
        // closes the dialog on the click.
        return new AlertDialog.Builder(activity)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(btnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.leftClick();
                        }
                    }
                })
                .show();
    }
}
