/*
 * Shows a product poster with a title, an image, a price and a QR code of the product URL, and
 * lets the user save it to the gallery or share it to WeChat as an image. gotoActivity packs the
 * values into intent extras. initData reads them back, registers the activity as the click
 * listener and fills the poster through initImage once storage access is available. Saving and
 * sharing both render the poster layout into a bitmap, write it as a JPEG named after the URL's
 * hash and close the screen.
 */
package com.pritefen.ui.select;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.QRCodeUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;

public class QRCodeShareActivity extends BaseActivity {

    TextView mQrcodeTitleText;
    SimpleDraweeView mQrcodeTipsImage;
    TextView mQrcodeTipsText;
    SimpleDraweeView mQrcodeQrcodeImage;
    TextView mQrcodePriceText;
    TextView mQrcodeInfoText;
    SimpleDraweeView mQrcodeLogoImage;
    LinearLayout mCompleteInfoLayout;
    RelativeLayout mCommpleteQrcodeLayout;
    RelativeLayout qrcodeMiddleLayout;
    SimpleDraweeView ivShareSaveImg;
    LinearLayout llShareSaveImg;
    SimpleDraweeView ivShareCircle;
    LinearLayout llShareCircle;
    SimpleDraweeView ivShareWechat;
    LinearLayout llShareWechat;
    LinearLayout commpleteMaxLayout;

    private String mTitle;
    private String mImage;
    private String mUrl;
    private String mPrice;
    private String mDescribe;
    private String mAvatar;
    /**
     * Path of the JPEG last written by saveImage(boolean), which is handed to WeChat image
     * sharing.
     */
    private String mShareImagePath;
    /**
     * Set when the save button is tapped without storage access, so that a later permission grant
     * saves the poster instead of only drawing it. Nothing resets it.
     */
    private boolean mSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qrcode_tips);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();

        // The activity handles these four clicks itself in onClick, which dispatches by view id.
        mCompleteInfoLayout.setOnClickListener(this);
        llShareSaveImg.setOnClickListener(this);
        llShareCircle.setOnClickListener(this);
        llShareWechat.setOnClickListener(this);

        // These keys must match the ones gotoActivity writes. A missing extra leaves the field
        // null.
        mTitle = getIntent().getStringExtra("key_qrcode_title");
        mImage = getIntent().getStringExtra("key_qrcode_image");
        mUrl = getIntent().getStringExtra("key_qrcode_url");
        mPrice = getIntent().getStringExtra("key_qrcode_price");
        mAvatar = getIntent().getStringExtra("key_qrcode_avatar");

        // If storage access is not available yet, the poster is filled later from
        // onRequestPermissionsResult.
        if (checkScrdStorage())
            initImage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // storage permission request codes
        switch (requestCode) {
            // Both request codes are handled the same way. On a grant the pending action runs,
            // chosen by mSave. On a denial a toast is shown and the screen closes.
            case 225: {
                // An empty grantResults array, as from an interrupted request, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mSave) {
                        saveImage();
                    } else {
                        initImage();
                    }
                } else { //权限被拒绝
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            }
            case 226: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mSave) {
                        saveImage();
                    } else {
                        initImage();
                    }
                } else { //权限被拒绝
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private void initImage() {
        mQrcodeTitleText.setText(mTitle);
        ImageLoader.loadGallryItem(mImage, mQrcodeTipsImage);
        // The price text uses one of two format strings, chosen by the user's selection identity,
        // with mPrice as the argument.
        if (BusinessUtils.checkSelectIdentity())
            mQrcodePriceText.setText(YHDXUtils.getFormatResString(R.string.share_price, mPrice));
        else
            mQrcodePriceText.setText(YHDXUtils.getFormatResString(R.string.share_price_no_selector, mPrice));

        SpannableString spannableStr = new SpannableString(mQrcodePriceText.getText());

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
        // Characters from index 5 onward are drawn 1.3 times larger. Text shorter than 5
        // characters gets no span, and text of exactly 5 gets an empty span.
        if (spannableStr.length() >= 5)
            spannableStr.setSpan(sizeSpan, 5, spannableStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mQrcodePriceText.setText(spannableStr);

        // Without a URL there is nothing to encode, so the QR view stays empty.
        if (TextUtils.isEmpty(mUrl))
            return;

        boolean result = false;
        String path = mUrl;
        // The file name comes from the URL's String.hashCode, so the same URL always maps to the
        // same path. The hash may be negative, giving a name such as -42.jpg.
        String imagePath = AppConfig.getInstant().getShareQrImagePath() + "/" + path.hashCode() + ".jpg";
        // Failures while creating the directory or file are ignored. createQRImage's boolean
        // result alone decides whether the image is shown.
        try {
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            String fileName = String.valueOf(path.hashCode() + ".jpg");
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), fileName);

        } catch (Exception e) {
        }
        // QR encoding and the file write run synchronously here. The file is loaded into the QR
        // view only if createQRImage reports success.
        getLoadingDialog().show();
        result = QRCodeUtils.createQRImage(path, null, imagePath);
        if (result) {
            ImageLoader.loadQRcodeFile(imagePath, mQrcodeQrcodeImage);
        }
        getLoadingDialog().hide();
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first for every view. The switch then handles the four registered
        // ids, and any other id is ignored.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.complete_info_layout:
                finish();
                break;
            case R.id.ll_share_save_img:
                // With storage access, the poster is saved and a save event is tracked. Without
                // it, mSave marks the save as pending for the permission callback.
                boolean hasPermission = checkScrdStorage();
                if (hasPermission) {
                    saveImage();
                    InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_product_poster), YHDXUtils.getResString(R.string.track_share_save_img));
                } else {
                    mSave = true;
                }
                break;
            case R.id.ll_share_circle:
                // The circle button passes isTimeline true and the WeChat button passes false. For
                // both buttons the tracking event is sent whether or not storage access was
                // available.
                if (checkScrdStorage())
                    saveImage(true);
                InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_product_poster), YHDXUtils.getResString(R.string.track_share_circle));
                break;
            case R.id.ll_share_wechat:
                if (checkScrdStorage())
                    saveImage(false);
                InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_product_poster), YHDXUtils.getResString(R.string.track_share_wechat));
                break;
        }
    }

    private void shareWeb(boolean circle) {
        WechatUtils.shareWeb(mTitle, mUrl, mImage, mDescribe, circle);
    }

    /**
     * Renders the poster layout at its current size into an ARGB_8888 bitmap, writes it to the
     * share image folder as the mUrl hash plus .jpg, registers it with the gallery and closes the
     * screen whatever the outcome. The layout must already be measured, because a zero width or
     * height makes Bitmap.createBitmap throw. That exception, like one from a null mUrl, lands in
     * the catch and leads to the failure toast.
     */
    private void saveImage() {
        String url = "";
        String fileName = "";
        boolean success = false;
        // The button stays disabled during the save, so a second tap cannot start another one.
        llShareSaveImg.setEnabled(false);
        getLoadingDialog().show();
        try {
            // The background color is set first so that it becomes part of the drawn bitmap.
            mCommpleteQrcodeLayout.setBackgroundResource(R.color.color_f2f2f2);
            Bitmap bitmap = Bitmap.createBitmap(mCommpleteQrcodeLayout.getWidth(), mCommpleteQrcodeLayout.getHeight(),
                    Bitmap.Config.ARGB_8888);

            final Canvas canvas = new Canvas(bitmap);
            mCommpleteQrcodeLayout.draw(canvas);
            if (bitmap != null) {
                fileName = mUrl.hashCode() + ".jpg";
                url = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(url, bitmap);
                success = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            // This runs on both success and failure: the dialog is hidden, the button is
            // re-enabled, a toast reports the outcome and the activity finishes.
            getLoadingDialog().hide();
            if (success) {
                //插入媒体库
                GalleryUtils.insertMedia(url, fileName);
                //媒体库更新
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                ToastUtils.showToast(R.string.product_save_succeed);
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
            finish();
        }
    }

    /**
     * Follows the same render-and-write steps as saveImage(). On success, instead of showing a
     * toast, it hands the written path to WeChat image sharing, and isTimeline chooses the target.
     */
    private void saveImage(boolean isTimeline) {
        String url = "";
        String fileName = "";
        boolean success = false;
        llShareCircle.setEnabled(false);
        getLoadingDialog().show();
        try {
            mCommpleteQrcodeLayout.setBackgroundResource(R.color.color_f2f2f2);
            Bitmap bitmap = Bitmap.createBitmap(mCommpleteQrcodeLayout.getWidth(), mCommpleteQrcodeLayout.getHeight(),
                    Bitmap.Config.ARGB_8888);

            final Canvas canvas = new Canvas(bitmap);
            mCommpleteQrcodeLayout.draw(canvas);
            if (bitmap != null) {
                fileName = mUrl.hashCode() + ".jpg";
                url = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(url, bitmap);
                // The path is recorded only after saveBitmap returns without throwing.
                mShareImagePath = url;
                success = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            getLoadingDialog().hide();
            // Sharing needs both a successful write in this call and a non-empty path.
            if (success && !TextUtils.isEmpty(mShareImagePath)) {
                //插入媒体库
                GalleryUtils.insertMedia(url, fileName);
                //媒体库更新
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareImage(mShareImagePath, isTimeline);
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
            finish();
        }
    }

    /**
     * Starts the poster screen. Each argument travels as a string extra, under the key that
     * initData reads it from.
     */
    public static void gotoActivity(Activity activity, String title, String image,
                                    String url, String price, String avatar) {
        Intent intent = new Intent(activity, QRCodeShareActivity.class);
        intent.putExtra("key_qrcode_title", title);
        intent.putExtra("key_qrcode_image", image);
        intent.putExtra("key_qrcode_url", url);
        intent.putExtra("key_qrcode_price", price);
        intent.putExtra("key_qrcode_avatar", avatar);
        activity.startActivity(intent);
    }
}
