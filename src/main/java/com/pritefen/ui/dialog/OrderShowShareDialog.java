/*
 * Bottom share dialog for an order with three buttons that publish share-image messages; the first
 * two also record a statistics event. Two event subscribers, registered when the dialog is built,
 * react to the same message types: isShow true disables the matching buttons, and false enables
 * them again and closes the dialog. fillData stores the title, link, icon and description used for
 * web sharing.
 */
package com.pritefen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.ShareSaveImgMsg;
import com.pritefen.common.event.msg.ShareSaveImgWechatMsg;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.utils.DisplayMetricsUtils;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

public class OrderShowShareDialog extends Dialog implements View.OnClickListener{
    private Activity context;
    @BindView(R.id.share_wechat_layout)
    LinearLayout shareWechatLayout;
    @BindView(R.id.share_circle_layout)
    LinearLayout shareCircleLayout;
    @BindView(R.id.share_qrcode_layout)
    LinearLayout shareQrcodeLayout;
    @BindView(R.id.select_banner_tv)
    TextView selectBannerTv;
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.share_circle_tv)
    TextView shareCircleTv;
    @BindView(R.id.share_qrcode_tv)
    TextView shareQrcodeTv;
    private RespOderShareEntity mEntity;

    private String shareTitle;
    private String shareUrl;
    private String shareIcon;
    private String shareDesc;

    /**
     * Subscribed during construction through subsribe; the handler uses views bound in onCreate,
     * so these messages must come after the dialog has been created.
     */
    EventHub.Subscriber<ShareSaveImgMsg> mShareMsg =new EventHub.Subscriber<ShareSaveImgMsg>(){
        @Override
        public void onPublish(ShareSaveImgMsg msg) {
            if(!msg.isShow){
                shareQrcodeLayout.setEnabled(true);
                dismiss();
            } else{
                shareQrcodeLayout.setEnabled(false);
            }
        }
    }.subsribe();
    /**
     * One flag enables or disables the chat and circle buttons together.
     */
    EventHub.Subscriber<ShareSaveImgWechatMsg> mShareMsgWechat =new EventHub.Subscriber<ShareSaveImgWechatMsg>(){
        @Override
        public void onPublish(ShareSaveImgWechatMsg msg) {
            if(!msg.isShow){
                shareWechatLayout.setEnabled(true);
                shareCircleLayout.setEnabled(true);
                dismiss();
            } else{
                shareWechatLayout.setEnabled(false);
                shareCircleLayout.setEnabled(false);
            }
        }
    }.subsribe();
    private boolean isSaveImgEnable = true;

    private OrderShowShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * context is set only here; the private constructor leaves it null.
     */
    public OrderShowShareDialog(Activity context) {
        this(context, R.style.CustomDialogStyle);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_order_share_dialog);
        // Binding must follow setContentView so the annotated views exist before initListener uses
        // them.
        ButterKnife.bind(this);
        initListener();
    }

    public void initListener() {
        shareWechatLayout.setOnClickListener(this);
        shareCircleLayout.setOnClickListener(this);
        shareQrcodeLayout.setOnClickListener(this);
    }

    public void fillData(RespOderShareEntity entity) {
        // A null entity leaves every stored value as it was.
        if (entity == null) {
            return;
        }
        mEntity = entity;
        shareTitle = mEntity.data.abbreviation;
        // shortUrl wins when it is not empty. Otherwise shareUrl is used, but only if no link is
        // stored yet; for example, a first call with an empty shortUrl takes data.shareUrl.
        if (!TextUtils.isEmpty(mEntity.data.shortUrl)) {
            shareUrl = mEntity.data.shortUrl;
        }
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = mEntity.data.shareUrl;
        }
        // Reads the first image, so showImageList must hold at least one entry; an empty image or
        // shareComment keeps the earlier value.
        if (!TextUtils.isEmpty(mEntity.data.showImageList.get(0))) {
            shareIcon = mEntity.data.showImageList.get(0);
        }
        if (!TextUtils.isEmpty(mEntity.data.shareComment)) {
            shareDesc = mEntity.data.shareComment;
        }
    }

    private void shareWechat(boolean isCircle) {
    }

    private void shareWeb(boolean isCircle) {
        WechatUtils.shareWeb(shareTitle, shareUrl, shareIcon, shareDesc, isCircle);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.share_wechat_layout:
                // The chat and circle buttons send the same message type and differ only in the
                // second argument, false here and true for the circle.
                new ShareSaveImgWechatMsg(true,false).publish();
                InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_aftersale_click_name),YHDXUtils.getResString(R.string.track_share_wechat));
                break;
            case R.id.share_circle_layout:
                new ShareSaveImgWechatMsg(true,true).publish();
                InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_aftersale_click_name),YHDXUtils.getResString(R.string.track_share_circle));
                break;
            case R.id.share_qrcode_layout:
                new ShareSaveImgMsg(true).publish();
                break;
        }
    }

    public void dialogShow(){
      show();
      // The window attributes are applied after show: full screen width, 150 dp high, anchored to
      // the bottom.
      setDialogWindowAttr();
    }
    private void setDialogWindowAttr () {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels();
        lp.height = DisplayMetricsUtils.dip2px(150);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    }
}
