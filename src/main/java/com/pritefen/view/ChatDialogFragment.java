/*
 * Builds a two-item list dialog from the tag and type that newInstance puts into the arguments.
 * The listener is kept only in a field, not in the arguments.
 */
package com.pritefen.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Long-press menu of a chat message. Type "1" offers copying the text, "2" saving the image and
 * "3" saving the video; that action answers onDialogNegativeClick, cancelling
 * onDialogPositiveClick, both with the tag. A recreated dialog has no listener and only closes.
 */
public class ChatDialogFragment extends DialogFragment {

    public interface SelectDialogListener {
        void onDialogPositiveClick(String tag);

        void onDialogNegativeClick(String tag);
    }

    private SelectDialogListener mListener;

    public static ChatDialogFragment newInstance(String tag, String type, SelectDialogListener listener) {
        ChatDialogFragment dialog = new ChatDialogFragment();
        // The listener is set on this instance alone. A fragment recreated by the system gets its
        // arguments back but a null listener.
        dialog.mListener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        final String tag = getArguments().getString("tag");
        String type = getArguments().getString("type");
        // Any type other than "1" or "2", including null, shows the save-video label.
        String action = "1".equals(type) ? "复制" : "2".equals(type) ? "保存图片" : "保存视频";
        return new AlertDialog.Builder(getActivity())
                .setItems(new String[]{action, "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener == null) {
                            return;
                        }
                        // Index 0 is the action item and index 1 is cancel.
                        if (which == 0) {
                            mListener.onDialogNegativeClick(tag);
                        } else {
                            mListener.onDialogPositiveClick(tag);
                        }
                    }
                }).create();
    }
}
