/*
 * Shows delivery-area text and an optional intro in a full-width sheet anchored to the bottom of
 * the screen. onCreate runs on the first show(): it inflates activity_deliver_area_newtips, binds
 * the views, saves tvContentIntro's layout text and wires the two close views once. Each
 * dialogShow then stores the two strings, shows the dialog, sets the window's position, size and
 * animation, and fills the text views. The same dialog can therefore be shown again with new
 * strings.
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.utils.YHDXUtils;

public class DeliveryAreaDialog extends Dialog {

    ImageView ivClose;
    TextView tvSubTitle;
    TextView tvContent;
    ScrollView scrollView;
    TextView btnComplete;
    TextView tvContentArea;
    TextView tvIntroTitle;
    TextView tvContentIntro;

    private String deliverInfo;
    private String mysubtitle;
    /**
     * Holds tvContentIntro's text as it was straight after inflation, so it can be restored when a
     * later call has no subtitle.
     */
    private CharSequence introLayoutText;

    private Context context;

    public DeliveryAreaDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public DeliveryAreaDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_area_newtips);
        ButterKnife.bind(this);
        // The snapshot is taken before initView can overwrite the text; read later, it could hold
        // an earlier subtitle instead.
        introLayoutText = tvContentIntro.getText();
        setListener();
    }

    private void initView() {
        // A null or empty deliverInfo leaves tvContentArea unchanged, so on a repeat show it still
        // holds the previous call's text.
        if (!TextUtils.isEmpty(deliverInfo)) {
            tvContentArea.setText(deliverInfo);
        }

        // An empty subtitle hides only the intro title; tvContentIntro shows its layout text and
        // keeps its visibility.
        if (!TextUtils.isEmpty(mysubtitle)) {
            tvContentIntro.setText(mysubtitle);
            tvIntroTitle.setVisibility(View.VISIBLE);
        }else{
            tvContentIntro.setText(introLayoutText);
            tvIntroTitle.setVisibility(View.GONE);
        }

    }

    /**
     * This runs once from onCreate. Both ivClose and btnComplete simply dismiss, so these
     * listeners are not reset on later shows.
     */
    private void setListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void dialogShow(String deliverInfo,String mysubtitle) {
        this.deliverInfo = deliverInfo;
        this.mysubtitle = mysubtitle;
        show();
        setDialogWindowAttr();
        // initView runs after show(), so the views bound in onCreate already exist.
        initView();

    }

    private void setDialogWindowAttr() {
        Window dialogWindow = getWindow();
        // When getWindow() returns null, the position, size and animation are all left unset.
        if (null != dialogWindow) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The window is full width, and its height is YHDXUtils.dip2px(430f).
            layoutParams.height = YHDXUtils.dip2px(430f);
            dialogWindow.setGravity(Gravity.BOTTOM);
            // The dialogAnim style supplies this window's animations.
            dialogWindow.setWindowAnimations(R.style.dialogAnim);
            dialogWindow.setAttributes(layoutParams);
        }
    }
}
