/*
 * Builds a product poster from intent extras, renders it to a JPEG, and shares it as a WeChat mini
 * program card before closing itself. gotoActivity packs the extras that onCreate reads back.
 * initData fills the price, discount and preheat labels, and after a 500 ms delay it downloads the
 * product image. A second after that image is placed, saveImage draws the poster layout into a
 * bitmap, writes it to the share image folder, registers it with the gallery and shares it. Every
 * path through saveImage closes the activity 500 ms later, and a failed download closes it at
 * once.
 */
package com.pritefen.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.AppConfig;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.ShareBitmapEngine;
import com.pritefen.protocol.RequestHandler;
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
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

/**
 * 生成商品海报图片，保存到本地并分享小程序
 */

public class ProductCreateMiniImageActivity extends BaseActivity{
    /**
     * Fields without modifiers are filled by ProductCreateMiniImageActivity_ViewBinding when
     * ButterKnife.bind runs, and are set to null again on unbind.
     */
    SimpleDraweeView ivSquareImg;
    private String shareUrl;
    private String jsAppUrl;
    //美化图
    private String imageUrl;

    private String title;
    private String subTitle;
    private String price;
    private String vipPrice;
    TextView tvPriceTag;
    ImageView ivNavLogo;
    TextView discountAmount;
    HomePriceView tvPrice;
    private String sVipDiscount;
    private int status;
    private String promotionFee;
    /**
     * A value of 1 selects the new-comer poster: newComerPrice goes into both price slots, and the
     * preheat block in initData is skipped.
     */
    private int isNewPromotion;
    private String newComerPrice;
    RelativeLayout rlProductShareMain;
    private String qrCodeImg;
    //预热
    private RespProductSpecifyType.PromoteInfoBean promoteInfoBean;
    TextView tvGotoRush;
    TextView tvPreheatDate;
    /**
     * Read from the "promote_id" extra. When non-empty, it replaces the discount badge text,
     * unless variableType is "1".
     */
    private String promotionText;
    TextView tvPriceTagPreheate;

    /**
     * Poster variant chosen by the caller. "1" hides the discount badge and shows the VIP price
     * during preheat; "2" and any other value show tag text instead.
     */
    private String variableType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound first. Every extra is then copied into a field
        // before super.onCreate is called, so all of them are in place for whatever the base class
        // does next.
        setContentView(R.layout.activity_create_mini_image_layout);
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
        // Missing int extras default to 0, so a missing key_is_new_promotion means the regular
        // poster.
        isNewPromotion = getIntent().getIntExtra("key_is_new_promotion", 0);
        jsAppUrl = getIntent().getStringExtra("key_js_app_url");
        newComerPrice = getIntent().getStringExtra("key_new_comer_price");
        qrCodeImg =getIntent().getStringExtra("key_qr_code_img");
        // Cast back from Serializable. A missing extra gives null, which the preheat check in
        // initData allows for.
        promoteInfoBean = (RespProductSpecifyType.PromoteInfoBean) getIntent().getSerializableExtra("key_entity");
        promotionText = getIntent().getStringExtra("promote_id");
        variableType = getIntent().getStringExtra("variableType");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }
    @Override
    protected void initData() {
        super.initData();
        // The download is posted 500 ms later rather than run now, because requestImageResouce
        // scales to ivSquareImg's measured size, which is 0 until the view is laid out. With an
        // empty imageUrl, no download, save or share is started.
        if(!TextUtils.isEmpty(imageUrl)){
            UIHandlerUtils.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestImageResouce(imageUrl,ivSquareImg);
                }
            },500);
        }

        //价格
        if (!TextUtils.isEmpty(price)) {
            if (status == 1) {
                HomePriceUtils.setPriceByIdentity(tvPrice, price, vipPrice);
            } else {
                HomePriceUtils.setPriceByIdentity(tvPrice, price, vipPrice);
            }
        }
        // 新用户专享优惠
        if (isNewPromotion == 1) {
            // New-comer posters swap in the new-comer badge background, the poster background and
            // a yellow button with dark text. They show newComerPrice in both price slots.
            tvPriceTag.setVisibility(View.GONE);
            discountAmount.setVisibility(View.VISIBLE);
            discountAmount.setBackground(getResources().getDrawable(R.drawable.poster_new_comer_bg));
            HomePriceUtils.setPriceByIdentity(tvPrice, newComerPrice, newComerPrice);
            rlProductShareMain.setBackground(getResources().getDrawable(R.drawable.mini_program_new_share_bg));
            tvGotoRush.setBackground(getResources().getDrawable(R.drawable.goto_rush_yellow_button));
            tvGotoRush.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            if (!TextUtils.isEmpty(promotionFee)) {
                // A result of 1 from BigDecimalUtils.compareTo against "0" shows the fee in the
                // badge through discount_money_symbol and hides the price tag. Any other result
                // shows the tag and makes the badge INVISIBLE, so the badge keeps its layout
                // space.
                if (BigDecimalUtils.compareTo(promotionFee, "0") == 1) {
                    tvPriceTag.setVisibility(View.GONE);
                    discountAmount.setVisibility(View.VISIBLE);
                    discountAmount.setText(YHDXUtils.getFormatResString(R.string.discount_money_symbol, promotionFee));
                } else {
                    discountAmount.setVisibility(View.INVISIBLE);
                    tvPriceTag.setVisibility(View.VISIBLE);
                }
            } else {
                // No fee given: treated the same as a zero fee.
                tvPriceTag.setVisibility(View.VISIBLE);
                discountAmount.setVisibility(View.INVISIBLE);
            }
        }

        // Runs after the fee and new-comer logic and overrides the badge they set. A non-empty
        // promotionText replaces the badge text, or hides the badge for variableType "1".
        if(!TextUtils.isEmpty(promotionText)) {
            if("1".equals(variableType)) {
                discountAmount.setVisibility(View.INVISIBLE);
            } else {
                discountAmount.setVisibility(View.VISIBLE);
                discountAmount.setText(promotionText);
            }
        }

        // The price label follows the user identity reported by BusinessUtils. The preheat branch
        // below may still force the VIP label.
        if (BusinessUtils.isNoVipIdentity()){
            tvPriceTag.setText(getString(R.string.poster_retail_price));
        }else{
            tvPriceTag.setText(getString(R.string.poster_vip_price));
        }
        //预热
        if (isNewPromotion == 1) {
            // New-comer posters stop here. Neither the preheat date nor its variableType handling
            // applies, and tvPreheatDate keeps its layout visibility.
            return;
        } else {
            // Preheat needs all three: promoteInfoBean present, status 4, and a non-empty
            // start_date. A start_date of "X" is shown as "X开售".
            if (promoteInfoBean != null && promoteInfoBean.status == 4 && !TextUtils.isEmpty(promoteInfoBean.start_date)) {
                tvPreheatDate.setText(promoteInfoBean.start_date + "开售");
                tvPreheatDate.setVisibility(View.VISIBLE);
                // For variableType "1": the badge is hidden, the VIP label is forced, and vipPrice
                // is passed for both price arguments.
                if ("1".equals(variableType)) {
                    discountAmount.setVisibility(View.INVISIBLE);
                    tvPriceTag.setVisibility(View.VISIBLE);
                    tvPriceTag.setText(getString(R.string.poster_vip_price));
                    HomePriceUtils.setPriceByIdentity(tvPrice, vipPrice, vipPrice);
                } else if ("2".equals(variableType)) {
                    // The other variants show the first tag's text. With no tags, the badge keeps
                    // whatever the earlier steps set.
                    if (promoteInfoBean.tags != null && promoteInfoBean.tags.size() > 0) {
                        discountAmount.setText(promoteInfoBean.tags.get(0).text);
                        discountAmount.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (promoteInfoBean.tags != null && promoteInfoBean.tags.size() > 0) {
                        discountAmount.setText(promoteInfoBean.tags.get(0).text);
                        discountAmount.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Outside preheat the date view is INVISIBLE rather than GONE, so the poster
                // layout does not shift.
                tvPreheatDate.setVisibility(View.INVISIBLE);
            }
        }
    }
    //下载图片
    private void requestImageResouce(String url, final SimpleDraweeView imageView){
        // Downloads url as a Bitmap through RequestHandler. The result arrives on the callback
        // below.
        RequestHandler.donwloadImage(url, new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A download error shows the share-failed toast and closes the activity.
                ToastUtils.showToast(getString(R.string.toast_share_failed));
                finish();
            }

            @Override
            public void onResponse(Bitmap response, int id) {
              if(response==null){
                  ToastUtils.showToast(getString(R.string.toast_share_failed));
              }else{
                  try{
                      // Scales to the view's current size. A width or height of 0 makes
                      // createScaledBitmap throw IllegalArgumentException, which the catch below
                      // turns into the share-failed toast.
                      Bitmap bitmap = Bitmap.createScaledBitmap(response, imageView.getWidth(), imageView.getHeight(), true);
                      imageView.setImageBitmap(bitmap);
                      // createScaledBitmap may return the source itself when the size already
                      // matches. The original is therefore recycled only when a new bitmap was
                      // made; recycling the bitmap on screen would break its drawing.
                      if (bitmap != response) {
                          response.recycle();
                      }

                      // saveImage captures the whole poster layout, including this image, one
                      // second after it is set.
                      new Handler().postDelayed(new Runnable() {
                          @Override
                          public void run() {
                              saveImage();
                          }
                      },1000);
                  }catch (Exception e){
                      ToastUtils.showToast(getString(R.string.toast_share_failed));
                  }
              }
            }
        });
    }

    /**
     * Loads url, after passing it through ImageLoaderConfig.backgroundStyle, into a
     * SimpleDraweeView with Fresco. Once the final image is set, saveImage runs a second later; a
     * load failure closes the activity.
     */
    private void setControllerListener(SimpleDraweeView mMoreImage,String url) {
        BaseControllerListener draweeControllerListener = new
                BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet( String id, ImageInfo imageInfo, Animatable animatable) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                               saveImage();
                            }
                        }, 1000);

                        super.onFinalImageSet(id, imageInfo, animatable);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);

                        finish();
                    }

                };

        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(draweeControllerListener)
                .setUri(uri)
                .build();

        mMoreImage.setController(controller);
    }

    /**
     * 保存图片 分享小程序
     */
    private String mSharePath;
    /**
     * result records success, and the finally block uses it to choose between sharing and the
     * failure toast. Either way the activity closes 500 ms later.
     */
    private void saveImage(){
        //相册路径
        String jpgName = "";
        String imagePath ="";
        boolean result=false;
        try {
            // Draws rlProductShareMain at its laid-out size into an ARGB_8888 bitmap. A zero width
            // or height makes createBitmap throw, which lands in the catch with result false.
            Bitmap bitmap=Bitmap.createBitmap(rlProductShareMain.getWidth(),rlProductShareMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas=new Canvas(bitmap);
            rlProductShareMain.draw(canvas);
            if (bitmap == null) {
                result = false;
            } else {
                // The file name comes from imageUrl's hash, so the same image always maps to the
                // same file, and a later poster for it overwrites the earlier one. For example, a
                // hash of -123 gives "-123.jpg".
                jpgName = imageUrl.hashCode() + ".jpg";
                imagePath = AppConfig.getInstant().getShareImagePath() + "/" + jpgName;
                // The bitmap is handed to ShareBitmapEngine and also written to imagePath;
                // mSharePath keeps the written path.
                ShareBitmapEngine.getInstance().setBitmap(bitmap);
                SDCardUtil.saveBitmaps(imagePath, bitmap);
                mSharePath = imagePath;
                result = true;
            }
        } catch (Exception e) {
            result = false;
            Logger.exception(e);
        }finally {
            // This runs after both the try and the catch, and shows the one failure message.
            if(result){
                // After a successful capture, the poster view is hidden and the file is registered
                // with the media gallery. The gallery folder is refreshed, then the mini program
                // card is shared with jsAppUrl and imagePath.
                rlProductShareMain.setVisibility(View.INVISIBLE);
                GalleryUtils.insertMedia(imagePath,jpgName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                //分享操作 该图片路径
                // 分享小程序
                WechatUtils.shareMiniProgramForProductDetails(buildMiniTitle(title,subTitle),jsAppUrl,"",imagePath,false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },500);
            }else{
                ToastUtils.showToast(R.string.product_save_fail);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },500);
            }
        }
    }

    /**
     * 创建分享标题
     */
    private String buildMiniTitle(String title,String msg){
        // Example: nickname N, title T and msg S give "N推荐好东西T|S". An empty msg drops the "|"
        // part.
        StringBuffer sb=new StringBuffer();
        // LoginEngine.getUserInfo() must return a user here, or reading nickname throws.
        sb.append(LoginEngine.getUserInfo().nickname+"推荐好东西");
        sb.append(title);
        if(!TextUtils.isEmpty(msg)){
            sb.append("|"+msg);
        }
        return sb.toString();
    }

    /**
     * Packs every poster value under the same keys that onCreate reads, so a key renamed here must
     * be renamed there too. promoteInfoBean travels as a Serializable extra.
     */
    public static void gotoActivity(Activity activity, String title,
                                    String subTitle, String imageUrl,
                                    String shareUrl,
                                    String purchasePrice,
                                    String comparePrice, int status, String sVipDiscount,String promotionFee
            , int isNewPromotion, String jsAppUrl,String newComerPrice,String qrCodeImg,
                                    RespProductSpecifyType.PromoteInfoBean promoteInfoBean,String promotionText, String variableType
    ) {
        Intent intent = new Intent(activity, ProductCreateMiniImageActivity.class);
        intent.putExtra("key_qrcode_title", title);
        intent.putExtra("key_qrcode_subtitle", subTitle);
        intent.putExtra("key_qrcode_image", imageUrl);
        intent.putExtra("key_qrcode_url", shareUrl);
        intent.putExtra("key_qrcode_purchase_price", purchasePrice);
        intent.putExtra("key_qrcode_compare_price", comparePrice);
        intent.putExtra("key_qrcode_status", status);
        intent.putExtra("key_svip_discount", sVipDiscount);
        intent.putExtra("key_qrcode_promotion_fee", promotionFee);
        intent.putExtra("key_is_new_promotion", isNewPromotion);
        intent.putExtra("key_js_app_url", jsAppUrl);
        intent.putExtra("key_new_comer_price", newComerPrice);
        intent.putExtra("key_qr_code_img", qrCodeImg);
        intent.putExtra("key_entity", promoteInfoBean);
        intent.putExtra("promote_id", promotionText);
        intent.putExtra("variableType", variableType);
        activity.startActivity(intent);
    }
}
