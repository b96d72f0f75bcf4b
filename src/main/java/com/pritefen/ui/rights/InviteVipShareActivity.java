/*
 * Shows a share card for inviting members. On start it fetches share data from the server, renders
 * a QR code for the returned share URL and a square image into the card, and offers three actions.
 * Two buttons pass the fetched title, URL, icon and slogan to WechatUtils.shareWeb and differ only
 * in its last boolean. The third draws the card layout into a bitmap, saves it as a JPEG and
 * registers it with the gallery. The string fields and mLoading are shared between the network
 * callback and the click handlers, so sharing does nothing until a successful response has filled
 * shareUrl.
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
import com.pritefen.protocol.entity.resp.RespInviteSVipShareItem;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.QRCodeUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;

public class InviteVipShareActivity extends BaseActivity {

    @BindView(R.id.iv_square_img)
    SimpleDraweeView ivSquareImg;
    @BindView(R.id.iv_qrcode_share)
    SimpleDraweeView ivQrcodeShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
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
    /**
     * Filled only by a successful response in request() and null until then, so the share action
     * checks shareUrl before using them.
     */
    private String shareTitle;
    private String shareUrl;
    private String shortUrl;
    private String slogan;
    private String squareImage;
    private String shareIcon;
    /**
     * True while the share-item request is in flight; every branch of the response callback clears
     * it, and shareWeb ignores taps while it is set.
     */
    private boolean mLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so any work the base class
        // starts from there already sees the bound fields.
        setContentView(R.layout.activity_invite_vip_share_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        if(rlSvipShareMain != null){
            changeRelativeLayout(rlSvipShareMain);
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The request starts before listeners are attached; share taps that arrive before the
        // response are filtered by mLoading and the empty-shareUrl check in shareWeb.
        request();
        setListener();

    }

    private void setListener(){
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

        shareQrcodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves only when checkScrdStorage, inherited from the base class, returns true;
                // otherwise this tap does nothing.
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
     * bool is passed unchanged as the last argument of WechatUtils.shareWeb: false from the first
     * button, true from the second.
     */
    private void shareWeb(boolean bool){
        if(!TextUtils.isEmpty(shareUrl)&&!mLoading){
            WechatUtils.shareWeb(shareTitle, shareUrl, shareIcon, slogan, bool);
        }
    }

    /**
     * The file name is url.hashCode() plus .jpg, so the same URL always maps to the same file and
     * a later call overwrites it; a negative hash gives a name like -42.jpg. If createQRImage
     * returns false nothing is shown and no message appears; only a thrown exception shows the
     * failure toast.
     */
    private void loadQrcode(String url,SimpleDraweeView simpleDraweeView) {
        String qrcodePath = AppConfig.getInstant().getShareQrImagePath() + "/" + url.hashCode() + ".jpg";
        try {
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), url.hashCode() + ".jpg");
            boolean isSucc = QRCodeUtils.createQRImage(url, null, qrcodePath);
            if (isSucc) {
                ImageLoader.loadQRcodeFile(qrcodePath, simpleDraweeView);
            }
        } catch (Exception e) {
            ToastUtils.showToast("生成二维码失败");
        }
    }

    /**
     * Paints rlSvipShareMain, as currently laid out, into a bitmap of its own size and writes it
     * as shareUrl.hashCode().jpg under the share image directory. It then inserts the file into
     * the gallery and refreshes that folder. The button is disabled for the duration and
     * re-enabled in finally on both outcomes, so it is never left stuck.
     */
    private void saveImage() {
        boolean isSucc = true;
        shareQrcodeLayout.setEnabled(false);
        String shotfileName = "";
        String shotPath = "";
        try {
            // createBitmap throws when the layout has zero width or height, for example before the
            // first layout pass; that lands in the catch and is reported as a failed save.
            Bitmap shotBitmap = Bitmap.createBitmap(rlSvipShareMain.getWidth(), rlSvipShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shotBitmap);
            rlSvipShareMain.draw(canvas);
            if (shotBitmap != null) {
                shotfileName = shareUrl.hashCode() + ".jpg";
                shotPath = AppConfig.getInstant().getShareImagePath() + "/" + shotfileName;
                SDCardUtil.saveBitmap(shotPath, shotBitmap);
                mSharePath = shotPath;
            } else {
                isSucc = false;
            }
        } catch (Exception e) {
            isSucc = false;
            Logger.exception(e);
            ToastUtils.showToast("保存失败");
        }finally {
            if (!isSucc) {
                ToastUtils.showToast(R.string.product_save_fail);
                shareQrcodeLayout.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_succeed);
                GalleryUtils.insertMedia(shotPath, shotfileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                shareQrcodeLayout.setEnabled(true);
            }
        }
    }

    private String mSharePath;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Codes 225 and 226 are handled the same way. A grant reruns saveImage. Anything else,
        // including an empty result array from a cancelled dialog, shows a toast and closes the
        // screen.
        switch (requestCode) {
            case 225:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    // Permission Denied
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT)
                            .show();
                    finish();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    // Permission Denied
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT)
                            .show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void request() {
        mLoading = true;
        RequestHandler.getSvipShareItem(new ReqTeamVipEntity(), new HttpTaskListener<RespInviteSVipShareItem>(RespInviteSVipShareItem.class) {
            @Override
            public void onResponse(RespInviteSVipShareItem obj, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    // Fields are copied only when the status succeeded, the body code equals
                    // Constants.COMPLETE and data is present; otherwise they keep their earlier
                    // values.
                    if (obj.code == Constants.COMPLETE && obj.data != null) {
                        mLoading = false;
                        shareTitle = obj.data.abbreviation;
                        shareIcon = obj.data.shareIcon;
                        shareUrl = obj.data.shareUrl;
                        shortUrl = obj.data.shortUrl;
                        slogan = obj.data.slogan;
                        squareImage = obj.data.imageUrl;
                        if(!TextUtils.isEmpty(shareUrl)){
                            loadQrcode(shareUrl,ivQrcodeShare);
                        }
                        if(!TextUtils.isEmpty(squareImage)){
                            ImageLoader.loadCarouselItemXy(squareImage, ivSquareImg);
                        }

                    } else {
                        mLoading = false;
                    }
                } else {
                    mLoading = false;
                }
            }
        }, this);
    }

    /**
     * Starts the screen with no extras; all of its content comes from request().
     */
    public static void gotoActivity(Activity curActivity) {
        Intent intent = new Intent(curActivity, InviteVipShareActivity.class);
        curActivity.startActivity(intent);
    }

    /**
     * Sets the card width from the screen height minus 225dp, scaled by 261/461, with a floor of
     * 230dp. Multiplying before dividing matters, since 261/461 alone is 0 in integer division.
     * Example: a 1920px-high screen where dip2px(200)=600, dip2px(25)=75 and dip2px(230)=690 gives
     * (1920-600-75)*261/461 = 1245*261/461 = 704, which exceeds 690 and is kept.
     */
    private void changeRelativeLayout(RelativeLayout rlRecommedLayout) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlRecommedLayout.getLayoutParams();
        layoutParams.width = (YHDXUtils.m_heightPixels - YHDXUtils.dip2px(200.0F) - YHDXUtils.dip2px(25.0F)) * 261 / 461;
        if (layoutParams.width < YHDXUtils.dip2px(230.0F)) {
            layoutParams.width = YHDXUtils.dip2px(230.0F);
        }
        rlRecommedLayout.setLayoutParams(layoutParams);
    }
}
