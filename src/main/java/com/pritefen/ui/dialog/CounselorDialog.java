/*
 * Shows one guide seller's avatar, name and id in a centred dialog and lets the user pick that
 * seller. dialogShow stores the response entity and the presenter, then calls show() so onCreate
 * inflates dialog_counselor_layout and binds the views. It then sizes the window, and initShow
 * fills the views and attaches the click handlers. The tips icon opens a CounselorTipsDialog with
 * the same entity and presenter, the clear area dismisses, and the select view sends a bind
 * request for the seller's userid through the presenter.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.reqeust.ReqBindGuideSalerEntity;
import com.pritefen.protocol.entity.resp.ReseGetGuideSalerEntity;
import com.pritefen.ui.counselor.CounselorPresenter;
import com.pritefen.utils.YHDXUtils;

public class CounselorDialog extends Dialog {

    RelativeLayout rlClear;

    TextView tvTitle;

    SimpleDraweeView ivPortrait;

    TextView tvNickname;

    TextView tvId;

    TextView textView6;

    ImageView ivtips;

    TextView tvSelect;

    private Context context;
    private ReseGetGuideSalerEntity mReseGetGuideSalerEntity;
    private CounselorPresenter mCounselorPresenter;

    public CounselorDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_counselor_layout);
        ButterKnife.bind(this);
    }

    /**
     * The order matters. initShow reads the bound views, and those exist only after show() has run
     * onCreate for the first time.
     */
    public void dialogShow(ReseGetGuideSalerEntity reseGetGuideSalerEntity, CounselorPresenter counselorPresenter) {
        this.mReseGetGuideSalerEntity = reseGetGuideSalerEntity;
        this.mCounselorPresenter = counselorPresenter;
        show();
        setDialogWindowAttr();
        initShow();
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
        // If the response or its data payload is missing, the dialog closes right after being
        // shown, before any view is filled or any listener is set.
        if (mReseGetGuideSalerEntity == null || mReseGetGuideSalerEntity.data == null) {
            dismiss();
            return;
        }
        ImageLoader.loadAvatar(mReseGetGuideSalerEntity.data.salerAvatar, ivPortrait);
        tvNickname.setText(mReseGetGuideSalerEntity.data.salerName);
        // The userid is placed into the R.string.ids format string through
        // YHDXUtils.getFormatResString.
        tvId.setText(YHDXUtils.getFormatResString(R.string.ids, mReseGetGuideSalerEntity.data.userid));

        // Each dialogShow call sets these listeners again, replacing the earlier ones.
        ivtips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new tips dialog, and this dialog stays open beneath it.
                CounselorTipsDialog dialog = new CounselorTipsDialog(getContext());
                dialog.dialogShow(mReseGetGuideSalerEntity, mCounselorPresenter, CounselorDialog.this);
            }
        });
        rlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CounselorDialog.this.dismiss();
            }
        });

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a presenter the tap does nothing, and tvSelect stays enabled.
                if (mCounselorPresenter == null) {
                    return;
                }
                // tvSelect is disabled before the request so further taps cannot send it again.
                // Nothing in this class enables it again.
                tvSelect.setEnabled(false);
                ReqBindGuideSalerEntity entity = new ReqBindGuideSalerEntity(mReseGetGuideSalerEntity.data.userid);
                mCounselorPresenter.bindGuideSaler(entity);
            }
        });
    }
}
