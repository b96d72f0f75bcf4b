/*
 * Shows the guide text from a guide-seller response in a centred dialog that can be closed from
 * two views. CounselorDialog opens it and passes its entity, its presenter and itself. dialogShow
 * stores these and calls show() so onCreate inflates dialog_counselor_tips_layout and binds the
 * views; it then fills the title and sets the size. Closing it dismisses only this dialog, and the
 * CounselorDialog beneath stays open.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.ReseGetGuideSalerEntity;
import com.pritefen.ui.counselor.CounselorPresenter;
import com.pritefen.utils.YHDXUtils;

public class CounselorTipsDialog extends Dialog {

    RelativeLayout rlClear;

    TextView tvTitle;

    ImageView ivtips;

    TextView tvDissm;

    private Context context;
    private ReseGetGuideSalerEntity mReseGetGuideSalerEntity;
    private CounselorPresenter mCounselorPresenter;
    private CounselorDialog mCounselorDialog;

    public CounselorTipsDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_counselor_tips_layout);
        ButterKnife.bind(this);
    }

    /**
     * Here the content is filled before the window is sized. Both steps still follow show(), so
     * the bound views exist.
     */
    public void dialogShow(ReseGetGuideSalerEntity reseGetGuideSalerEntity, CounselorPresenter counselorPresenter, CounselorDialog counselorDialog) {
        this.mReseGetGuideSalerEntity = reseGetGuideSalerEntity;
        this.mCounselorPresenter = counselorPresenter;
        this.mCounselorDialog = counselorDialog;
        show();
        initShow();
        setDialogWindowAttr();
    }

    public void setDialogWindowAttr() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = YHDXUtils.dip2px(289f);
        layoutParams.height = YHDXUtils.dip2px(187f);
        dialogWindow.setAttributes(layoutParams);
    }

    private void initShow() {
        // The entity and its data must be non-null here. CounselorDialog attaches the listener
        // that opens this dialog only after its own initShow has checked both.
        tvTitle.setText(mReseGetGuideSalerEntity.data.guideText);

        tvDissm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CounselorTipsDialog.this.dismiss();
            }
        });

        // The rlClear area closes the dialog the same way tvDissm does.
        rlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CounselorTipsDialog.this.dismiss();

            }
        });
    }
}
