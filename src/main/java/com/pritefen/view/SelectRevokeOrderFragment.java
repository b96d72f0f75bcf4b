/*
 * Lists the titles of the cancellation reasons in a dialog. It hands the tapped entity, or null
 * for the cancel button, to the listener together with the tag. Only the tag is kept in the
 * fragment arguments; the reason list and the listener live in fields set by newInstance.
 */
package com.pritefen.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.pritefen.protocol.entity.resp.RespRevokeOrderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of the reason to cancel an order. The chosen reason is reported with the tag; cancelling
 * reports null.
 */
public class SelectRevokeOrderFragment extends DialogFragment {

    public interface SelectDialogListener {
        void onDialogSelectClick(CharSequence tag, RespRevokeOrderEntity.Entity data);
    }

    private SelectDialogListener mListener;
    /**
     * Starts as an empty list, so a null list passed in, or a recreated fragment, shows an empty
     * dialog instead of failing.
     */
    private List<RespRevokeOrderEntity.Entity> mReasons = new ArrayList<>();

    public static SelectRevokeOrderFragment newInstance(List<RespRevokeOrderEntity.Entity> reasons, String tag, SelectDialogListener listener) {
        SelectRevokeOrderFragment dialog = new SelectRevokeOrderFragment();
        dialog.mListener = listener;
        if (reasons != null) {
            // The caller's list is stored by reference. The titles are read when the dialog is
            // built, but the tapped entity is read from this list at tap time.
            dialog.mReasons = reasons;
        }
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String tag = getArguments().getString("tag");
        String[] titles = new String[mReasons.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = mReasons.get(i).title;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("请选择取消订单的原因")
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onDialogSelectClick(tag, mReasons.get(which));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Null tells the listener the user backed out, whereas the after-sale
                        // reason picker reports nothing on cancel.
                        if (mListener != null) {
                            mListener.onDialogSelectClick(tag, null);
                        }
                    }
                })
                .create();
    }
}
