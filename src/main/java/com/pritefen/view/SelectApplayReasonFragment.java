/*
 * Shows the reasons handed to newInstance as a list dialog and passes the tapped one to the
 * listener. Only the tag goes into the fragment arguments. The reason array and the listener are
 * kept in fields set by newInstance, so they are not restored if the system recreates the
 * fragment.
 */
package com.pritefen.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.pritefen.protocol.entity.resp.RespPayReasonEntity;

/**
 * Picker of the after-sale reason. The choice is reported as (tag, its title, its reason id).
 */
public class SelectApplayReasonFragment extends DialogFragment {

    public interface SelectDialogListener {
        void onDialogSelectClick(CharSequence tag, String text, String selectId);
    }

    private SelectDialogListener mListener;
    private RespPayReasonEntity.DataBean[] mReasons;

    public static SelectApplayReasonFragment newInstance(RespPayReasonEntity.DataBean[] reasons, String tag, SelectDialogListener listener) {
        SelectApplayReasonFragment dialog = new SelectApplayReasonFragment();
        dialog.mListener = listener;
        dialog.mReasons = reasons;
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String tag = getArguments().getString("tag");
        // A null array, which is also what a recreated fragment has, gives an empty list instead
        // of a crash.
        final RespPayReasonEntity.DataBean[] reasons = mReasons == null ? new RespPayReasonEntity.DataBean[0] : mReasons;
        String[] titles = new String[reasons.length];
        // titles[i] and reasons[i] share an index, so the row number `which` in the click handler
        // picks the matching reason.
        for (int i = 0; i < reasons.length; i++) {
            titles[i] = reasons[i].title;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("请选择申请原因")
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            // serviceReason is what the listener receives as the selected id.
                            mListener.onDialogSelectClick(tag, reasons[which].title, reasons[which].serviceReason);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
