/*
 * Small centered notice dialog with a single dismiss button. The binding wires tv_know to
 * onClickListener, which closes the dialog and then passes the clicked view to an optional
 * external listener. dialogShow shows the dialog, then fixes its size to 302 by 217 dp.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.utils.YHDXUtils;

public class VideoDownloadDialog extends Dialog {
    private Context context;
    /**
     * Bound in onCreate; this class never sets tvContent's text, so it shows the layout's own
     * text.
     */
    TextView tvContent;
    TextView tvKnow;

    public VideoDownloadDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public VideoDownloadDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_after_sale);
        ButterKnife.bind(this);
    }

    /**
     * Dismisses before notifying, so the listener runs while the dialog is already closing; a null
     * listener is skipped.
     */
    public void onClickListener(View v) {
        if (v.getId() == R.id.tv_know) {
            dismiss();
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
     * Runs after show() in dialogShow; the dp sizes are converted to pixels through YHDXUtils.
     */
    public void setDialogWindowAttr() {
        final Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = YHDXUtils.dip2px(302);
        wlp.height = YHDXUtils.dip2px(217);
        window.setAttributes(wlp);
    }

    private OnDialogViewClickListener onDialogViewClickListener;

    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }

    public interface OnDialogViewClickListener {
        void onDialogViewClick(View v);
    }
}
