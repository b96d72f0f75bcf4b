/*
 * Shows a QR code image in a centred dialog with a close area and a save action. dialogShow stores
 * the code string and a SaveCiclick callback, then calls show() so onCreate inflates
 * dialog_counselor_qrcode_layout and binds the views. It then sizes the window, and initShow loads
 * the image through ImageLoader.loadQRcode and wires the clicks. Saving is left entirely to the
 * callback, and the dialog stays open after it.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.ui.counselor.CounselorPresenter;
import com.pritefen.ui.order.SaveCiclick;
import com.pritefen.utils.YHDXUtils;

public class CounselorQrcodeDialog extends Dialog {

    RelativeLayout rlClear;

    TextView tvTitle;

    SimpleDraweeView ivQrcode;

    TextView tvSave;

    private Context context;
    private String mQrcode;
    private CounselorPresenter mCounselorPresenter;
    private SaveCiclick mSaveClick;

    public CounselorQrcodeDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_counselor_qrcode_layout);
        ButterKnife.bind(this);
    }

    /**
     * Only this path sets the size, loads the image and attaches the listeners, so a bare show()
     * leaves the dialog empty and unresponsive.
     */
    public void dialogShow(String qrcode, SaveCiclick saveClick) {
        this.mQrcode = qrcode;
        this.mSaveClick = saveClick;
        show();
        setDialogWindowAttr();
        initShow();
    }

    public void setDialogWindowAttr() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = YHDXUtils.dip2px(301f);
        layoutParams.height = YHDXUtils.dip2px(272f);
        dialogWindow.setAttributes(layoutParams);
    }

    private void initShow() {
        // The stored string is passed to ImageLoader.loadQRcode unchanged.
        ImageLoader.loadQRcode(mQrcode, ivQrcode);

        rlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CounselorQrcodeDialog.this.dismiss();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, tapping tvSave does nothing.
                if(mSaveClick != null){
                    mSaveClick.save();
                }
            }
        });
    }
}
