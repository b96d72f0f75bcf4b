/*
 * Shows a bottom-anchored poster dialog that loads a background image, renders a QR code from a
 * mini-program path, and shows the logged-in user's avatar and nickname; it then offers
 * save-to-gallery and two WeChat share actions. The caller builds it with an Activity and calls
 * dialogShow(), which makes onCreate inflate the layout and bind the views. Only after that may it
 * call fillData(), because every view field is null until binding. fillData() starts a Fresco load
 * whose listener resizes the background, reveals the poster and unlocks saving through the shared
 * isSaveble flag. Saving draws the poster container into a bitmap, writes it under the app's
 * share-image folder and registers it with the gallery.
 */
package com.pritefen.ui.inviteselector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.AppConfig;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.QRCodeUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;

/**
 * 优选 邀请海报
 */

public class InviteSelectorDialog extends Dialog {
    SimpleDraweeView ivBg;
    SimpleDraweeView ivQrcode;
    RelativeLayout rlSvipShareMain;
    ImageView ivWeacht;
    TextView shareWechatTv;
    LinearLayout shareWechatLayout;
    ImageView ivQrocodes;
    TextView shareQrcodeTv;
    LinearLayout shareQrcodeLayout;
    LinearLayout llShareRoot;
    View viewLine;
    TextView tvCancel;
    RelativeLayout rlBottom;
    SimpleDraweeView ivAvatar;
    TextView tvSelectorName;
    ImageView ivCircle;
    TextView shareCircleTv;
    LinearLayout shareCircleLayout;
    RelativeLayout rlRoot;
    RelativeLayout rlClose;
    /**
     * Set only by the Activity constructor; the (Context, int) constructor leaves it null.
     */
    private Activity mContext;
    /**
     * Stays false until the background's final image is set, so taps on save do nothing while the
     * poster is incomplete; nothing in this class sets it back to false.
     */
    private boolean isSaveble = false;
    private String imageUrl, qrcodeUrl, miniUrl, describe, title, avatar, nickName;
    /**
     * Path of the most recently saved poster, overwritten by each successful save.
     */
    private String mSharePath;
    private String minBgUrl;


    /**
     * Leaves mContext null; the Activity constructor delegates here with the dialog's fixed theme.
     */
    public InviteSelectorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InviteSelectorDialog(Activity context) {
        this(context, R.style.HomePopDialogStyle);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_invite_selector_poster_dialog);
        // Binding happens in onCreate, on first show, which is why fillData must come after
        // dialogShow; ButterKnife finds InviteSelectorDialog_ViewBinding and looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
    }


    /**
     * Saving starts greyed out at half alpha and unclickable, and only onFinalImageSet unlocks it;
     * with an empty background URL no load starts and saving stays locked.
     */
    public void fillData(String imageBg, String qrcodeUrl, String miniPath, String describe, String title) {
        this.imageUrl = imageBg;
        this.qrcodeUrl = qrcodeUrl;
        this.miniUrl = miniPath;
        this.title = title;
        this.describe = describe;
        avatar = LoginEngine.getUserInfo().avatar;
        nickName = LoginEngine.getUserInfo().nickname;
        shareQrcodeLayout.setAlpha(0.5f);
        shareQrcodeLayout.setClickable(false);
        if (!TextUtils.isEmpty(imageUrl)) {
            setControllerListener(ivBg, imageUrl);
        }
        // The QR code is rendered locally from miniPath, not from the qrcodeUrl argument.
        if (!TextUtils.isEmpty(miniPath)) {
            bilderQrcode(miniUrl, ivQrcode);
        }
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.loadCircleImageView(avatar, ivAvatar, "!/fw/120", R.drawable.default_icon, 32, 32);
        }
        if (!TextUtils.isEmpty(nickName)) {
            tvSelectorName.setText(nickName);
        }
        setListener();
    }

    /**
     * Loads imageUrl, as rewritten by ImageLoaderConfig.backgroundStyle, into picImv. Once the
     * image is decoded, the listener sizes the view to the image's aspect ratio and controls the
     * poster's visibility and the save button.
     */
    public void setControllerListener(final SimpleDraweeView picImv, String imageUrl) {
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(
                    String id,
                    @javax.annotation.Nullable ImageInfo imageInfo,
                    @javax.annotation.Nullable Animatable anim) {
                // Without image info the view keeps its layout size, and saving stays locked.
                if (imageInfo == null) {
                    return;
                }
                int realH = imageInfo.getHeight();
                int realW = imageInfo.getWidth();
                // Scales to a fixed 278dp width and keeps the aspect ratio. For example, if
                // dip2px(278) returns 834 for a 750x1334 image, m = 1.112 and the height becomes
                // (int)(1334 * 1.112) = 1483.
                float m = ((float) YHDXUtils.dip2px(278)) / realW;
                ViewGroup.LayoutParams layoutParams = picImv.getLayoutParams();
                layoutParams.width = YHDXUtils.dip2px(278);
                layoutParams.height = (int) (realH * m);
                picImv.setLayoutParams(layoutParams);
                // Only the final image reveals the poster and enables saving; intermediate images
                // only log.
                rlRoot.setVisibility(View.VISIBLE);
                shareQrcodeLayout.setAlpha(1);
                shareQrcodeLayout.setClickable(true);
                isSaveble = true;
            }

            @Override
            public void onIntermediateImageSet(String id, @javax.annotation.Nullable ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
                // A failed background load hides the poster and closes the whole dialog rather
                // than showing it half-built.
                rlRoot.setVisibility(View.GONE);
                InviteSelectorDialog.this.dismiss();
            }
        };

        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(imageUrl));

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        picImv.setController(controller);
    }


    /**
     * Called from fillData; setOnClickListener replaces any earlier listener, so calling fillData
     * again does not stack handlers.
     */
    private void setListener() {
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteSelectorDialog.this.dismiss();

            }
        });
        this.shareQrcodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the background has loaded, on top of the layout being
                // unclickable until then.
                if (isSaveble) {
                    saveImage();
                    DataStatisticsEngine.getInstance().clickInviteSelectorShare("shareInviteSelector", BusinessUtils.getUserID(), "inviteSelector", "savepic");

                }
            }
        });
        this.shareWechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No friend share without a mini-program path.
                if (TextUtils.isEmpty(miniUrl)) {
                    return;
                }
                DataStatisticsEngine.getInstance().clickInviteSelectorShare("shareInviteSelector", BusinessUtils.getUserID(), "inviteSelector", "wxfriend");
                shareWX(title, describe, "", miniUrl, false);
            }
        });
        shareCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataStatisticsEngine.getInstance().clickInviteSelectorShare("shareInviteSelector", BusinessUtils.getUserID(), "inviteSelector", "wxCircle");
                shareWX(describe, describe, "", miniUrl, true);
            }
        });
        // Tapping the area around the poster closes the dialog.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteSelectorDialog.this.dismiss();

            }
        });
        // Giving the poster its own click listener makes it consume its taps, so they don't fall
        // through to rlRoot and dismiss the dialog.
        rlSvipShareMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                return;
            }
        });
    }

    /**
     * Passes bigImageUrl before imageUrl to match WechatUtils.shareWebs's parameter order, and
     * adds the launcher icon resource. Both callers pass an empty imageUrl and the mini-program
     * path as bigImageUrl.
     */
    private void shareWX(String title, String describe, String imageUrl, String bigImageUrl, boolean toCircle) {
        WechatUtils.shareWebs(title, bigImageUrl, imageUrl, describe, toCircle, R.mipmap.ic_launcher);
    }

    private void shareMiniProgram(String title, String describe, String webUrl) {
        WechatUtils.shareMiniProgram(title, describe, "", webUrl, false);

    }

    private String buildMiniTitle() {
        StringBuffer title = new StringBuffer();
        title.append(LoginEngine.getUserInfo().nickname + "邀您购买示例商城精选商品");
        return title.toString();
    }


    /**
     * 保存海报到相册，然后分享到微信
     *
     * @param isCircle
     */
    private void saveImage(boolean isCircle) {

        boolean mIsSaveSuccess = false;
        String mFolder = "";
        String mPicName = "";
        shareQrcodeLayout.setEnabled(false);
        try {
            Bitmap b = Bitmap.createBitmap(rlSvipShareMain.getWidth(), rlSvipShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            rlSvipShareMain.draw(c);
            if (b != null) {
                mPicName = imageUrl.hashCode() + ".jpg";
                mFolder = AppConfig.getInstant().getShareImagePath() + "/" + mPicName;
                SDCardUtil.saveBitmap(mFolder, b);
                mSharePath = mFolder;
                mIsSaveSuccess = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
            ToastUtils.showToast("保存失败");
        } finally {
            if (mIsSaveSuccess) {
                GalleryUtils.insertMedia(mFolder, mPicName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareImage(mSharePath, isCircle);
                shareQrcodeLayout.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                shareQrcodeLayout.setEnabled(false);
            }
        }
    }


    /**
     * Draws rlSvipShareMain at its current size into an ARGB_8888 bitmap, writes it to the
     * share-image folder and adds it to the gallery. The close button is shown again on every
     * path, and the save button is disabled for the duration and re-enabled in both branches of
     * finally.
     */
    private void saveImage() {
        boolean mIsSaveSuccess = false;
        String mFolder = "";
        String mPicName = "";
        // 截图时隐藏关闭按钮
        rlClose.setVisibility(View.GONE);
        shareQrcodeLayout.setEnabled(false);
        try {
            // Throws if the poster has zero width or height, for example before layout. The catch
            // then shows one toast and the failure branch below shows a second.
            Bitmap b = Bitmap.createBitmap(rlSvipShareMain.getWidth(), rlSvipShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            rlSvipShareMain.draw(c);
            if (b != null) {
                // The name comes from the background URL's hash, so saving the same poster twice
                // overwrites one file; a negative hash such as -1234 gives "-1234.jpg".
                mPicName = imageUrl.hashCode() + ".jpg";
                mFolder = AppConfig.getInstant().getShareImagePath() + "/" + mPicName;
                SDCardUtil.saveBitmap(mFolder, b);
                mSharePath = mFolder;
                mIsSaveSuccess = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
            rlClose.setVisibility(View.VISIBLE);
            ToastUtils.showToast("保存失败");
        } finally {
            // mIsSaveSuccess is set only after saveBitmap returns, so any exception from the save
            // lands in the failure branch.
            if (mIsSaveSuccess) {
                // Registers the file with the media store and rescans the folder so the poster
                // appears in the gallery.
                GalleryUtils.insertMedia(mFolder, mPicName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                shareQrcodeLayout.setEnabled(true);
                ToastUtils.showToast("海报已保存至本地相册");
                rlClose.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                shareQrcodeLayout.setEnabled(true);
                rlClose.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Calls show() first so that onCreate has run and the window exists before its attributes
     * change; calling show() alone keeps the theme's default width and gravity.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    private void setDialogWindowAttr() {

        Window window = getWindow();

        // If there is no window, the dialog keeps its default placement.
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams attributes = window.getAttributes();


        // Full screen width from YHDXUtils.m_widthPixels, anchored at the bottom, with the
        // dialogAnim animation.
        attributes.width = YHDXUtils.m_widthPixels;

        window.setGravity(Gravity.BOTTOM);

        window.setWindowAnimations(R.style.dialogAnim);

        window.setAttributes(attributes);
    }


    /**
     * Writes miniUrl as a QR image file in the share-QR folder, named by the path's hash so the
     * same path maps to the same file, then loads that file into ivQrCode. Errors creating the
     * folder or file are swallowed and generation is still attempted; the view is loaded only when
     * createQRImage reports success.
     */
    private void bilderQrcode(String miniUrl, SimpleDraweeView ivQrCode) {
        String mPicPath = "";

        mPicPath = AppConfig.getInstant().getShareQrImagePath() + "/" + miniUrl.hashCode() + ".jpg";
        try {
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), miniUrl.hashCode() + ".jpg");
        } catch (Exception e) {
            // 创建失败时仍尝试直接生成二维码
        }
        boolean ret = QRCodeUtils.createQRImage(miniUrl, null, mPicPath);
        if (ret) {
            ImageLoader.loadQRcodeFile(mPicPath, ivQrCode);
        }
    }
}
