/*
 * Shows an alert with the name, identity number and card number that newInstance packs into the
 * arguments, and on either button passes the tag to the listener.
 */
package com.pritefen.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Asks to confirm the bank card data before it is bound: "back to edit" answers
 * onBackDialogPositiveClick, "submit" onSubimtDialogNegativeClick, both with the tag.
 */
public class WithdrawInfoDialogFragment extends DialogFragment {

    public interface NoticeDialogListener {
        void onBackDialogPositiveClick(String tag);

        void onSubimtDialogNegativeClick(String tag);
    }

    private NoticeDialogListener mListener;

    public static WithdrawInfoDialogFragment newInstance(String name, String identity, String bank, String tag, NoticeDialogListener listener) {
        WithdrawInfoDialogFragment dialog = new WithdrawInfoDialogFragment();
        // The listener is kept in a field, not in the arguments; the null checks in both handlers
        // cover an instance that has none.
        dialog.mListener = listener;
        Bundle bundle = new Bundle();
        // The message is composed once here, so onCreateDialog only reads it back together with
        // the tag.
        bundle.putString("message", "姓名：" + name + "\n身份证号：" + identity + "\n银行卡号：" + bank);
        bundle.putString("tag", tag);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read before building so that both handlers can capture it as a final local.
        final String tag = getArguments().getString("tag");
        return new AlertDialog.Builder(getActivity())
                .setTitle("请确认绑卡信息")
                .setMessage(getArguments().getString("message"))
                .setPositiveButton("返回修改", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            // The alert closes by itself after either button; the listener only
                            // decides what follows.
                            mListener.onBackDialogPositiveClick(tag);
                        }
                    }
                })
                .setNegativeButton("确认提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onSubimtDialogNegativeClick(tag);
                        }
                    }
                })
                .create();
    }
}
