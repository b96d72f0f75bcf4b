/*
 * Bottom-anchored dialog that renders a product share poster: the logged-in user's avatar and
 * name, a rounded background image, the title, the VIP price, the struck-through original price
 * and a QR code of the share URL. Views are bound in onCreate, which runs on the first show, so
 * fillData(...) must follow dialogShow. fillData stores the strings that the click listeners read
 * later and disables saving; the background image's load callback re-enables it through isSaveble.
 * Saving draws rlSvipShareMain into a bitmap, writes it to a .jpg path and registers it with the
 * gallery, while the WeChat buttons send a web-page share to a chat or to Moments.
 */
package com.pritefen.ui.inviteselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.LoginEngine;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.QRCodeUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;

public class InviteMerchandiseDialog extends Dialog{

    @BindView(R.id.rl_SvipShareMain)
    RelativeLayout   rlSvipShareMain;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.iv_bg)
    SimpleDraweeView ivBg;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_selector_name)
    TextView         tvSelectorName;
    @BindView(R.id.iv_circle)
    ImageView        ivCircle;
    @BindView(R.id.tv_selector_describe)
    TextView         tvSelectorDescribe;
    @BindView(R.id.tv_selector_price)
    TextView         tvSelectorPrice;
    @BindView(R.id.tv_original_price)
    TextView         tvOriginalPrice;
    @BindView(R.id.view_line)
    View             viewLine;
    @BindView(R.id.iv_qrcode)
    SimpleDraweeView ivQrcode;
    @BindView(R.id.rl_bottom)
    RelativeLayout   rlBottom;
    @BindView(R.id.iv_qrocodes)
    ImageView        ivQrocodes;
    @BindView(R.id.ll_share_qrcode_layout)
    LinearLayout     shareQrcodeLayout;
    @BindView(R.id.tv_share_qrcode)
    TextView         shareQrcodeTv;
    @BindView(R.id.iv_weacht)
    ImageView ivWeacht;
    @BindView(R.id.ll_share_wechat_layout)
    LinearLayout shareWechatLayout;
    @BindView(R.id.tv_share_wechat)
    TextView     shareWechatTv;
    @BindView(R.id.ll_share_circle_layout)
    LinearLayout shareCircleLayout;
    @BindView(R.id.tv_share_circle)
    TextView     shareCircleTv;
    @BindView(R.id.tv_cancel)
    TextView     tvCancel;
    @BindView(R.id.ll_share_root)
    LinearLayout llShareRoot;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Becomes true only when the background's final image arrives; the save click handler checks
     * it, and fillData resets it to false.
     */
    private boolean isSaveble = false;
    /**
     * Path of the most recently saved poster, read by the sharing variant of saveImage.
     */
    private String mSharePath;
    /**
     * Set by the public fillData and read later by the listeners and saveImage; they stay null
     * until then.
     */
    private String imageUrl, price, vipPrice, qrCode, title, shareTitle, shareDesc, shareUrl, featuredShareImg;

    public InviteMerchandiseDialog(Context context, int themeResId) {
        super(context,themeResId);
    }

    public InviteMerchandiseDialog(Context context){
        this(context, R.style.HomePopDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_invite_merchandise_poster);
        // Fills the @BindView fields; Dialog runs onCreate on first show, so every view field is
        // null before that.
        ButterKnife.bind(this);
    }

    public void dialogShow(){
        // show comes first because it triggers onCreate on first use; the window changes below
        // then apply to the showing dialog.
        show();
        setDialogWindowAttr();
    }

    private void setDialogWindowAttr(){
        Window dialogWindow = getWindow();
        if (dialogWindow == null){
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Widens the window to YHDXUtils.m_widthPixels and pins it to the bottom with the
        // dialogAnim animation.
        lp.width = YHDXUtils.m_widthPixels;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        // The edited params take effect only once written back.
        dialogWindow.setAttributes(lp);
    }

    /**
     * Stores all strings, disables saving, fills the views and installs listeners. Calling it
     * again replaces every listener and keeps saving disabled until the new background loads.
     */
    public void fillData(String imageUrl, String price, String vipPrice, String qrCode, String title, String shareTitle,
                         String shareDesc, String shareUrl, String featuredShareImg) {
        this.imageUrl = imageUrl;
        this.price = price;
        this.vipPrice = vipPrice;
        this.qrCode = qrCode;
        this.title = title;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareUrl = shareUrl;
        this.featuredShareImg = featuredShareImg;

        // setClickable(false) is undone by setOnClickListener in setListener, which makes a view
        // clickable, so isSaveble is what blocks saving before the background loads.
        shareQrcodeLayout.setAlpha(0.5f);
        shareQrcodeLayout.setClickable(false);
        isSaveble = false;
        fillData();
        setListener();
    }

    private void fillData() {

        // Avatar and name come from LoginEngine's current user, not from the fillData arguments.
        ImageLoader.loadAvatar(LoginEngine.getUserInfo().avatar, ivAvatar);
        tvSelectorName.setText(LoginEngine.getUserInfo().nickname);
        setControllerListener(ivBg, imageUrl);
        tvSelectorDescribe.setText(this.title);
        tvSelectorPrice.setText(vipPrice);
        tvOriginalPrice.setText(YHDXUtils.getFormatResString(R.string.price_unit, price));
        // ORing in STRIKE_THRU_TEXT_FLAG strikes the original price while keeping the paint's
        // existing flags.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Reads back the plain VIP price just set and replaces it with a size-styled version.
        setThirdSpannableStr(tvSelectorPrice.getText().toString());
        // The QR code encodes shareUrl.
        builderQrcode(shareUrl, ivQrcode);
    }

    /**
     * Loads url into view through a Fresco controller whose listener drives the save button: a
     * final image enables saving, a failure closes the whole dialog, and intermediate images are
     * only logged.
     */
    public void setControllerListener(SimpleDraweeView view, String url) {
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // Without image info there is nothing to capture, so saving stays disabled.
                if (imageInfo == null) {
                    return;
                }
                shareQrcodeLayout.setAlpha(1);
                shareQrcodeLayout.setClickable(true);
                isSaveble = true;
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
                dismiss();
            }

        };

        // The URL is rewritten by ImageLoaderConfig.backgroundStyle before parsing.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();

        RoundingParams roundingParams = new RoundingParams();
        // Radii run top-left, top-right, bottom-right, bottom-left, so only the top-right and
        // bottom-left corners get 35dp rounding.
        roundingParams.setCornersRadii(0, YHDXUtils.dip2px(35), 0, YHDXUtils.dip2px(35));

        // A white placeholder fills the view while loading; img_banner_default is the failure
        // image, though onFailure also dismisses the dialog.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.color.white)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(roundingParams)
                .build();
        view.setHierarchy(hierarchy);

        // Set the controller that will start loading the image
        view.setController(controller);
    }

    private void setListener() {
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        shareQrcodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSaveble) {
                    saveImage();
                }
            }
        });
        //微信分享
        shareWechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a featured image the share goes through WechatUtils.shareWebs with the
                // launcher icon as thumbnail resource; otherwise shareWX passes the image URL as
                // thumbnail. The toCircle flag is false here and true in the Moments listener.
                if(TextUtils.isEmpty(featuredShareImg)){
                    WechatUtils.shareWebs(shareTitle, shareUrl, featuredShareImg, shareDesc, false, R.mipmap.ic_launcher);
                }else {
                    shareWX(shareTitle, shareDesc, featuredShareImg, shareUrl, false);
                }
            }
        });
        //朋友圈分享
        shareCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(featuredShareImg)){
                    WechatUtils.shareWebs(shareTitle, shareUrl, featuredShareImg, shareDesc, true, R.mipmap.ic_launcher);
                }else {
                    shareWX(shareTitle, shareDesc, featuredShareImg, shareUrl, true);
                }
            }
        });

        // A tap on rlRoot outside the poster closes the dialog.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Consumes clicks so that tapping the poster does not dismiss the dialog
        rlSvipShareMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 微信网页分享（好友或朋友圈）
     */
    private void shareWX(String title, String Description, String thumbUrl, String url, boolean toCircle) {
        // WechatUtils.shareWeb takes the page URL before the thumbnail, so the arguments are
        // reordered here.
        WechatUtils.shareWeb(title, url, thumbUrl, Description, toCircle);
    }

    /**
     * 分享小程序
     */
    private void shareMiniProgram(String title, String Description, String url) {
        WechatUtils.shareMiniProgram(title, Description, "", url, false);
    }

    /**
     * @return 小程序分享标题
     */
    private String buildMiniTitle() {
        return new StringBuffer().append(LoginEngine.getUserInfo().nickname + "邀您购买有好东西精选商品").toString();
    }

    /**
     * Same capture and save as saveImage(), then shares the file through WechatUtils.shareImage
     * with toCircle. Unlike saveImage(), rlClose is not hidden and a failure leaves the save
     * button disabled.
     */
    private void saveImage(boolean toCircle) {
        String fileName = "";
        String filePath = "";
        shareQrcodeLayout.setEnabled(false);
        boolean isComplete = false;
        // createBitmap throws if the poster has not been laid out and its width or height is 0;
        // the catch turns that into a failure.
        try {
            // 将海报视图绘制到位图
            Bitmap dtbitmap = Bitmap.createBitmap(rlSvipShareMain.getWidth(), rlSvipShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(dtbitmap);
            rlSvipShareMain.draw(mCanvas);
            if (dtbitmap != null) {
                // The name is imageUrl's hash, so one background always maps to one file and a new
                // save overwrites it; a negative hash keeps its sign, e.g. -42.jpg. A null
                // imageUrl throws here and ends as a failure.
                fileName = imageUrl.hashCode() + ".jpg";
                filePath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(filePath, dtbitmap);
                mSharePath = filePath;
                isComplete = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
            // After this toast the finally block shows product_save_fail as well.
            ToastUtils.showToast("保存失败");
        } finally {
            if (isComplete) {
                // Gallery registration runs only on success, with the same path and name that were
                // written.
                GalleryUtils.insertMedia(filePath, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareImage(mSharePath, toCircle);
                shareQrcodeLayout.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                shareQrcodeLayout.setEnabled(false);
            }
        }
    }

    private void saveImage() {
        String fileName = "";
        String filePath = "";
        // rlClose is hidden for the capture and restored in finally whatever the outcome; a GONE
        // child is skipped when its parent draws, so it is left out of the bitmap if it sits
        // inside the poster.
        rlClose.setVisibility(View.GONE);
        // Disabled while saving; both branches of finally re-enable it.
        shareQrcodeLayout.setEnabled(false);
        boolean isComplete = false;
        try {
            // 将海报视图绘制到位图
            Bitmap dtbitmap = Bitmap.createBitmap(rlSvipShareMain.getWidth(), rlSvipShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(dtbitmap);
            rlSvipShareMain.draw(mCanvas);
            if (dtbitmap != null) {
                fileName = imageUrl.hashCode() + ".jpg";
                filePath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(filePath, dtbitmap);
                mSharePath = filePath;
                isComplete = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
            ToastUtils.showToast("保存失败");
        } finally {
            if (isComplete) {
                GalleryUtils.insertMedia(filePath, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                shareQrcodeLayout.setEnabled(true);
                ToastUtils.showToast("海报已保存至本地相册");
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                shareQrcodeLayout.setEnabled(true);
            }
            rlClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The QR file name comes from content's hash, so the same URL reuses one path. Errors while
     * creating the directory or file are logged. The image loads only if the QR write reports
     * success.
     */
    private void builderQrcode(String content, SimpleDraweeView iv) {
        // The directory and hash name are rebuilt below, so both places must stay in step.
        String filePath = AppConfig.getInstant().getShareQrImagePath() + "/" + content.hashCode() + ".jpg";
        try {
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), content.hashCode() + ".jpg");
        } catch (Exception e) {
            Logger.exception(e);
        }
        // On a false result the view keeps whatever it showed before.
        if (QRCodeUtils.createQRImage(content, null, filePath)) {

            ImageLoader.loadQRcodeFile(filePath, iv);
        }
    }

    /**
     * Prefixes the price through the money_symbol format resource, then sets the first character
     * and the part from the last '.' to the end at 16dip (true means dip). For a formatted
     * "X12.50" (length 6) the spans cover [0,1) and [3,6), leaving 12 at the TextView's own size.
     */
    private void setThirdSpannableStr(String price) {
        String formatPrice = YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(price));
        int length = formatPrice.length();
        // A result of one character or less is not styled, and the raw price is shown instead.
        if (length > 1) {
            Spannable s3 = new SpannableString(formatPrice);
            AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(16, true);
            s3.setSpan(span3, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (formatPrice.contains(".")) {
                int point = formatPrice.lastIndexOf(".");
                s3.setSpan(new AbsoluteSizeSpan(16, true), point, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvSelectorPrice.setText(s3);
        } else {
            tvSelectorPrice.setText(price);
        }
    }



}
