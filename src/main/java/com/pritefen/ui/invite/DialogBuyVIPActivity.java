/*
 * Renders an invite poster from intent extras and turns it into a shareable image. initData fills
 * the image, avatar, texts and price. When a share URL is given, it writes that URL's QR code to a
 * file named by its hash and shows it. Each share button first runs the storage check, then draws
 * the poster into a bitmap saved to the share folder and gallery. The save button only reports the
 * result; the two WeChat buttons send the file to a friend or to Moments.
 */
package com.pritefen.ui.invite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppConfig;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.QRCodeUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;

/**
 * 邀请开通会员的海报弹窗：图片、头像、标题、文案、价格和分享链接二维码。可保存到相册，或存好后分享给微信好友/朋友圈。
 */
public class DialogBuyVIPActivity extends BaseActivity {
    /**
     * Root view of the poster. Its laid-out size and drawing are what savePoster captures.
     */
    private View mPoster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_buy_vip_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        mPoster = findViewById(R.id.rl_svip_share_main);
        ImageLoader.loadShareImage((SimpleDraweeView) findViewById(R.id.iv_square_img), intent.getStringExtra("url"));
        loadCircleImage(intent.getStringExtra("avatar"), (SimpleDraweeView) findViewById(R.id.iv_avatar));
        ((TextView) findViewById(R.id.tv_title)).setText(StringUtils.getString(intent.getStringExtra("title")));
        ((TextView) findViewById(R.id.tv_sub_title)).setText(StringUtils.getString(intent.getStringExtra("content")));
        ((TextView) findViewById(R.id.tv_price)).setText(YHDXUtils.getFormatResString(R.string.price_unit, StringUtils.getString(intent.getStringExtra("price"))));
        String shareUrl = intent.getStringExtra("shareUrl");
        // Without a share URL, no QR file is written and the QR view keeps the layout's content.
        if (shareUrl != null) {
            // The name depends only on the URL's hashCode, so the same link always maps to the
            // same file path.
            String qrPath = AppConfig.getInstant().getShareQrImagePath() + "/" + shareUrl.hashCode() + ".jpg";
            // The folder is created before the QR image is written into it.
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            // The QR image is shown only when createQRImage reports true.
            if (QRCodeUtils.createQRImage(shareUrl, null, qrPath)) {
                ImageLoader.loadQRcodeFile(qrPath, (SimpleDraweeView) findViewById(R.id.iv_qrcode_share));
            }
        }
        findViewById(R.id.share_wechat_layout).setOnClickListener(this);
        findViewById(R.id.share_circle_layout).setOnClickListener(this);
        findViewById(R.id.share_qrcode_layout).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.share_qrcode_layout || id == R.id.share_wechat_layout || id == R.id.share_circle_layout) {
            // When checkScrdStorage returns false, nothing is drawn or saved.
            if (!checkScrdStorage()) {
                return;
            }
            // All three buttons share one save; a null path means drawing or writing threw an
            // exception.
            String path = savePoster();
            if (path == null) {
                ToastUtils.showToast(R.string.product_save_fail);
            } else if (id == R.id.share_qrcode_layout) {
                ToastUtils.showToast(R.string.product_save_succeed);
            } else {
                // The flag is true only for the circle button, which picks Moments; the wechat
                // button sends to a friend.
                WechatUtils.shareImage(path, id == R.id.share_circle_layout);
            }
        }
    }

    /**
     * 海报画成图片存入相册，返回路径；失败返回 null。
     */
    private String savePoster() {
        try {
            // The bitmap matches the poster's laid-out size. Before layout the size is zero,
            // createBitmap throws, and the catch turns that into null.
            Bitmap bitmap = Bitmap.createBitmap(mPoster.getWidth(), mPoster.getHeight(), Bitmap.Config.ARGB_8888);
            mPoster.draw(new Canvas(bitmap));
            // A millisecond timestamp names the file, so each save adds a new image instead of
            // reusing a name.
            String fileName = System.currentTimeMillis() + ".jpg";
            String path = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
            SDCardUtil.saveBitmap(path, bitmap);
            // After writing, the file is added to the media store and the share folder is
            // refreshed so the gallery lists it.
            GalleryUtils.insertMedia(path, fileName);
            GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
            return path;
        } catch (Exception e) {
            Logger.exception(e);
            return null;
        }
    }

    /**
     * Only stores the extras. Any of them may be null, and title, content and price pass through
     * StringUtils.getString when shown.
     */
    public static void gotoActivity(Activity activity, String title, String url, String shareUrl, String price, String avatar, String content) {
        Intent intent = new Intent(activity, DialogBuyVIPActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("price", price);
        intent.putExtra("avatar", avatar);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }
}
