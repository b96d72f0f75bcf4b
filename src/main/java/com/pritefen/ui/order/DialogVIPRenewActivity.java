/*
 * Shows a VIP renewal prompt as its own activity: it reads an expiration record passed in the
 * intent, puts its title in the tips text, starts a countdown from its remaining time and loads
 * its background image. The close area and the renew button both stop the countdown before
 * finishing, and the renew path also opens the VIP purchase screen and records a click statistic.
 * A granted storage permission can lead to saveImage, which draws the QR code layout into a
 * bitmap, writes it as a JPEG under the share-image folder and registers it with the gallery. Two
 * static gotoActivity methods build the launching intents.
 */
package com.pritefen.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.pritefen.engine.CheckExpirationEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.protocol.entity.resp.RespCheckExpirationEntity;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CountDownView;

public class DialogVIPRenewActivity extends BaseActivity {
    TextView tvTips;
    CountDownView countDownView;
    SimpleDraweeView simpleDraweeView;
    Button btnrenew;
    LinearLayout mQrcodeSaveLayout;
    RelativeLayout mCommpleteQrcodeLayout;

    /**
     * Expiration record read from the "key_from" extra in initData; it stays null when the
     * activity is started through the overload that passes only the QR code extras.
     */
    RespCheckExpirationEntity.CheckExpiration mCheckExpiration;

    /**
     * Gate checked after a storage permission is granted; saveImage runs only while it is true.
     */
    private boolean mSave;

    private String mTitle;
    private String mImage;
    private String mUrl;
    private String mPrice;
    private String mAvatar;
    private String mDescribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already non-null during the base class's creation work.
        setContentView(R.layout.activity_viprenew_tips);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();

        findViewById(R.id.complete_info_layout).setOnClickListener(this); // 返回
        btnrenew.setOnClickListener(this); // 我要续费
        mQrcodeSaveLayout.setOnClickListener(this);  // 保存二维码至相册

        // The entity arrives under the "key_from" key; when it is absent, the tips text, countdown
        // and background keep their layout defaults.
        mCheckExpiration = (RespCheckExpirationEntity.CheckExpiration) getIntent().getSerializableExtra("key_from");
        if (mCheckExpiration != null) {
            Logger.e(CheckExpirationEngine.TAG, "vipTitle : " + mCheckExpiration.vipTitle + ",leftTime" + mCheckExpiration.leftTime);
            tvTips.setText(mCheckExpiration.vipTitle);
            countDownView.startCountDonw(mCheckExpiration.leftTime);

            ImageLoader.loadConferencePreview(mCheckExpiration.backgroundImg, simpleDraweeView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so nothing is saved and the
        // activity is not closed.
        if (grantResults.length == 0) {
            return;
        }
        // Request codes 225 and 226 are handled the same way, and only the first grant result is
        // checked; any other code is ignored. A denial shows a toast and closes the activity.
        switch (requestCode) {
            case 225:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mSave) {
                        saveImage();
                    }
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case 226:

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mSave) {
                        saveImage();
                    }
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both handled ids cancel the countdown first, so it is stopped before the screen closes.
        switch (v.getId()){
            case R.id.complete_info_layout:
                timeCancel();
                finish();
                break;
            case R.id.btnrenew:
                timeCancel();
                // Opens the purchase screen, records a click under the renew-count tracking
                // string, then closes this prompt.
                BuyVIPActivity.gotoActivity(this);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_single_dialog_renew_count));
                finish();
                break;
        }
    }

    /** 取消倒计时 */
    public void timeCancel() {
        // Null-checked so it can be called when the view was never bound or has already been
        // cleared by unbind.
        if (countDownView != null)
            countDownView.cancelCounttimer();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    private void saveImage() {
        String url = "";
        boolean result = false;
        String fileName = "";
        // The save area is disabled and a loading dialog is shown for the whole save; the finally
        // block undoes both on success or failure.
        mQrcodeSaveLayout.setEnabled(false);
        getLoadingDialog().show();
        try {
            // The bitmap takes the layout's current size. Bitmap.createBitmap throws for a zero
            // width or height, for example before the layout has been laid out, and that exception
            // lands in the catch so that the failure toast is shown.
            Bitmap bitmap = Bitmap.createBitmap(mCommpleteQrcodeLayout.getWidth(), mCommpleteQrcodeLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mCommpleteQrcodeLayout.draw(canvas);
            if (bitmap != null) {
                fileName = mUrl.hashCode() + ".jpg";
                url = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(url, bitmap);
                result = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            getLoadingDialog().hide();
            if (result) {
                GalleryUtils.insertMedia(url, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                ToastUtils.showToast(R.string.product_save_succeed);
                mQrcodeSaveLayout.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                mQrcodeSaveLayout.setEnabled(true);
            }
            finish();
        }
    }


    /**
     * Launches the prompt for an expiration record, which initData reads back from the "key_from"
     * extra.
     */
    public static void gotoActivity(Activity activity, RespCheckExpirationEntity.CheckExpiration checkExpiration) {
        Intent intent = new Intent(activity, DialogVIPRenewActivity.class);
        intent.putExtra("key_from", checkExpiration);
        activity.startActivity(intent);
    }

    /**
     * This path sets no "key_from" extra, so mCheckExpiration stays null and the countdown is not
     * started.
     */
    public static void gotoActivity(Activity activity, String title, String image, String mURL, String price, String mAvatar) {
        Intent intent = new Intent(activity, DialogVIPRenewActivity.class);
        intent.putExtra("key_qrcode_title", title);
        intent.putExtra("key_qrcode_image", image);
        intent.putExtra("key_qrcode_url", mURL);
        intent.putExtra("key_qrcode_price", price);
        intent.putExtra("key_qrcode_avatar", mAvatar);
        activity.startActivity(intent);
    }
}
