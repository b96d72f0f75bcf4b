/*
 * Centered dialog showing an invite-reward image that opens a web page when tapped. The url, image
 * and title from the constructor are used in setDialogWindowAttr. dialogShow calls it after show()
 * has run onCreate and bound ivClose and ivTips. Tapping the image dismisses the dialog and
 * appends the HeaderUtils token and the platform to url. It then starts WebViewActivity and
 * records the tap with DataStatisticsEngine.
 */
package com.pritefen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.HeaderUtils;

public class InviteAwardDialog extends Dialog {

    private Context context;
    ImageView ivClose;
    SimpleDraweeView ivTips;

    private String url, image, title;
    private OnDialogViewClickListener onDialogViewClickListener;

    public InviteAwardDialog(Context context, String url, String image, String title) {
        super(context, R.style.CustomDialogStyle);
        this.url = url;
        this.image = image;
        this.title = title;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_award);
        ButterKnife.bind(this);
    }

    /**
     * Dismisses only for the ivClose id; other ids do nothing.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;


        }
    }


    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    public void setDialogWindowAttr() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is centered on screen.
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        ImageLoader.loadImageAndGifView(image, ivTips, 0.0f, "!/fw/640", R.drawable.default_banner_home,
                283, 307);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The token and platform are joined with "&", so they extend whatever query url
                // already carries, and the result is stored back into the field.
                url += "&token=" + HeaderUtils.getToken() + "&platform=" + "Android";
                // The dialog's context must be an Activity; any other Context makes this cast
                // throw ClassCastException.
                WebViewActivity.gotoActivity((Activity) context, url, title);
                DataStatisticsEngine.getInstance().clicknvitedGift();
            }
        });
    }

    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }

    public interface OnDialogViewClickListener {
        void onDialogViewClick(View view);
    }
}
