/*
 * Shows an invitation card that can be shared or saved as an image. onCreate binds the views,
 * reads the SelectorInternship that gotoActivity put under "saler_info", and sizes the card
 * container. initData then sets up the header, sends the share-info request and wires the buttons.
 * A successful response fills the share fields, writes a QR code for shareUrl to a file and shows
 * it, and copies the passed entity's avatar, nickname and level onto the card. The two share
 * buttons pass the stored fields to WechatUtils.shareWeb. The save button draws the card container
 * into a bitmap, writes it to the share-image directory and adds it to the gallery; it runs when
 * checkScrdStorage returns true or when storage permission is granted.
 */
package com.pritefen.ui.rights;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqTeamVipEntity;
import com.pritefen.protocol.entity.resp.RespInternshipShareItem;
import com.pritefen.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.QRCodeUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;

public class InviteInternShipShareActivity extends BaseActivity{
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_invite_note)
    TextView tvInviteNote;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.ll_subtitle)
    LinearLayout llSubtitle;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.iv_qrcode_share)
    SimpleDraweeView ivQrcodeShare;
    @BindView(R.id.rl_svip_share_main)
    RelativeLayout rlSvipShareMain;
    @BindView(R.id.ivWeacht)
    ImageView ivWeacht;
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.share_wechat_layout)
    LinearLayout shareWechatLayout;
    @BindView(R.id.ivCircle)
    ImageView ivCircle;
    @BindView(R.id.share_circle_tv)
    TextView shareCircleTv;
    @BindView(R.id.share_circle_layout)
    LinearLayout shareCircleLayout;
    @BindView(R.id.ivQrocodes)
    ImageView ivQrocodes;
    @BindView(R.id.share_qrcode_tv)
    TextView shareQrcodeTv;
    @BindView(R.id.share_qrcode_layout)
    LinearLayout shareQrcodeLayout;
    @BindView(R.id.ll_share_root)
    LinearLayout llShareRoot;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;

    /**
     * Link from the response that is shared and encoded into the QR code; its hashCode also names
     * the saved card image. It stays null until a successful response arrives.
     */
    private String shareUrl;
    private String shortUrl;
    /**
     * True from the start of request() until its response is handled; every response branch sets
     * it back to false. While it is true, shareWeb does nothing.
     */
    private boolean mLoading = false;
    private String mSharePath;
    private String shareTitle;
    private String shareIcon;
    private String slogan;
    private String rule;

    private String squareImage;

   /**
    * Set from the "saler_info" extra and may be null if the extra is missing; the response handler
    * checks it before each use.
    */
   RespSelectorInternshipRecordEntity.SelectorInternship mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_internship_share_layout);
        ButterKnife.bind(this);
        mEntity = (RespSelectorInternshipRecordEntity.SelectorInternship) getIntent().getSerializableExtra("saler_info");
        super.onCreate(savedInstanceState);
        if (rlSvipShareMain != null) {
            // Resizes the card before layout, so saveImage later captures it at this computed
            // size.
            changeRelativeLayout(rlSvipShareMain);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle(getString(R.string.invite_intership_selector));
        commonHeadView.setLayoutColor(R.color.white);
        commonHeadView.getHeadTitleText().setTextSize(16);
        request();
        setListener();
    }
    /**
     * Returns without feedback while no share URL has arrived or a request is pending. isCircle is
     * false for shareWechatLayout and true for shareCircleLayout, as wired in setListener.
     */
    private void shareWeb(boolean isCircle) {
        if(TextUtils.isEmpty(shareUrl)){
            return;
        }
        if(mLoading){
            return;
        }
        WechatUtils.shareWeb(shareTitle, shareUrl, shareIcon, slogan, isCircle);
    }
    private void loadQrcode(String targetContent,SimpleDraweeView targetView) {
        // The file is named by targetContent.hashCode(), so the same content always maps to the
        // same path and a new QR image replaces the old file.
        String picture_url = AppConfig.getInstant().getShareQrImagePath()+"/"+targetContent.hashCode() + ".jpg";
        try {
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), targetContent.hashCode() + ".jpg");
            // The image is loaded only when createQRImage returns true; a false result leaves the
            // view unchanged and shows no message, while an exception shows an error toast.
            if (QRCodeUtils.createQRImage(targetContent, null, picture_url)) {
                ImageLoader.loadQRcodeFile(picture_url, targetView);
            }
        } catch (Exception e) {
            ToastUtils.showToast("生成二维码失败");
        }
    }
    private void saveImage() {
        boolean isOk = true;
        String imageName = "";
        String picture_url = "";
        // Disabled for the whole save to block repeat taps. It is enabled again once the save
        // ends, whether or not it succeeded.
        shareQrcodeLayout.setEnabled(false);
        try {
            // Bitmap.createBitmap throws if the container's width or height is still 0, as it is
            // before layout; the catch then marks the save as failed.
            Bitmap bitmap = Bitmap.createBitmap(rlSvipShareMain.getWidth(), rlSvipShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlSvipShareMain.draw(canvas);
            if (bitmap != null) {
                // A null shareUrl, when the save button is pressed before a successful response,
                // throws here and the catch handles it. The name comes from the URL's hash, so
                // repeated saves for the same link overwrite one file.
                imageName = shareUrl.hashCode() + ".jpg";
                picture_url = AppConfig.getInstant().getShareImagePath()+"/"+imageName;
                SDCardUtil.saveBitmap(picture_url, bitmap);
                mSharePath = picture_url;
            } else {
                isOk = false;
            }
        } catch (Exception e) {
            isOk = false;
            Logger.exception(e);
            ToastUtils.showToast("保存失败");
        } finally {
            // On failure two toasts appear: the one from the catch block and product_save_fail. On
            // success the file is added to the media store and its directory is rescanned so it
            // shows up in the gallery.
            if(isOk) {
                ToastUtils.showToast(R.string.product_save_succeed);
                GalleryUtils.insertMedia(picture_url,imageName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                shareQrcodeLayout.setEnabled(true);
            }else{
                ToastUtils.showToast(R.string.product_save_fail);
                shareQrcodeLayout.setEnabled(true);
            }
        }

    }

    private void setListener() {
        shareWechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeb(false);
            }
        });
        shareCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeb(true);
            }
        });
        // Saves only when checkScrdStorage returns true. Otherwise the save is resumed from
        // onRequestPermissionsResult once the user answers the permission prompt.
        shareQrcodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设备存储权限
                if(checkScrdStorage()) {
                    saveImage();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * The entity goes in as a Serializable extra under "saler_info", the key onCreate reads, so
     * both places must use the same key.
     */
    public static void gotoActivity(Activity context,RespSelectorInternshipRecordEntity.SelectorInternship entity){
        Intent intent = new Intent(context, InviteInternShipShareActivity.class);
        intent.putExtra("saler_info",entity);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 225 and 226 are handled the same way, and only the first grant result is checked.
        // If permission is denied, the screen shows a toast and closes instead of returning to the
        // card.
        switch(requestCode) {
            case 225:
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 保存图片
                    saveImage();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    // 不保存
                    finish();
                }
                break;

            default:
                break;
        }
    }
    /**
     * The request body is an empty ReqTeamVipEntity. Share fields are replaced only when status
     * succeeds, code equals Constants.COMPLETE and data is present; in any other case the earlier
     * values stay.
     */
    private void request() {
        mLoading = true;
        ReqTeamVipEntity reqPramas = new ReqTeamVipEntity();
        RequestHandler.getInternshipSelectorShare(reqPramas, new HttpTaskListener<RespInternshipShareItem>(RespInternshipShareItem.class) {
            @Override
            public void onResponse(RespInternshipShareItem entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE && entity.data != null) {
                        mLoading = false;
                        shareTitle = entity.data.abbreviation;
                        shareIcon = entity.data.shareIcon;
                        shareUrl = entity.data.shareUrl;
                        shortUrl = entity.data.shortUrl;
                        slogan = entity.data.slogan;
                        rule = entity.data.rule;
                        if(!TextUtils.isEmpty(shareUrl)) {
                            loadQrcode(shareUrl,ivQrcodeShare);
                        }
                        // Loads the avatar into a 34dp square circle view, using default_icon as
                        // the placeholder.
                        if(mEntity!=null&&!TextUtils.isEmpty(mEntity.avatar)){
                                ImageLoader.loadCircleImageView(mEntity.avatar, ivAvatar, "!/fw/120",
                                        R.drawable.default_icon, YHDXUtils.dip2px(34), YHDXUtils.dip2px(34));
                        }
                        if(mEntity!=null&&!TextUtils.isEmpty(mEntity.nickname)){
                            tvNickname.setText(mEntity.nickname);
                        }
                        if(mEntity!=null&&!TextUtils.isEmpty(mEntity.level)){
                            tvLevel.setText(mEntity.level);
                        }
                        // An empty rule leaves the text set in the layout.
                        if(!TextUtils.isEmpty(rule)){
                            tvRule.setText(rule);
                        }


                    }else{
                        mLoading = false;
                    }
                } else {
                    mLoading = false;
                }
            }
        }, this);
    }
    /**
     * Width is the screen width minus 100dp, and height keeps a 273:376 width-to-height ratio
     * using integer division. For example, with 1080px width and 100dp = 300px: width = 780 and
     * height = 780*376/273 = 1074. The container's parent must be a RelativeLayout, or the cast of
     * its params throws.
     */
    private void changeRelativeLayout(RelativeLayout mLayout) {
        // 修改容器的高度，按照原始的尺寸比例
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayout.getLayoutParams();
        int width = YHDXUtils.m_widthPixels - YHDXUtils.dip2px(100);
        params.width = width;
        params.height = width * 376 / 273;

        mLayout.setLayoutParams(params);
    }

}
