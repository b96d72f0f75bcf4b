/*
 * Shows a full-screen product poster built from intent extras and lets the user share or save it.
 * gotoActivity packs every value into an intent, onCreate reads the values back into fields, and
 * initData fills in the title, prices, product image, QR code and the logged-in user's avatar and
 * name, then reveals the poster after 500 ms. Each share button records a statistics event and
 * then takes one of two routes. It either forwards the data to ProductCreateMiniImageActivity, or
 * it renders the poster view into a JPEG file and saves it, passing the file to
 * WechatUtils.shareImage on the moments path. Each share path and the close button finish the
 * activity.
 */
package com.pritefen.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.UIHandlerUtils;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;

public class ProductDetailsPosterForNewActivity extends BaseActivity {


    /**
     * These views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before the layout is set and bound.
     */
    @BindView(R.id.rl_product_share_main)
    RelativeLayout rlProductShareMain;
    @BindView(R.id.iv_square_img)
    SimpleDraweeView ivSquareImg;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_sub_title)
    TextView tvProductSubTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_selector_avatar)
    SimpleDraweeView ivSelectorAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_normal_price)
    HomePriceView tvNormalPrice;
    @BindView(R.id.tv_retail_price)
    TextView tvRetailPrice;
    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_divide_info)
    LinearLayout llDivideInfo;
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
    @BindView(R.id.tv_mini_note_first)
    TextView tvMiniNoteFirst;
    @BindView(R.id.tv_mini_note_second)
    TextView tvMiniNoteSecond;
    @BindView(R.id.iv_good_stuff)
    ImageView ivGoodStuff;
    @BindView(R.id.rl_poster_mid)
    RelativeLayout rlPosterMid;
    @BindView(R.id.rl_mid)
    RelativeLayout rlMid;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R.id.tv_product_intro)
    TextView tvProductIntro;
    @BindView(R.id.discount_amount)
    TextView discountAmount;


    /**
     * Poster data copied from intent extras in onCreate. vipPrice, sVipDiscount, promotionFee,
     * isNewPromotion and jsAppUrl are not displayed here; they are only forwarded to
     * ProductCreateMiniImageActivity on the WeChat-friend path.
     */
    private String title;
    private String subTitle;
    private String imageUrl;
    private String shareUrl;
    private String price;
    private String vipPrice;
    private String sVipDiscount;
    /**
     * Read with getIntExtra and a default of 0, so a caller that omits the extra gets 0.
     */
    private int status;
    private String promotionFee;
    private int isNewPromotion;
    private String jsAppUrl;
    private String newComerPrice;
    private String qrCodeImg;
    private String merchTypeContent;
    private String mMerchandiseId;
    @BindView(R.id.tv_retail_price_tag)
    TextView tvNormalPriceTag;
    @BindView(R.id.tv_product_merchtype)
    TextView tvProductMerchtype;
    private String variableType;
    /**
     * Path of the last poster file written by saveImage, set only after SDCardUtil.saveBitmap
     * returns; the moments share reads it.
     */
    private String mSharePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and the window stretched to full screen before binding, because
        // ButterKnife needs the inflated views to exist.
        setContentView(R.layout.dialog_product_poster_new_layout);
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        ButterKnife.bind(this);
        // Each key must match the one gotoActivity writes. A missing string extra becomes null,
        // and initData skips null values through its TextUtils.isEmpty checks.
        title = getIntent().getStringExtra("key_qrcode_title");
        subTitle = getIntent().getStringExtra("key_qrcode_subtitle");
        imageUrl = getIntent().getStringExtra("key_qrcode_image");
        shareUrl = getIntent().getStringExtra("key_qrcode_url");
        price = getIntent().getStringExtra("key_qrcode_purchase_price");
        vipPrice = getIntent().getStringExtra("key_qrcode_compare_price");
        status = getIntent().getIntExtra("key_qrcode_status", 0);
        sVipDiscount = getIntent().getStringExtra("key_svip_discount");
        promotionFee = getIntent().getStringExtra("key_qrcode_promotion_fee");
        isNewPromotion = getIntent().getIntExtra("key_is_new_promotion", 0);
        jsAppUrl = getIntent().getStringExtra("key_js_app_url");
        newComerPrice = getIntent().getStringExtra("key_new_comer_price");
        qrCodeImg = getIntent().getStringExtra("key_qr_code_img");
        merchTypeContent = getIntent().getStringExtra("key_content");
        mMerchandiseId = getIntent().getStringExtra("key_merchandiseId");
        variableType = getIntent().getStringExtra("variableType");
        // super.onCreate runs last, so all fields are already populated when the base class's own
        // creation logic runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();
        // Listeners are attached before any field-driven view setup, so they are in place even
        // when optional values are missing.
        setListener();
        if (!TextUtils.isEmpty(title)) {
            tvProductTitle.setText(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {

            tvProductSubTitle.setText(subTitle);
        }
        // The price label depends only on the user's identity: non-VIP users see the retail-price
        // string and everyone else sees the VIP-price string.
        if (BusinessUtils.isNoVipIdentity()){

            tvNormalPriceTag.setText(getString(R.string.poster_retail_price));
        }else {

            tvNormalPriceTag.setText(getString(R.string.poster_vip_price));
        }


        // Only newComerPrice drives the main price view, and it is passed as both price arguments
        // to setPriceByIdentity; the view keeps its layout default when the value is empty.
        if (!TextUtils.isEmpty(newComerPrice)) {

            if (status == 1) {
                HomePriceUtils.setPriceByIdentity(tvNormalPrice,newComerPrice,newComerPrice);
            } else {
                HomePriceUtils.setPriceByIdentity(tvNormalPrice,newComerPrice,newComerPrice);
            }
        }
        if (!TextUtils.isEmpty(price)) {

            // Formats the purchase price into the money_symbol string resource; for example, a
            // price of "59.9" is inserted into that template.
            tvRetailPrice.setText(YHDXUtils.getFormatResString(R.string.money_symbol,price));
        }
        if (!TextUtils.isEmpty(imageUrl)) {

            ImageLoader.loadCarouselItemXyCircle(imageUrl, ivSquareImg,YHDXUtils.dip2px(5),YHDXUtils.dip2px(5),0,0);
        }
        if (!TextUtils.isEmpty(qrCodeImg)) {

            ImageLoader.loadQRcode(qrCodeImg, ivMiniCode);
        }
        // The avatar is loaded unconditionally from the logged-in user, while the nickname is set
        // only when non-empty, leaving the layout's text otherwise.
        ImageLoader.loadAvatar(LoginEngine.getUser().avatar, ivSelectorAvatar);
        if (!TextUtils.isEmpty(LoginEngine.getUserInfo().nickname)) {

            tvName.setText(LoginEngine.getUserInfo().nickname);
        }
        if (!TextUtils.isEmpty(merchTypeContent)){

            tvProductMerchtype.setText(merchTypeContent);
        }
        // The poster body and the close button start hidden and are shown 500 ms later through the
        // shared UI handler.
        UIHandlerUtils.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                rlWhole.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
            }
        },500);
    }

    /**
     * Wires the three share buttons and the close button. Every share path records a statistics
     * event with its own channel tag ("wxfriend", "wxCircle" or "savePic") before acting.
     */
    private void setListener() {
        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler does anything only when checkScrdStorage() returns true; otherwise
                // the click is ignored.
                if (checkScrdStorage()) {

                    // Selector accounts report through selectorShareProductInfo and everyone else
                    // through shareProductInfo, with the same arguments.
                    if (BusinessUtils.isSelector()){
                        DataStatisticsEngine.getInstance().selectorShareProductInfo("share",BusinessUtils.getUserID(),"wxfriend",mMerchandiseId);
                    }else {
                        DataStatisticsEngine.getInstance().shareProductInfo("share",BusinessUtils.getUserID(),"wxfriend",mMerchandiseId);
                    }

                    // Launches from AppContext's current activity rather than from this one,
                    // passing the stored poster data and null and "" in the two positions after
                    // qrCodeImg.
                    ProductCreateMiniImageActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),title, subTitle, imageUrl, shareUrl, price, vipPrice, status, sVipDiscount, promotionFee, isNewPromotion, jsAppUrl, newComerPrice, qrCodeImg, null, "", variableType);
                    finish();
                }
            }
        });
        llShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkScrdStorage()) {

                    if (BusinessUtils.isSelector()){
                        DataStatisticsEngine.getInstance().selectorShareProductInfo("share",BusinessUtils.getUserID(),"wxCircle",mMerchandiseId);
                    }else {
                        DataStatisticsEngine.getInstance().shareProductInfo("share",BusinessUtils.getUserID(),"wxCircle",mMerchandiseId);
                    }


                    // Renders and saves the poster synchronously on the click, so the poster must
                    // already be laid out with a non-zero size; the activity then closes.
                    saveImage(true);
                    finish();
                }
            }
        });
        llShareSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkScrdStorage()) {

                    if (BusinessUtils.isSelector()){
                        DataStatisticsEngine.getInstance().selectorShareProductInfo("share",BusinessUtils.getUserID(),"savePic",mMerchandiseId);
                    }else {
                        DataStatisticsEngine.getInstance().shareProductInfo("share",BusinessUtils.getUserID(),"savePic",mMerchandiseId);
                    }

                    // Same render and save as the moments path, but it shows a toast instead of
                    // sharing.
                    saveImage();
                    finish();

                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Places the close button relative to the vertically centred poster, using rlWhole's current
     * height, so it only gives a meaningful result after layout.
     */
    private void setClosePosition() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivClose.getLayoutParams();
        // Half the free vertical space minus 45 dp. For example, a 1920 px screen, a 1200 px
        // poster and a density of 3 (45 dp = 135 px) give 360 − 135 = 225 px.
        int top = (YHDXUtils.m_heightPixels-rlWhole.getHeight())/2-YHDXUtils.dip2px(45);
        if(top > YHDXUtils.dip2px(60)){
            layoutParams.setMargins(0, YHDXUtils.dip2px(50), YHDXUtils.dip2px(53), 0);
        }else{
            layoutParams.setMargins(0, top, YHDXUtils.dip2px(53), 0);
        }
        // The top margin applied is the computed top, with a right margin of 53 dp.
        layoutParams.setMargins(0, top, YHDXUtils.dip2px(53), 0);
        ivClose.setLayoutParams(layoutParams);




    }

    /**
     * Draws rlProductShareMain into an ARGB_8888 bitmap of its current size, writes it under the
     * share image directory, registers it with the gallery and hands the path to
     * WechatUtils.shareImage with the isMoments flag. If the view still has zero width or height,
     * Bitmap.createBitmap throws, and the user sees the failure toast.
     */
    private void saveImage(boolean isMoments) {
        // Disabled for the duration of the save and re-enabled in the finally block on both
        // outcomes.
        llShareSaveImg.setEnabled(false);
        String fileName = "";
        String path = "";
        boolean isOk = false;
        try {
            Bitmap bitmap = Bitmap.createBitmap(rlProductShareMain.getWidth(),
                    rlProductShareMain.getHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            rlProductShareMain.draw(canvas);
            if (bitmap != null) {
                // The name comes from the share URL's hash, so the same URL always maps to the
                // same file and a later save overwrites it. A negative hash gives names like
                // "-42.jpg", and a null shareUrl throws, which ends in the failure toast.
                fileName = shareUrl.hashCode()+".jpg";
                path = AppConfig.getInstant().getShareImagePath() + "/"
                        + fileName;
                SDCardUtil.saveBitmap(path, bitmap);
                mSharePath = path;
                isOk = true;
            }
        } catch (Exception e) {
            // Any failure while rendering or writing is logged, and isOk stays false, so finally
            // shows the failure toast.
            Logger.exception(e);
        } finally {
            if (isOk) {

                // The file is inserted into the media store and the folder is rescanned before
                // sharing, so the image is visible in the gallery.
                GalleryUtils.insertMedia(path, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareImage(mSharePath, isMoments);
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
        }
    }



    /**
     * Same render, name and save steps as saveImage(boolean), but on success it shows a toast
     * instead of sharing.
     */
    private void saveImage() {
        llShareSaveImg.setEnabled(false);
        String fileName = "";
        String path = "";
        boolean isOk = false;
        try {
            Bitmap bitmap = Bitmap.createBitmap(rlProductShareMain.getWidth(),
                    rlProductShareMain.getHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            rlProductShareMain.draw(canvas);
            if (bitmap != null) {
                fileName = shareUrl.hashCode()+".jpg";
                path = AppConfig.getInstant().getShareImagePath() + "/"
                        + fileName;
                SDCardUtil.saveBitmap(path, bitmap);
                mSharePath = path;
                isOk = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            if (isOk) {

                // The success toast is shown before the gallery insert and rescan run.
                ToastUtils.showToast(R.string.product_save_succeed);
                GalleryUtils.insertMedia(path, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
        }
    }




    /**
     * Request codes 225 and 226 are handled identically: if the first permission is denied, a
     * fixed toast is shown and the activity closes. An empty result array leaves the activity
     * open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 225:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Starts this poster screen. Each argument is stored under the key onCreate reads back, so
     * renaming a key here requires the same change there.
     */
    public static void gotoActivity(Activity from, String title, String subTitle, String imageUrl, String shareUrl
            , String price, String vipPrice, int status, String sVipDiscount, String promotionFee, int isNewPromotion
            , String jsAppUrl, String newComerPrice, String qrCodeImg, String merchTypeContent, String merchandiseId,String variableType) {
        Intent intent = new Intent(from, ProductDetailsPosterForNewActivity.class);
        intent.putExtra("key_qrcode_title", title);
        intent.putExtra("key_qrcode_subtitle", subTitle);
        intent.putExtra("key_qrcode_image", imageUrl);
        intent.putExtra("key_qrcode_url", shareUrl);
        intent.putExtra("key_qrcode_purchase_price", price);
        intent.putExtra("key_qrcode_compare_price", vipPrice);
        intent.putExtra("key_qrcode_status", status);
        intent.putExtra("key_svip_discount", sVipDiscount);
        intent.putExtra("key_qrcode_promotion_fee", promotionFee);
        intent.putExtra("key_is_new_promotion", isNewPromotion);
        intent.putExtra("key_js_app_url", jsAppUrl);
        intent.putExtra("key_new_comer_price", newComerPrice);
        intent.putExtra("key_qr_code_img", qrCodeImg);
        intent.putExtra("key_content", merchTypeContent);
        intent.putExtra("key_merchandiseId", merchandiseId);
        intent.putExtra("variableType", variableType);
        // Started from the caller with no extra intent flags, so the poster is pushed onto the
        // caller's task.
        from.startActivity(intent);
    }
}
