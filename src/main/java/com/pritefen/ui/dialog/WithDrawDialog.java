/*
 * Centered confirmation dialog with no and yes buttons and optional top text. Both buttons dismiss
 * the dialog and then forward the clicked view to an optional listener, which tells them apart by
 * view id. topInfo reaches the view only through setDialogWindowAttr. dialogShow calls it after
 * show(), once onCreate has bound tvContent, and it also sizes the window to 302 by 150 dp.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.utils.YHDXUtils;

public class WithDrawDialog extends Dialog {
    private Context context;
    TextView tvContent;
    TextView tvNo;
    TextView tvYes;
    private String topInfo;

    public WithDrawDialog(Context context,String topInfo) {
        this(context, R.style.CustomDialogStyle,topInfo);
        this.topInfo = topInfo;
    }

    public WithDrawDialog(Context context, int theme,String topInfo) {
        super(context, theme);
        this.context = context;
        this.topInfo = topInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_password_out);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Both cases only dismiss, so acting on yes rather than no is left to the listener.
     */
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                dismiss();
                break;
            case R.id.tv_yes:
                dismiss();
                break;
        }
        if (onDialogViewClickListener != null) {
            onDialogViewClickListener.onDialogViewClick(v);
        }
    }

    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    /**
     * Calling this before the dialog is created leaves tvContent null; an empty or null topInfo
     * keeps the layout's own text.
     */
    public void setDialogWindowAttr() {
        final Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = YHDXUtils.dip2px(302);
        wlp.height = YHDXUtils.dip2px(150);
        window.setAttributes(wlp);
        if (!TextUtils.isEmpty(topInfo)){
            tvContent.setText(topInfo);
        }
    }

    private OnDialogViewClickListener onDialogViewClickListener;

    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }

    public interface OnDialogViewClickListener {
        void onDialogViewClick(View v);
    }
}
