/*
 * Offers a single way into the WeChat form, opened blank with only the help text passed along; the
 * cancel button just closes the dialog.
 */
package com.pritefen.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.pritefen.ui.uploadqrcode.WeChatIdCardActivity;

/**
 * Asks a user without WeChat data to fill it in; the "WX_HELP" argument is passed on to the form.
 */
public class ZXSWXWriteDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read through getSerializable and cast, so the argument must hold a String or nothing.
        final String help = (String) getArguments().getSerializable("WX_HELP");
        return new AlertDialog.Builder(getActivity())
                .setTitle("完善微信信息")
                .setMessage("填写微信号和二维码后，用户才能联系到您")
                .setPositiveButton("去填写", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty id and QR code, unlike the info dialog, which passes the current
                        // ones.
                        WeChatIdCardActivity.gotoActivity(getActivity(), "", "", help);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
