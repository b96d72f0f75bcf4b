/*
 * Shows a fixed-size, centred notice dialog whose tv_know view closes it. Callers create it, may
 * register an OnDialogViewClickListener, and then call dialogShow(). The first show() runs
 * onCreate, which inflates dialog_after_sale and binds tvContent and tvKnow through ButterKnife;
 * only after that is the window sized. Clicks arrive at onClickListener through the binding class,
 * which dismisses on tv_know and then passes every click to the registered listener.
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

public class AfterSaleDialog extends Dialog {


    TextView tvContent;
    TextView tvKnow;

    private Context context;

    public AfterSaleDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public AfterSaleDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_after_sale);
         ButterKnife.bind(this);
    }

    /**
     * The binding class calls this for clicks on tv_know. tv_know dismisses first, and the
     * listener is still called afterwards, so it receives the view while the dialog is already
     * closing.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_know:
                dismiss();
                break;
        }

        if (null != onDialogViewClickListener) {
            onDialogViewClickListener.onDialogViewClick(view);
        }
    }

    /**
     * show() must come first because it runs onCreate on the first call. The size set afterwards
     * then applies to the window being shown.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    public void setDialogWindowAttr() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = YHDXUtils.dip2px(302f);
        layoutParams.height = YHDXUtils.dip2px(217f);
        dialogWindow.setAttributes(layoutParams);
    }

    private OnDialogViewClickListener onDialogViewClickListener;

    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }


    public interface OnDialogViewClickListener {
        public void onDialogViewClick(View view);
    }


}
