/*
 * Copies the map into a TreeMap so its entries are ordered by key. It then stores the title, the
 * tag, and the keys and labels as two parallel lists in the fragment arguments. onCreateDialog
 * rebuilds the list dialog from those arguments alone, shows the labels and reports the tapped row
 * through the listener field.
 */
package com.pritefen.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Picker of one entry of a key to label map, listed by key. The choice is reported as (tag, key,
 * label). A recreated dialog has no listener and only closes.
 */
public class SelectDialogFragment extends DialogFragment {

    public interface SelectDialogListener {
        void onDialogSelectClick(CharSequence tag, CharSequence key, String value);
    }

    private SelectDialogListener mListener;

    public static SelectDialogFragment newInstance(String title, Map<String, String> map, String tag, SelectDialogListener listener) {
        SelectDialogFragment dialog = new SelectDialogFragment();
        dialog.mListener = listener;
        // Both lists below come from this one sorted map, so keys.get(i) and values.get(i) belong
        // to the same entry. Example: {"2":"B","1":"A"} gives keys [1, 2] and labels [A, B], and
        // tapping the first row reports ("1", "A").
        TreeMap<String, String> sorted = new TreeMap<>(map);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("tag", tag);
        bundle.putStringArrayList("keys", new ArrayList<>(sorted.keySet()));
        bundle.putStringArrayList("values", new ArrayList<>(sorted.values()));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        final ArrayList<String> keys = arguments.getStringArrayList("keys");
        final ArrayList<String> values = arguments.getStringArrayList("values");
        return new AlertDialog.Builder(getActivity())
                .setTitle(arguments.getString("title"))
                .setItems(values.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onDialogSelectClick(arguments.getString("tag"), keys.get(which), values.get(which));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
