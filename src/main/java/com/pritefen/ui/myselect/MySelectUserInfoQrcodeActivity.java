/*
 * Shows a QR code image whose URL arrives in the "key_qrcode_url" extra and lets the user save it
 * to the device gallery. onCreate shows the loading dialog and loads the image through
 * ImageLoader. The final-image callback hides the dialog and reveals meMaxLayout; either failure
 * callback shows a toast and closes the screen. Tapping the save row runs saveImage when
 * checkScrdStorage returns true, and a permission grant later also leads to saveImage. saveImage
 * downloads the same URL into the share-image directory and registers the file with the gallery.
 */
package com.pritefen.ui.myselect;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.YHDXUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 我的致选二维码
 */
public class MySelectUserInfoQrcodeActivity extends BaseActivity {

    /**
     * The view fields are filled by the view binding during ButterKnife.bind and are null before
     * that call.
     */
    LinearLayout mInfoLayout;

    SimpleDraweeView mTipsImage;

    RelativeLayout mQrcodeLayout;

    LinearLayout meMaxLayout;

    LinearLayout mSaveLayout;

    private String mUrl;

    /**
     * True while the QR image is loading. It is set when loading starts and cleared by the
     * final-image and failure callbacks.
     */
    private boolean mLoadingOptioning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myselectqrcode);
        ButterKnife.bind(this);

        getLoadingDialog().show();
        mLoadingOptioning = true;

        mUrl = getIntent().getStringExtra("key_qrcode_url");

        // Only onFinalImageSet, onIntermediateImageFailed and onFailure act, so the loading dialog
        // stays up until one of them runs.
        ImageLoader.loadMyQRcode(mUrl, mTipsImage, new ControllerListener() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                getLoadingDialog().hide();
                mLoadingOptioning = false;
                meMaxLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
                getLoadingDialog().hide();
                mLoadingOptioning = false;
                BusinessUtils.optionFailToast("生成二维码失败");
                finish();

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                getLoadingDialog().hide();
                mLoadingOptioning = false;
                BusinessUtils.optionFailToast("生成二维码失败");
                finish();

            }

            @Override
            public void onRelease(String id) {
            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.complete_info_layout:
                finish();
                break;

            case R.id.qrcode_save_layout:

                // saveImage runs at once only when checkScrdStorage returns true; otherwise
                // nothing happens here, and onRequestPermissionsResult can start the save later.
                if (checkScrdStorage()) {

                    saveImage();
                }

                break;
        }
    }

    private void saveImage() {
        try {

            // The save row stays disabled until the download finishes or fails, so repeated taps
            // do not start parallel downloads.
            mSaveLayout.setEnabled(false);
            getLoadingDialog().show();

            final String mDirectory = AppConfig.getInstant().getShareImagePath();

            // The file name comes from the URL's hashCode, so saving the same code twice uses the
            // same name. An empty URL falls back to the current time in milliseconds.
            String fileName = TextUtils.isEmpty(mUrl) ? String.valueOf(System.currentTimeMillis()) : String.valueOf(mUrl.hashCode());
            RequestHandler.donwloadFile(mUrl, new FileCallBack(mDirectory, fileName + ".jpg") {

                @Override
                public void onError(Call call, Exception e, int i) {
                    Logger.exception(e);
                    ToastUtils.showToast("保存失败");
                    getLoadingDialog().hide();
                    mSaveLayout.setEnabled(true);
                }

                @Override
                public void onResponse(File response, int id) {

                    // The saved file is inserted into the media store and its directory is
                    // refreshed so the gallery lists it.
                    GalleryUtils.insertMedia(mDirectory + "/" + response.getName(), response.getName());
                    GalleryUtils.refreshGallery(mDirectory);

                    ToastUtils.showToast(YHDXUtils.getResString(R.string.product_save_succeed));

                    getLoadingDialog().hide();
                    mSaveLayout.setEnabled(true);

                }
            });

        } catch (Exception e) {

            // This path covers exceptions thrown while setting up the download, before any
            // download callback runs.
            Logger.exception(e);
            ToastUtils.showToast("保存失败");
            mSaveLayout.setEnabled(true);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {


            // Both request codes handle the result the same way: saveImage runs only if the first
            // result entry is granted, and an empty result array counts as denied.
            case 225: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }

            }
            break;

            case 226: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    saveImage();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }

            }
            break;

            default:
                break;

        }
    }

    /**
     * Starts this screen with the URL under the same extra key that onCreate reads.
     */
    public static void gotoActivity(Activity activity, String qrcodeUrl) {

        Intent intent = new Intent(activity, MySelectUserInfoQrcodeActivity.class);
        intent.putExtra("key_qrcode_url", qrcodeUrl);
        activity.startActivity(intent);
    }
}
