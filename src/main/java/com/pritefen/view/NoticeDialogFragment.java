/*
 * Confirmation dialog built as a DialogFragment: newInstance stores the title, message, button
 * texts and a tag in the arguments Bundle, and onCreateDialog reads them back to fill a custom
 * layout inside an AlertDialog. An empty title or message hides its view, and an empty button text
 * hides that button together with the divider between the buttons. Either button dismisses the
 * dialog and then reports the tag to the listener, so one listener can tell several dialogs apart.
 * Button texts that exactly match certain resource strings are drawn in a highlight colour.
 */
package com.pritefen.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;

public class NoticeDialogFragment extends DialogFragment {
    public interface NoticeDialogListener {
		public void onDialogPositiveClick(String tag);

		public void onDialogNegativeClick(String tag);
	}

	/**
	 * Each text argument passes through YHDXUtils.getObjectString before it is stored; the tag is
	 * stored as given and handed back to the listener on either click.
	 */
	public static NoticeDialogFragment newInstance(Object title,	Object msg, Object buttonPositive,
			Object buttonNegative, String tag, NoticeDialogListener listener) {
		NoticeDialogFragment df = new NoticeDialogFragment();
		df.mListener = listener;
		Bundle b = new Bundle();
		b.putCharSequence("title", YHDXUtils.getObjectString(title));
		b.putCharSequence("message", YHDXUtils.getObjectString(msg));
		b.putCharSequence("positiveText", YHDXUtils.getObjectString(buttonPositive));
		b.putCharSequence("negativeText", YHDXUtils.getObjectString(buttonNegative));
		b.putCharSequence("tag", tag);
		df.setArguments(b);
		return df;
	}
	
	public static NoticeDialogFragment newInstance(Object title,	Object msg, Object buttonPositive,
			Object buttonNegative, String tag, NoticeDialogListener listener, boolean cancelable){
		// Reuses the six-argument factory and adds the flag to the same Bundle; the other factory
		// leaves the flag unset, so getBoolean later reads false.
		NoticeDialogFragment df = newInstance(title, msg, buttonPositive, buttonNegative, tag, listener);
		Bundle b = df.getArguments();
		b.putBoolean("cancelable", cancelable);
		df.setArguments(b);
		return df;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle has to run in onCreate, before onCreateDialog builds the dialog, for the
		// CustomDialog theme to apply.
		setStyle(android.R.style.Theme_Holo_Dialog, R.style.CustomDialog);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated without a parent because the builder makes this view the dialog's content.
		View view = inflater.inflate(R.layout.deleteorderdialog, null);
		final Bundle arguments = getArguments();
		CharSequence title = arguments.getCharSequence("title");
		if (TextUtils.isEmpty(title))
			view.findViewById(R.id.title).setVisibility(View.GONE);
		else
            ((TextView) view.findViewById(R.id.title)).setText(title);
		CharSequence msg = arguments.getCharSequence("message");
		if (TextUtils.isEmpty(msg))
			view.findViewById(R.id.message).setVisibility(View.GONE);
		else
            ((TextView) view.findViewById(R.id.message)).setText(msg);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(view);
		// Divider between the two buttons; it is hidden as soon as either button is hidden, so a
		// one-button dialog shows no divider.
		final View centerline=view.findViewById(R.id.line_view);

		CharSequence positiveText = arguments.getCharSequence("positiveText");
		Button btn = (Button)view.findViewById(R.id.positiveButton);
		if (!TextUtils.isEmpty(positiveText)) {
		    btn.setText(positiveText);
			// The highlight colour applies only on an exact match with one of these strings; any
			// other non-empty text keeps the layout's default colour.
			if(TextUtils.equals(YHDXUtils.getResString(R.string.common_dialog_ok), positiveText.toString())||
                    TextUtils.equals(YHDXUtils.getResString(R.string.dialog_notice_finsh), positiveText.toString())||
                    TextUtils.equals(YHDXUtils.getResString(R.string.conference_open), positiveText.toString())
					||TextUtils.equals(YHDXUtils.getResString(R.string.seek_delete_ok), positiveText.toString())
					||TextUtils.equals(YHDXUtils.getResString(R.string.withdraw_unbing_affirm), positiveText.toString())
                    ||TextUtils.equals(YHDXUtils.getResString(R.string.dialog_notice_ensure), positiveText.toString())
					){
			     btn.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
			}
			btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismisses before notifying the listener; with no listener, a click only
                    // dismisses the dialog.
                    dialogDismiss();
                    if (mListener != null)
                        mListener.onDialogPositiveClick(arguments.getCharSequence("tag").toString());
                }
            });
		} else {
		    centerline.setVisibility(View.GONE);
			btn.setVisibility(View.GONE);
		}
		
		CharSequence negativeText = arguments.getCharSequence("negativeText");
		Button negativeButton = (Button)view.findViewById(R.id.negativeButton);
		if (!TextUtils.isEmpty(negativeText)) {
		    negativeButton.setText(negativeText);
			if(TextUtils.equals(YHDXUtils.getResString(R.string.common_dialog_ok), negativeText.toString())||
					TextUtils.equals(YHDXUtils.getResString(R.string.dialog_notice_close), negativeText.toString())||
					TextUtils.equals(YHDXUtils.getResString(R.string.dialog_notice_close), negativeText.toString())||
					TextUtils.equals(YHDXUtils.getResString(R.string.dialog_notice_finsh), negativeText.toString())||
					TextUtils.equals(YHDXUtils.getResString(R.string.conference_open), negativeText.toString())||
					TextUtils.equals(YHDXUtils.getResString(R.string.seek_delete_ok), negativeText.toString())||
					TextUtils.equals(YHDXUtils.getResString(R.string.withdraw_bing_affirm), negativeText.toString())|
					TextUtils.equals("确定", negativeText.toString())
			){
			     negativeButton.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
			}
			negativeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialogDismiss();
                    if (mListener != null)
                        mListener.onDialogNegativeClick(arguments.getCharSequence("tag").toString());
                }
            });
		} else {
		    centerline.setVisibility(View.GONE);
			negativeButton.setVisibility(View.GONE);
		}
		// Runs after both buttons are set up: when the message equals this resource string, the
		// negative button takes the highlight colour whatever its text.
		if (TextUtils.equals(YHDXUtils.getResString(R.string.seek_close_crete), msg)){
			negativeButton.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
		}
		AlertDialog ad = builder.create();
		// Taps outside the dialog do not dismiss it.
		ad.setCanceledOnTouchOutside(false);
		if (arguments.getBoolean("cancelable")) {
            ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
		}

		return ad;
	}
	
	/**
	 * Dismisses only while the dialog exists and is showing; an exception from dismiss is printed,
	 * not rethrown.
	 */
	private void dialogDismiss(){
	    if (getDialog() != null && getDialog().isShowing()){
	        try{
	            dismiss();
	        } catch (Exception e){
	            e.printStackTrace();
	        }
	    }
	}

	/**
	 * Receives button clicks; set by newInstance and may be null.
	 */
	NoticeDialogListener mListener;
	
}
