/*
 * Wraps a styled, centered Dialog that shows a loading layout. The show variants skip an already
 * open dialog, and both showing and dismissing swallow exceptions.
 */
package com.pritefen.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.logger.Logger;

public class LoadingDialog {
	private final Dialog mLoadingDialog;

	/**
	 * Touching outside never dismisses the dialog. Whether it can be cancelled otherwise is set by
	 * show(boolean).
	 */
	public LoadingDialog(Context context) {
		mLoadingDialog = new Dialog(context, R.style.MyDialogStyle);
		mLoadingDialog.setContentView(R.layout.loading);
		android.view.WindowManager.LayoutParams lp = mLoadingDialog.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		mLoadingDialog.setCanceledOnTouchOutside(false);
	}
	public void show(){
		try {
		// Exceptions while showing are ignored silently here, while show(int) and hide log theirs.
		if(mLoadingDialog.isShowing())return;
		mLoadingDialog.show();
		}catch (Exception e){
			
		}
	}

	public void show(boolean flag) {
		try {
			mLoadingDialog.setCancelable(flag);
			if (mLoadingDialog.isShowing())
				return;
			mLoadingDialog.show();
		} catch (Exception e) {

		}
	}

	/**
	 * The hint text is replaced on every call, even when the dialog is already showing.
	 */
	public void show(int hintId){
		try {
		TextView loading_content = (TextView) mLoadingDialog.findViewById(R.id.lodding_content);
		loading_content.setText(hintId);
		if(mLoadingDialog.isShowing())return;
		mLoadingDialog.show();
		}catch (Exception e){
			Logger.exception(e);
		}
	}
	public void hide(){
		try {
			mLoadingDialog.dismiss();
		}catch (Exception e){
			Logger.exception(e);
		}
	}
}
