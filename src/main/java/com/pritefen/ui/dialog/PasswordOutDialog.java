/*
 * A centred confirm dialog with a message and two buttons, yes and no. Either button dismisses it
 * and then passes the clicked view to the registered listener. Only the message text can be
 * replaced by the caller. The button labels come from the layout. As with the other notice dialog,
 * dialogShow must be used so the window is sized and the text set after show() has created and
 * bound the views.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.utils.YHDXUtils;

public class PasswordOutDialog extends Dialog {
    private Context context;
    private String topInfo;
    TextView tvContent;
    TextView tvNo;
    TextView tvYes;
    private OnDialogViewClickListener onDialogViewClickListener;

    public PasswordOutDialog(Context context, String topInfo) {
        this(context, R.style.CustomDialogStyle, topInfo);
        this.topInfo = topInfo;
    }

    public PasswordOutDialog(Context context, int themeResId, String topInfo) {
        super(context, themeResId);
        this.context = context;
        this.topInfo = topInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before super.onCreate is called, so the views exist by
        // the time the base class runs.
        setContentView(R.layout.dialog_password_out);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Both buttons simply dismiss. The caller learns which one was pressed from the view's id,
     * tv_yes or tv_no, in the listener.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                dismiss();
                break;
            case R.id.tv_no:
                dismiss();
                break;
        }
        if (onDialogViewClickListener != null) {
            onDialogViewClickListener.onDialogViewClick(view);
        }
    }

    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }


    public void setDialogWindowAttr() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Same 302 by 150 dp centred box as the single-button notice dialog.
        lp.width = YHDXUtils.dip2px(302.0F);
        lp.height = YHDXUtils.dip2px(150.0F);
        getWindow().setAttributes(lp);
        if (!TextUtils.isEmpty(topInfo)) {
            tvContent.setText(topInfo);
        }
    }

    public interface OnDialogViewClickListener {
        void onDialogViewClick(View view);
    }

    public void setOnDialogViewClickListener(OnDialogViewClickListener listener) {
        this.onDialogViewClickListener = listener;
    }
}
