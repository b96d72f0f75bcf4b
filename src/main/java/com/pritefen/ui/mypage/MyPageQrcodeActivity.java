/*
 * Shows a QR-code image whose URL and recommendation code arrive as Intent extras, and lets the
 * user save that image. onCreate hides the content behind a loading dialog while Glide fetches the
 * URL as a bitmap, then scales it, resizes two layouts and reveals the content; any failure shows
 * a toast and closes the screen. Tapping the save row downloads the same URL into the share-image
 * directory through RequestHandler, registers the file with the gallery and hands the
 * recommendation code to CopyUtils. mSaveOptioning and the disabled save row keep one download
 * running at a time, and gotoActivity builds the launching Intent with both keys.
 */
package com.pritefen.ui.mypage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.utils.BitmapToByteUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.CopyUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.ImageUtils;
import com.pritefen.utils.YHDXUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class MyPageQrcodeActivity extends BaseActivity {

    /**
     * These six views are assigned by MyPageQrcodeActivity_ViewBinding when ButterKnife.bind runs,
     * and set to null by its unbind.
     */
    LinearLayout mInfoLayout;
    ImageView mTipsImage;
    RelativeLayout mQrcodeLayout;
    LinearLayout meMaxLayout;
    LinearLayout mSaveLayout;
    RelativeLayout mLayout;

    /**
     * True while a save download is in flight; saveImage returns at once while it is set, and both
     * download callbacks clear it.
     */
    private boolean mSaveOptioning;
    /**
     * Used for both the on-screen load and the save download, and its hashCode names the saved
     * file.
     */
    private String mUrl;
    /**
     * Passed to CopyUtils.copysText only after a successful save.
     */
    private String mRecomcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqrcode);
        // Must run before any bound view is touched below, since the fields are null until binding
        // assigns them.
        ButterKnife.bind(this);
        mUrl = getIntent().getStringExtra(MyPageQrcodeActivity.KEY_QRCODE);
        // Replaces the raw extra, so the display and the download both use the rewritten URL.
        mUrl = ImageLoaderConfig.backgroundStyle(mUrl);
        mRecomcode = getIntent().getStringExtra(MyPageQrcodeActivity.KEY_RECOMCODE);
        // Content stays hidden under the dialog until the bitmap is ready, so an empty frame is
        // not shown.
        getLoadingDialog().show();
        mLayout.setVisibility(View.GONE);
        // Loading through the application context ties the request to the application lifecycle
        // rather than this activity's.
        Glide.with(AppContext.getApp()).asBitmap().load(mUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if(bitmap != null){
                    // Target box is 280 by 488 dp, converted to pixels before zooming.
                    Bitmap tmpBitmap = BitmapToByteUtils.zoomImage(bitmap,YHDXUtils.dip2px(280), YHDXUtils.dip2px(488));
                    //先缩放二维码
                    if (tmpBitmap != null) {
                        // Element 0 becomes the width of meMaxLayout and element 1 the height of
                        // mQrcodeLayout; both are taken from the same 280 by 488 dp box.
                        int[] points = YHDXUtils.scaleXY(YHDXUtils.dip2px(280), YHDXUtils.dip2px(488));
                        ViewGroup.LayoutParams params = meMaxLayout.getLayoutParams();
                        params.width = points[0];
                        meMaxLayout.setLayoutParams(params);

                        ViewGroup.LayoutParams params1 = mQrcodeLayout.getLayoutParams();
                        params1.height = points[1];
                        mQrcodeLayout.setLayoutParams(params1);
                        // Rounds the scaled bitmap's corners with a radius of 10 before display.
                        mTipsImage.setImageBitmap(ImageUtils.getRoundCornerBitmap(tmpBitmap, 10));
                        getLoadingDialog().hide();
                        mLayout.setVisibility(View.VISIBLE);
                    } else {
                        getLoadingDialog().hide();
                        // Each failure path hides the dialog, shows a failure toast and finishes,
                        // so the user never sees a blank screen.
                        BusinessUtils.optionFailToast("生成二维码失败");
                        finish();
                    }
                }else {
                    getLoadingDialog().hide();
                    BusinessUtils.optionFailToast("生成二维码失败");
                    finish();
                }


            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                getLoadingDialog().hide();
                BusinessUtils.optionFailToast("生成二维码失败");
                finish();
            }
        });
    }

    /**
     * Extra keys shared by gotoActivity and onCreate; changing one side alone would leave the
     * fields null.
     */
    public static final String KEY_QRCODE = "key_qrcode_url";
    public static final String KEY_RECOMCODE = "key_qrcode_recomcode";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.complete_info_layout:
                this.finish();
                break;
            case R.id.qrcode_save_layout:
                //保存图片
                if (checkScrdStorage()) {
                    saveImage();
                }
                break;
        }
    }

    private void saveImage() {
        // Guards against a second tap starting a parallel download; the row is also disabled until
        // a callback re-enables it.
        if (mSaveOptioning) return;
        mSaveOptioning = true;
        mSaveLayout.setEnabled(false);

        getLoadingDialog().show();
        final String mDirectory = AppConfig.getInstant().getShareImagePath();
        // The file name is the URL's hashCode plus ".jpg", so saving the same URL twice reuses one
        // name, for example a hash of -12345 gives "-12345.jpg".
        String mOriginPath = TextUtils.isEmpty(mUrl) ? String.valueOf(System.currentTimeMillis()) : String.valueOf(mUrl.hashCode());
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtils.showToast(YHDXUtils.getResString(R.string.product_save_fail));
            return;
        }
        // FileCallBack writes the downloaded body to mDirectory under that name and then calls
        // back with the File.
        RequestHandler.donwloadFile(mUrl, new FileCallBack(mDirectory, mOriginPath + ".jpg") {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Restores the dialog, the save row and the guard flag so the user can retry.
                getLoadingDialog().hide();
                mSaveLayout.setEnabled(true);
                mSaveOptioning = false;
                ToastUtils.showToast(YHDXUtils.getResString(R.string.product_save_fail));
            }

            @Override
            public void onResponse(File response, int id) {
                // The full path is rebuilt from mDirectory and the file name before being
                // inserted, then the whole directory is rescanned.
                GalleryUtils.insertMedia(mDirectory + "/" + response.getName(), response.getName());
                GalleryUtils.refreshGallery(mDirectory);
                CopyUtils.copysText(MyPageQrcodeActivity.this, mRecomcode);
                BusinessUtils.optionSucceedToast(YHDXUtils.getResString(R.string.product_share_tips));
                getLoadingDialog().hide();
                mSaveLayout.setEnabled(true);
                mSaveOptioning = false;
            }
        });
    }


    /**
     * Starts this screen with the image URL and recommendation code under the two keys read in
     * onCreate.
     */
    public static void gotoActivity(Activity activity, String url, String recomcode) {
        Intent intent = new Intent(activity, MyPageQrcodeActivity.class);
        intent.putExtra(MyPageQrcodeActivity.KEY_QRCODE, url);
        intent.putExtra(MyPageQrcodeActivity.KEY_RECOMCODE, recomcode);
        activity.startActivity(intent);
    }

}
