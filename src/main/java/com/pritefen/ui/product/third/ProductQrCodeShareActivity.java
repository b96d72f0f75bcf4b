/*
 * Shows a product share card (image, a QR code for the share link, title, subtitle, price and
 * label) filled from the intent extras that gotoActivity packs, and offers three actions on it.
 * onCreate copies the extras into fields, and initData pushes each non-empty one into its view and
 * wires the buttons. The two share rows and the save row each snapshot rlProductShareMain into a
 * JPEG named from the share link's hash and register it with the gallery. The share paths then
 * hand the file to WechatUtils, and the save path shows a success toast. The close icon finishes
 * the activity, and a storage-permission result for code 225 or 226 either retries the save or
 * closes the screen.
 */
package com.pritefen.ui.product.third;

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
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.QRCodeUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.WechatUtils;

public class ProductQrCodeShareActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_square_img)
    SimpleDraweeView ivSquareImg;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.iv_qrcode_share)
    SimpleDraweeView ivQrcodeShare;
    @BindView(R.id.tv_subtitle_share)
    TextView tvSubtitleShare;

    @BindView(R.id.view_normal_price)
    HomePriceView viewNormalPrice;
    @BindView(R.id.view_normal_label)
    HomeLabelView viewNormalLabel;
    @BindView(R.id.ll_purchase)
    LinearLayout llPurchase;

    @BindView(R.id.view_line_price)
    HomePriceView viewLinePrice;
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    @BindView(R.id.rl_product_share_main)
    RelativeLayout rlProductShareMain;
    @BindView(R.id.iv_share_wechat)
    SimpleDraweeView ivShareWechat;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.iv_share_circle)
    SimpleDraweeView ivShareCircle;
    @BindView(R.id.ll_share_circle)
    LinearLayout llShareCircle;
    @BindView(R.id.iv_share_save_img)
    SimpleDraweeView ivShareSaveImg;
    @BindView(R.id.ll_share_save_img)
    LinearLayout llShareSaveImg;

    /**
     * These hold the intent extras and are set once in onCreate; each is null when its extra is
     * absent or was put as null.
     */
    private String title;
    private String subTitle;
    private String imageUrl;
    private String shareUrl;
    private String price;
    private String vipPrice;
    private String sVipDiscount;
    private String promotionFee;
    /**
     * The status is 0 when the extra is missing.
     */
    private int status;
    private boolean mSave;
    /**
     * Holds the path of the last card snapshot written by either saveImage overload; it is set
     * only after saveBitmap returns without throwing.
     */
    private String mSharePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound, and the extras are read, before super.onCreate, so
        // views and fields are in place when the superclass's onCreate runs.
        setContentView(R.layout.activity_product_detail_qrcode_layout);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("key_qrcode_title");
        subTitle = getIntent().getStringExtra("key_qrcode_subtitle");
        imageUrl = getIntent().getStringExtra("key_qrcode_image");
        shareUrl = getIntent().getStringExtra("key_qrcode_url");
        price = getIntent().getStringExtra("key_qrcode_purchase_price");
        vipPrice = getIntent().getStringExtra("key_qrcode_compare_price");
        status = getIntent().getIntExtra("key_qrcode_status", 0);
        sVipDiscount = getIntent().getStringExtra("key_svip_discount");
        promotionFee = getIntent().getStringExtra("key_qrcode_promotion_fee");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        setListener();

        // Each block runs only for a non-empty value, so a missing extra leaves that view with the
        // layout's own content.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadGallryItem(imageUrl, ivSquareImg);
        }

        if (!TextUtils.isEmpty(shareUrl)) {
            // createQRImage runs inside this call on the calling thread, before the image is
            // handed to the loader.
            loadQrcode(shareUrl, ivQrcodeShare);
        }

        if (!TextUtils.isEmpty(title)) {
            tvShareTitle.setText(title);
        }

        if (!TextUtils.isEmpty(subTitle)) {
            tvSubtitleShare.setText(subTitle);
        }

        if (!TextUtils.isEmpty(vipPrice)) {
            // The line price is set only when a compare price exists, while price itself may still
            // be null here.
            HomePriceUtils.setDetailLinePriceByIdentity(viewLinePrice, price, vipPrice);
        }

        if (!TextUtils.isEmpty(price)) {
            // The label receives the promotion fee and the discount, either of which may be null,
            // whenever a purchase price exists.
            viewNormalLabel.setData(promotionFee, sVipDiscount, "", true);

            if (status == 1) {
                HomePriceUtils.setPriceByIdentity(viewNormalPrice, price, vipPrice);
            } else {
                HomePriceUtils.setPriceByIdentity(viewNormalPrice, price, vipPrice);
            }
        }
    }

    /**
     * Both share rows call the same capture routine and differ only in the flag passed on to
     * WechatUtils; the save row uses the no-argument overload, which never shares.
     */
    private void setListener() {
        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage(false);
            }
        });

        llShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                saveImage(true);
            }
        });

        llShareSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initImage() {
    }

    /**
     * Writes the QR code for url to a JPEG in the share-QR directory and shows it in draweeView.
     * For example, a url whose hashCode is -42 becomes <dir>/-42.jpg, so the same url always maps
     * to the same file. A false return from createQRImage leaves the view empty with no message,
     * and any exception shows a failure toast instead.
     */
    private void loadQrcode(String url, SimpleDraweeView draweeView) {
        Bitmap logoBitmap = null;
        String qrcodePath = AppConfig.getInstant().getShareQrImagePath() + "/" + url.hashCode() + ".jpg";
        try {
            // The directory and the file are prepared before encoding starts.
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), url.hashCode() + ".jpg");

            boolean bRet = QRCodeUtils.createQRImage(url, logoBitmap, qrcodePath);
            if (bRet) {

                ImageLoader.loadQRcodeFile(qrcodePath, draweeView);
            }
        } catch (Exception e) {
            ToastUtils.showToast("生成二维码失败");
        }
    }

    /**
     * Captures the card exactly as it is drawn now, saves it, registers it with the gallery, then
     * passes the file to WeChat with isWechat unchanged. The save button is disabled while this
     * runs. It is re-enabled when the attempt ends, whether it succeeded or failed.
     */
    private void saveImage(boolean isWechat) {
        //截图
        String url = "";
        String imageName = "";
        boolean saveFile = false;
        llShareSaveImg.setEnabled(false);
        try {
            // The bitmap takes the card's current size. If the card has not been laid out yet, its
            // width or height is 0, createBitmap throws IllegalArgumentException, and the catch
            // handles it.
            Bitmap bitmap = Bitmap.createBitmap(rlProductShareMain.getWidth(), rlProductShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Draws the view tree as it is rendered right now, so the QR code appears in the
            // snapshot only if it has already loaded.
            rlProductShareMain.draw(canvas);
            if (bitmap != null) {
                // The name comes from shareUrl's hash, so every share of the same link overwrites
                // one file; a null shareUrl throws here and is caught below.
                imageName = shareUrl.hashCode() + ".jpg";
                url = AppConfig.getInstant().getShareImagePath() + "/" + imageName;
                SDCardUtil.saveBitmap(url, bitmap);
                mSharePath = url;
                saveFile = true;
            }
        } catch (Exception e) {
            // On failure this toast shows, and then the product_save_fail toast shows as well in
            // finally, because saveFile is still false.
            Logger.exception(e);
            ToastUtils.showToast("保存失败");
        } finally {
            // Gallery registration and the WeChat hand-off run only after saveBitmap has returned.
            // They sit outside the try, so an exception from them propagates out of saveImage.
            if (saveFile) {
                //插入到android系统的媒体库中
                GalleryUtils.insertMedia(url, imageName);
                //刷新媒体库
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareImage(mSharePath, isWechat);
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
        }
    }

    /**
     * Performs the same capture and save as the sharing overload but ends with a success toast
     * instead of a WeChat hand-off; this is also the path a granted storage permission retries.
     */
    private void saveImage() {
        //截图
        String url = "";
        String imageName = "";
        boolean saveFile = false;
        llShareSaveImg.setEnabled(false);
        try {
            Bitmap bitmap = Bitmap.createBitmap(rlProductShareMain.getWidth(), rlProductShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlProductShareMain.draw(canvas);
            if (bitmap != null) {
                imageName = shareUrl.hashCode() + ".jpg";
                url = AppConfig.getInstant().getShareImagePath() + "/" + imageName;
                SDCardUtil.saveBitmap(url, bitmap);
                mSharePath = url;
                saveFile = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
            ToastUtils.showToast("保存失败");
        } finally {
            if (saveFile) {
                ToastUtils.showToast(R.string.product_save_succeed);
                //插入到android系统的媒体库中
                GalleryUtils.insertMedia(url, imageName);
                //刷新媒体库
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
        }
    }


    /**
     * Codes 225 and 226 behave the same way. A grant retries the save-only path, and a denial
     * shows a toast and closes the screen. An empty grant result counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 225:
                // Only grantResults[0] is checked, so the first requested permission alone decides
                // the outcome.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts this activity with its arguments as extras. The keys must stay identical to the ones
     * read in onCreate, and vipPrice travels under the compare-price key.
     */
    public static void gotoActivity(Activity activity, String title, String subTitle, String imageUrl,
                                    String shareUrl, String price, String vipPrice, int status, String sVipDiscount, String promotionFee) {
        Intent intent = new Intent(activity, ProductQrCodeShareActivity.class);
        intent.putExtra("key_qrcode_title", title);
        intent.putExtra("key_qrcode_subtitle", subTitle);
        intent.putExtra("key_qrcode_image", imageUrl);
        intent.putExtra("key_qrcode_url", shareUrl);
        intent.putExtra("key_qrcode_purchase_price", price);
        intent.putExtra("key_qrcode_compare_price", vipPrice);
        intent.putExtra("key_qrcode_status", status);
        intent.putExtra("key_svip_discount", sVipDiscount);
        intent.putExtra("key_qrcode_promotion_fee", promotionFee);
        activity.startActivity(intent);
    }
}
