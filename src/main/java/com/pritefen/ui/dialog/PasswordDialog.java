/*
 * A centred notice dialog with one message text and one acknowledge button, and caller-supplied
 * strings can replace the text of both. onCreate inflates the layout and binds the views through
 * the generated binding, which routes button clicks to onClickListener. Callers show it with
 * dialogShow, not show. That method shows the dialog first and then sizes the window and applies
 * the texts, which needs onCreate to have run so the text views exist. A registered listener hears
 * each routed click after the dialog has handled it.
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

public class PasswordDialog extends Dialog {
    private Context context;
    private String topInfo;
    private String bottomInfo;
    TextView tvContent;
    TextView tvKnow;
    private OnDialogViewClickListener onDialogViewClickListener;

    public PasswordDialog(Context context, String topInfo, String bottomInfo) {
        this(context, R.style.CustomDialogStyle, topInfo, bottomInfo);
        this.topInfo = topInfo;
        this.bottomInfo = bottomInfo;
    }

    public PasswordDialog(Context context, int themeResId, String topInfo, String bottomInfo) {
        super(context, themeResId);
        this.context = context;
        this.topInfo = topInfo;
        this.bottomInfo = bottomInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_passowrd_note);
        ButterKnife.bind(this);
    }

    /**
     * A click on tv_know asks the dialog to dismiss, and only then is the listener called with the
     * same view, so the listener runs while dismissal is already under way.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_know:
                dismiss();
                break;
        }
        if (onDialogViewClickListener != null) {
            onDialogViewClickListener.onDialogViewClick(view);
        }
    }

    /**
     * show() runs onCreate on the first display, so the text views are bound before
     * setDialogWindowAttr uses them. Calling setDialogWindowAttr before the first show would reach
     * null views.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }


    public void setDialogWindowAttr() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The fixed 302 by 150 dp box is converted to pixels by YHDXUtils.dip2px before it is
        // applied.
        lp.width = YHDXUtils.dip2px(302.0F);
        lp.height = YHDXUtils.dip2px(150.0F);
        getWindow().setAttributes(lp);
        // A null or empty string leaves the text from the layout in place, and the same holds for
        // the button text below.
        if (!TextUtils.isEmpty(topInfo)) {
            tvContent.setText(topInfo);
        }
        if (!TextUtils.isEmpty(bottomInfo)) {
            tvKnow.setText(bottomInfo);
        }
    }

    public interface OnDialogViewClickListener {
        void onDialogViewClick(View view);
    }

    public void setOnDialogViewClickListener(OnDialogViewClickListener listener) {
        this.onDialogViewClickListener = listener;
    }
}
