/*
 * Binds its two text buttons with ButterKnife in onCreate and keeps the activity that opened it,
 * which the exit button finishes; dialogShow simply calls show.
 */
package com.pritefen.ui.evaluate;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;

/**
 * 评价页返回时的确认框：退出则关闭评价页，取消则继续编辑。
 */
public class ConfirmExitDialog extends Dialog {
    /**
     * These are package-private so that the ButterKnife binding can assign them.
     */
    TextView tvExit;
    TextView tvCancel;
    private Activity mActivity;

    public ConfirmExitDialog(Activity activity) {
        super(activity, R.style.CustomDialogStyle);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_exit_layout);
        ButterKnife.bind(this);
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismissing before finish keeps the dialog's window from outliving the activity
                // that owns it.
                mActivity.finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void dialogShow() {
        show();
    }
}
