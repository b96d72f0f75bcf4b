/*
 * Builds a full-screen product share poster from data passed in the launching Intent and offers
 * three ways to share it, plus a close button. onCreate copies the Intent extras into fields
 * before calling super.onCreate, and initData then fills the title, price, images, user avatar and
 * a promotion label from those fields. Each share button is gated by checkScrdStorage() and logs a
 * statistics event before acting. The WeChat-friend button hands the same data on to
 * ProductCreateMiniImageActivity. The moments button renders the poster view to a JPEG and shares
 * it, and the save button renders it to the gallery only.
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
import android.view.ViewGroup;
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
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.UIHandlerUtils;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;

public class ProductDetailsPosterActivity extends BaseActivity {
    @BindView(R.id.mini_image)
    SimpleDraweeView ivMiniCode;
    @BindView(R.id.iv_goodstuff)
    ImageView ivGoodStuff;
    @BindView(R.id.rl_mid)
    RelativeLayout rlMid;
    @BindView(R.id.selector_avatar)
    SimpleDraweeView ivSelectorAvatar;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.poster_product_title)
    TextView tvProductTitle;
    @BindView(R.id.poster_product_subtitle)
    TextView tvProductSubTitle;
    @BindView(R.id.poster_product_blue_tag)
    TextView tvProductMerchtype;
    @BindView(R.id.poster_promotion_discount_tag)
    TextView discountAmount;
    @BindView(R.id.poster_normal_price_tag)
    TextView tvNormalPriceTag;
    @BindView(R.id.poster_normal_price)
    HomePriceView tvNormalPrice;
    @BindView(R.id.poster_product_info)
    TextView tvProductIntro;
    @BindView(R.id.poster_square_image)
    SimpleDraweeView ivSquareImg;
    @BindView(R.id.ll_divideinfo)
    LinearLayout llDivideInfo;
    @BindView(R.id.mini_note_second)
    TextView tvMiniNoteSecond;
    @BindView(R.id.mini_note_first)
    TextView tvMiniNoteFirst;
    @BindView(R.id.tv_share_save_image)
    SimpleDraweeView ivShareSaveImg;
    @BindView(R.id.ll_share_save_image)
    LinearLayout llShareSaveImg;
    @BindView(R.id.tv_share_wechat_circle)
    SimpleDraweeView ivShareCircle;
    @BindView(R.id.ll_share_wechat_circle)
    LinearLayout llShareCircle;
    @BindView(R.id.tv_share_wechat)
    SimpleDraweeView ivShareWechat;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_poster_mid)
    RelativeLayout rlPosterMid;
    @BindView(R.id.close)
    ImageView ivClose;
    @BindView(R.id.rlwhole_view)
    RelativeLayout rlWhole;
    @BindView(R.id.rl_product_share_main)
    LinearLayout rlProductShareMain;
    @BindView(R.id.tv_preheat_date)
    TextView tvPreheatDate;

    /**
     * Each of these fields is copied from an Intent extra in onCreate. initData reads them to fill
     * the poster, and the WeChat-friend handler forwards them unchanged to the next screen.
     */
    private String title;
    private String subTitle;
    private String imageUrl;
    private String shareUrl;
    private String price;
    private String vipPrice;
    private int status;
    private String sVipDiscount;
    private int isNewPromotion;
    private String promotionFee;
    private String jsAppUrl;
    private String newComerPrice;
    private String qrCodeImg;
    private RespProductSpecifyType.PromoteInfoBean promoteInfoBean;
    /**
     * Holds the file path of the last successfully saved poster; only the two saveImage methods
     * assign it.
     */
    private String mSharePath;
    private String mMerchandiseId;
    private String merchTypeContent;
    /**
     * Holds whichever promotion label text initData last put on discountAmount, so the
     * WeChat-friend handler can pass the same wording on.
     */
    private String promotionText;
    /**
     * The empty default is overwritten in onCreate by getStringExtra, which returns null when the
     * extra is absent; the TextUtils.equals check in initData accepts null.
     */
    private String variableType = "";

    /**
     * The Intent extras are read into fields before super.onCreate so that anything the base class
     * runs from onCreate already sees them populated. setContentView and ButterKnife.bind also
     * come first, so the bound views exist by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_product_poster_layout);
        // Stretches the window to match the screen in both directions.
        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("key_qrcode_title");
        subTitle = getIntent().getStringExtra("key_qrcode_subtitle");
        imageUrl = getIntent().getStringExtra("key_qrcode_image");
        shareUrl = getIntent().getStringExtra("key_qrcode_url");
        price = getIntent().getStringExtra("key_qrcode_purchase_price");
        vipPrice = getIntent().getStringExtra("key_qrcode_compare_price");
        // Defaults to 0 when the caller put no status extra.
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
        // Returns null when no entity was passed, which selects the plain-slogan branch in
        // initData.
        promoteInfoBean = (RespProductSpecifyType.PromoteInfoBean) getIntent().getSerializableExtra("key_entity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // setListener runs before any view is filled, so the buttons are wired even if one of the
        // later steps throws.
        super.initData();
        setListener();

        if (!TextUtils.isEmpty(title)) {
            tvProductTitle.setText(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            tvProductSubTitle.setText(subTitle);
        }

        // The price label depends on the user's identity: the retail-price text when BusinessUtils
        // reports no VIP identity, and the VIP-price text otherwise.
        if (BusinessUtils.isNoVipIdentity()) {
            tvNormalPriceTag.setText(getString(R.string.poster_retail_price));
        } else {
            tvNormalPriceTag.setText(getString(R.string.poster_vip_price));
        }
        // The price view is only set when a purchase price is present; vipPrice is passed through
        // as-is and may be null.
        if (!TextUtils.isEmpty(price)) {
            if (status == 1) {
                HomePriceUtils.setPriceByIdentity(tvNormalPrice, price, vipPrice);
            } else {
                HomePriceUtils.setPriceByIdentity(tvNormalPrice, price, vipPrice);
            }
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadCarouselItemXyCircle(imageUrl, ivSquareImg, YHDXUtils.dip2px(5), YHDXUtils.dip2px(5), 0, 0);
        }

        if (!TextUtils.isEmpty(qrCodeImg)) {
            ImageLoader.loadQRcode(qrCodeImg, ivMiniCode);
        }

        // Unlike the other images, the avatar load is not guarded by an emptiness check.
        ImageLoader.loadAvatar(LoginEngine.getUser().avatar,ivSelectorAvatar);

        if (!TextUtils.isEmpty(LoginEngine.getUserInfo().nickname)) {
            tvName.setText(LoginEngine.getUserInfo().nickname);
        }

        // Several sources write the promotion label in a fixed order, and the last one to match
        // wins. Type-3 tags are only scanned when gift_merchtype is non-null. Type-2 tags are
        // scanned next, and a positive amount overrides both. For example, tags [type 3 "A", type
        // 2 "B"] with amount 0 end on "B", while the same tags with amount 5 end on the formatted
        // amount string.
        if (promoteInfoBean != null) {
            tvProductIntro.setText(getString(R.string.poster_promotion_slogan));
            if (promoteInfoBean.gift_merchtype != null && promoteInfoBean.tags != null) {
                // Within one loop every match overwrites the previous one, so the last tag of that
                // type in the list is what stays shown.
                for (int i = 0; i < promoteInfoBean.tags.size(); i++) {
                    if (promoteInfoBean.tags.get(i).type == 3) {
                        discountAmount.setText(promoteInfoBean.tags.get(i).text);
                        promotionText = promoteInfoBean.tags.get(i).text;
                        discountAmount.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (promoteInfoBean.tags != null) {
                for (int i = 0; i < promoteInfoBean.tags.size(); i++) {
                    if (promoteInfoBean.tags.get(i).type == 2) {
                        discountAmount.setText(promoteInfoBean.tags.get(i).text);
                        promotionText = promoteInfoBean.tags.get(i).text;
                        discountAmount.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The amount is turned into a string by concatenation and compared against "0"; the
            // branch runs only when the result is 1, that is, when the amount is strictly
            // positive. An amount of 0 leaves the tag text in place.
            if (BigDecimalUtils.compareTo("" + promoteInfoBean.amount, "0") == 1) {
                //有折现显示处理
                discountAmount.setVisibility(View.VISIBLE);
                discountAmount.setText(YHDXUtils.getFormatResString(R.string.discount_money_symbol, promoteInfoBean.amount));
                promotionText = YHDXUtils.getFormatResString(R.string.discount_money_symbol, promoteInfoBean.amount);
                // The merchandise-type text is only applied alongside a positive amount; otherwise
                // tvProductMerchtype keeps its layout text.
                if (!TextUtils.isEmpty(merchTypeContent)) {
                    tvProductMerchtype.setText(merchTypeContent);
                }
            }
        } else {
            tvProductIntro.setText(getString(R.string.poster_normal_slogan));
            // INVISIBLE rather than GONE keeps the label's space, so the surrounding layout does
            // not shift.
            discountAmount.setVisibility(View.INVISIBLE);
        }

        // The poster body and close button are made visible half a second after initData runs, on
        // the UI handler rather than immediately.
        UIHandlerUtils.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                rlWhole.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
            }
        }, 500);

        // The sale-start date line is shown only for promotion status 4 with a non-empty
        // start_date; a fixed suffix is appended to the date. Every other case hides the line
        // completely.
        if (promoteInfoBean != null && promoteInfoBean.status == 4 && !TextUtils.isEmpty(promoteInfoBean.start_date)) {
            tvPreheatDate.setText(promoteInfoBean.start_date + "开售");
            tvPreheatDate.setVisibility(View.VISIBLE);
        } else {
            tvPreheatDate.setVisibility(View.GONE);
        }
        // This check runs after all the promotion logic, so a variableType of "1" hides the
        // discount label whatever was set above.
        if (TextUtils.equals(variableType, "1")) {
            discountAmount.setVisibility(View.GONE);
        }
    }

    /**
     * The three share buttons follow one pattern. Nothing happens unless checkScrdStorage()
     * returns true. Next, a share event is logged with a channel string ("wxfriend", "wxCircle" or
     * "savepic"), going to the selector variant when BusinessUtils.isSelector() is true. Only then
     * does the button act and close this screen.
     */
    private void setListener() {
        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkScrdStorage()) {
                    if (BusinessUtils.isSelector()) {
                        DataStatisticsEngine.getInstance().selectorShareProductInfo("share", BusinessUtils.getUserID(), "wxfriend", mMerchandiseId);
                    } else {
                        DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(), "wxfriend", mMerchandiseId);
                    }
                    // The WeChat-friend share does not render a bitmap here. It launches
                    // ProductCreateMiniImageActivity from the app's current activity with the same
                    // fields plus promotionText, then finishes this poster.
                    ProductCreateMiniImageActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), title, subTitle, imageUrl, shareUrl, price, vipPrice, status, sVipDiscount, promotionFee, isNewPromotion, jsAppUrl, newComerPrice, qrCodeImg, promoteInfoBean, promotionText, variableType);
                    finish();
                }
            }
        });

        llShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkScrdStorage()) {
                    if (BusinessUtils.isSelector()) {
                        DataStatisticsEngine.getInstance().selectorShareProductInfo("share", BusinessUtils.getUserID(), "wxCircle", mMerchandiseId);
                    } else {
                        DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(), "wxCircle", mMerchandiseId);
                    }
                    // The moments share renders and shares synchronously before finish(), because
                    // the capture needs this activity's views to still be laid out.
                    saveImage(true);
                    finish();
                }
            }
        });

        llShareSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkScrdStorage()) {
                    if (BusinessUtils.isSelector()) {
                        DataStatisticsEngine.getInstance().selectorShareProductInfo("share", BusinessUtils.getUserID(), "savepic", mMerchandiseId);
                    } else {
                        DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(), "savepic", mMerchandiseId);
                    }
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
     * Draws rlProductShareMain into an ARGB_8888 bitmap of its current size and writes it as a
     * JPEG into the share-image directory. On success the file is registered with the gallery and
     * shared through WechatUtils, with isCircle choosing the moments target. The file name is
     * shareUrl.hashCode() + ".jpg" (for example, a hash of -123 gives "-123.jpg"), so sharing the
     * same URL again reuses one file.
     */
    private void saveImage(boolean isCircle) {
        // The save button is disabled during the capture, and both finally branches enable it
        // again.
        llShareSaveImg.setEnabled(false);
        int type = 0;
        Bitmap bitmap = null;
        String FilePath = "";
        String fileName = "";
        boolean isSucceed = true;
        try {
            setClosePosition();
            // Bitmap.createBitmap throws IllegalArgumentException when the view's width or height
            // is 0, for instance before layout. That exception, or one from a null shareUrl, lands
            // in the catch block and shows the failure toast.
            bitmap = Bitmap.createBitmap(rlProductShareMain.getWidth(),
                    rlProductShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlProductShareMain.draw(canvas);
            if (bitmap != null) {
                fileName = shareUrl.hashCode() + ".jpg";
                FilePath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(FilePath, bitmap);
                mSharePath = FilePath;
                type = 1;
            } else {
                type = 0;
            }
            isSucceed = type == 1;
        } catch (Exception e) {
            isSucceed = false;
            Logger.exception(e);
        } finally {
            // The gallery registration and the share run only when the save step completed without
            // an exception.
            if (isSucceed) {
                GalleryUtils.insertMedia(FilePath, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                WechatUtils.shareImage(mSharePath, isCircle);
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
        }
    }

    /**
     * Renders and saves the poster the same way as saveImage(boolean), using the same hash-based
     * file name, but shares nothing. Success shows a saved toast and registers the file with the
     * gallery.
     */
    private void saveImage() {
        llShareSaveImg.setEnabled(false);
        int type = 0;
        Bitmap bitmap = null;
        String FilePath = "";
        String fileName = "";
        boolean isSucceed = true;
        try {
            bitmap = Bitmap.createBitmap(rlProductShareMain.getWidth(),
                    rlProductShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlProductShareMain.draw(canvas);
            if (bitmap != null) {
                fileName = shareUrl.hashCode() + ".jpg";
                FilePath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(FilePath, bitmap);
                mSharePath = FilePath;
                type = 1;
            } else {
                type = 0;
            }
            isSucceed = type == 1;
        } catch (Exception e) {
            isSucceed = false;
            Logger.exception(e);
        } finally {
            if (isSucceed) {
                ToastUtils.showToast(R.string.product_save_succeed);
                GalleryUtils.insertMedia(FilePath, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                llShareSaveImg.setEnabled(true);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                llShareSaveImg.setEnabled(true);
            }
        }
    }

    private void setClosePosition() {
    }
    /**
     * Request codes 225 and 226 are handled the same way. If the first permission is denied, a
     * toast is shown and the screen closes. An empty result array, as returned when the request is
     * interrupted, changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 225:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {//权限被禁止
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {//权限被禁止
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each extra key written here must match the key read in onCreate. merchTypeContent travels
     * under "key_content" and the promotion entity under "key_entity", where it is stored as a
     * Serializable. The poster is always started from the given activity with no flags and no
     * result expected.
     */
    public static void gotoActivity(Activity activity, String title, String subTitle, String imageUrl, String shareUrl, String price, String vipPrice, int status, String sVipDiscount, String promotionFee, int isNewPromotion, String JsUrl, String newComerPrice, String qrCodeImg, String merchTypeContent, String merchandiseId, RespProductSpecifyType.PromoteInfoBean promoteInfoBean, String variableType) {
        Intent intent = new Intent(activity, ProductDetailsPosterActivity.class);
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
        intent.putExtra("key_js_app_url", JsUrl);
        intent.putExtra("key_new_comer_price", newComerPrice);
        intent.putExtra("key_qr_code_img", qrCodeImg);
        intent.putExtra("key_content", merchTypeContent);
        intent.putExtra("key_merchandiseId", merchandiseId);
        intent.putExtra("key_entity", promoteInfoBean);
        intent.putExtra("variableType", variableType);
        activity.startActivity(intent);
    }
}
