/*
 * Shows a pop-up image over the app, started through gotoActivity with a serialized entity under
 * "key_entity". Once the activity is set up, initData records a display statistic and loads the
 * entity's image with Fresco. GIFs and other images take different layout rules, and either way
 * the view's size is fitted to the screen once the final image is known. Tapping the image records
 * a click statistic, routes to a destination chosen from the entity's path ids and jumpType, then
 * closes the pop-up. The close button closes it with no routing.
 */
package com.pritefen.ui.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.protocol.entity.resp.RespPopUpWindowCheckEntity;
import com.pritefen.ui.message.MessageCenterUtils;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.YHDXUtils;

public class HomePopUpActivity extends BaseActivity {

    /**
     * Category codes passed as the second argument of enterHomePopUp: "1" goes with merchtypeid,
     * "3" and "4" go with path.id.
     */
    public static final String PRODUCT_DETAILS = "1";
    public static final String CLASS_TYPE = "2";
    public static final String SUBJECT_TYPE = "3";
    public static final String OTHER = "4";
    @BindView(R.id.iv_pop_img)
    SimpleDraweeView ivPopImg;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private String popType;

    /**
     * Upper bound in pixels on the image height in both load paths, taken from the screen height
     * when the activity is constructed; for a 1920 px screen it is 1586.
     */
    public final int maxHeight = YHDXUtils.m_heightPixels - 334;

   /**
    * Read from the launching intent; null when the extra is absent, so every handler checks it
    * first.
    */
   RespPopUpWindowCheckEntity.PopUpWindowCheckEntity mPopEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout, view bindings and the entity are all in place before super.onCreate runs.
        setContentView(R.layout.activity_pop_up_home_layout);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        // Key must match the one written by gotoActivity.
        mPopEntity = (RespPopUpWindowCheckEntity.PopUpWindowCheckEntity) getIntent().getSerializableExtra("key_entity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData()
    {
        super.initData();
        // The image is loaded only for a non-empty URL, because isGif would throw on null.
        if(mPopEntity!=null && !TextUtils.isEmpty(mPopEntity.image))
        {
            loadImage(mPopEntity.image);
        }

        RespPopUpWindowCheckEntity.PopUpWindowCheckEntity mPopEntity = this.mPopEntity;
        if(mPopEntity!=null)
        {
            // Branch order decides the category. Positive id and merchtypeid count as a product
            // even when jumpType is 3. Example: id 5, merchtypeid 0, jumpType 3 records
            // SUBJECT_TYPE with "5". jumpType 16 needs only a non-null path, and with a null path
            // nothing is recorded.
            if( mPopEntity.path!=null && mPopEntity.path.id > 0 &&  mPopEntity.path.merchtypeid > 0)
            { //商品
                DataStatisticsEngine.getInstance().enterHomePopUp("TotalPopup",PRODUCT_DETAILS,""+mPopEntity.path.merchtypeid);
            } else if(mPopEntity.path!=null && mPopEntity.jumpType == 3 && mPopEntity.path.id > 0) {//专题
                DataStatisticsEngine.getInstance().enterHomePopUp("TotalPopup",SUBJECT_TYPE,""+mPopEntity.path.id);
            }else if(mPopEntity.path!=null && mPopEntity.jumpType == 16) {

                DataStatisticsEngine.getInstance().homePopUpActivityInviteGift("popup");
            }
            else if(mPopEntity.path!=null &&  mPopEntity.path.id > 0)
            {
                DataStatisticsEngine.getInstance().enterHomePopUp("TotalPopup",OTHER,""+mPopEntity.path.id);
            }
        }
        // Click handlers are attached only after the entity has been checked and the display
        // statistic sent.
        setListener();
    }

    /**
     * Load path for GIFs. The view is stretched to screen width minus 40dp with 20dp side margins,
     * and its height keeps the image's aspect ratio, capped at maxHeight. Example at density 3 on
     * a 1080 px screen: width 960, a 480x600 image gives scale 2 and height 1200 unless maxHeight
     * is lower.
     */
    public void setControllerListener(final SimpleDraweeView simpleDraweeView,String img){
         ControllerListener controllerListener =new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String s,ImageInfo imageInfo,Animatable animatable)
            {
                // Without image info the layout is left as it was.
                if (imageInfo == null) {
                    return;
                }
                int h = imageInfo.getHeight();
                int w = imageInfo.getWidth();

                // The 1f factor forces float division, so a width ratio below 1 is not truncated
                // to zero.
                float scale = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(40)) * 1f / w;
                int targetHeight = (int) (h * scale);
                // When capped, FIT_XY in the hierarchy stretches the image to the shorter box
                // rather than cropping it.
                if (targetHeight > maxHeight) {
                    targetHeight = maxHeight;
                }

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
                lp.width = YHDXUtils.m_widthPixels - YHDXUtils.dip2px(40);
                lp.height = targetHeight;
                lp.setMargins(YHDXUtils.dip2px(20), 0, YHDXUtils.dip2px(20), 0);
                simpleDraweeView.setLayoutParams(lp);


            }
            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }
            @Override
            public void onFailure(String s, Throwable throwable)
            {
                throwable.printStackTrace();
            }
        };

        // The raw URL is passed through ImageLoaderConfig.backgroundStyle before parsing.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(img));
        // White placeholder while loading, default banner on failure, FIT_XY for both, and a 100
        // ms fade.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources());
        GenericDraweeHierarchy heardHierarchy =builder.
                setFadeDuration(100).
                setPlaceholderImage(R.color.white).
                setFailureImage(R.drawable.img_banner_default).
                setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY).
                setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).
                build();

        PipelineDraweeControllerBuilder dca= Fresco.newDraweeControllerBuilder();
        dca.setControllerListener(controllerListener).
                setUri(uri).
                setAutoPlayAnimations(true).
                setRetainImageOnFailure(true);
        // Built from the same builder as the chain above, so the URI, animation autoplay and
        // retain-on-failure settings carry into this controller.
        AbstractDraweeController draweeController=dca.setControllerListener(controllerListener).
                build();
        // Hierarchy goes on before the controller, so the controller draws into the configured
        // placeholders.
        simpleDraweeView.setHierarchy(heardHierarchy);
        simpleDraweeView.setController(draweeController);
    }

    /**
     * Load path for non-GIF images. The height comes from screen width minus 80dp, while the
     * layout width is the full screen width with 40dp side margins and a 100dp bottom margin.
     * Example at density 3 on a 1080 px screen: scale base 840, so a 420x630 image gets height
     * 1260 before the maxHeight cap. No autoplay or retain-on-failure is set here.
     */
    public void setControllerListenerImage(final SimpleDraweeView simpleDraweeView,String img){
        ControllerListener controllerListener =new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String s,ImageInfo imageInfo,Animatable animatable)
            {

                if (imageInfo == null) {
                    return;
                }
                int h = imageInfo.getHeight();
                int w = imageInfo.getWidth();

                float scale = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(80)) * 1f / w;
                int targetHeight = (int) (h * scale);
                if (targetHeight > maxHeight) {
                    targetHeight = maxHeight;
                }

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
                lp.width = YHDXUtils.m_widthPixels - YHDXUtils.dip2px(0);
                lp.height = targetHeight;
                lp.setMargins(YHDXUtils.dip2px(40), 0, YHDXUtils.dip2px(40), YHDXUtils.dip2px(100));
                simpleDraweeView.setLayoutParams(lp);

            }
            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }
            @Override
            public void onFailure(String s, Throwable throwable)
            {
                throwable.printStackTrace();
            }
        };

        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources());
        GenericDraweeHierarchy heardHierarchy =builder.
                setFadeDuration(100).
                setPlaceholderImage(R.color.white).
                setFailureImage(R.drawable.img_banner_default).
                setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY).
                setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).
                build();

        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(img));
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().
                setControllerListener(controllerListener).
                setUri(uri).
                build();
        simpleDraweeView.setHierarchy(heardHierarchy);
        simpleDraweeView.setController(draweeController);
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void finish() {
        // The slide transition is applied after super.finish so the closing animation matches the
        // opening one.
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_in,R.anim.slide_bottom_out);
    }

    private void setListener()
    {

        // Closing by the X button skips statistics and routing.
        this.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        this.ivPopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // With no entity a tap does nothing and the pop-up stays open.
                if(mPopEntity==null)
                {
                    return;
                }

                if(mPopEntity != null)
                {
                    // Click statistics use the "openPopup" label. Only the product case also
                    // reports details with jumpType and path.id, and there is no separate jumpType
                    // 16 branch here.
                    if( mPopEntity.path!=null && mPopEntity.path.id > 0 && mPopEntity.path.merchtypeid > 0)
                    { //商品
                        DataStatisticsEngine.getInstance().enterHomePopUp("openPopup",PRODUCT_DETAILS,""+mPopEntity.path.merchtypeid);
                        DataStatisticsEngine.getInstance().clickHomePopUpEnterDetails(mPopEntity.jumpType, mPopEntity.path.id);

                    }else if(mPopEntity.path!=null && mPopEntity.jumpType == 3 && mPopEntity.path.id > 0) {//专题
                        DataStatisticsEngine.getInstance().enterHomePopUp("openPopup",SUBJECT_TYPE,""+mPopEntity.path.id);
                    }else if(mPopEntity.path!=null &&  mPopEntity.path.id > 0)
                    {
                        DataStatisticsEngine.getInstance().enterHomePopUp("openPopup",OTHER,""+mPopEntity.path.id);
                    }
                }
                // Routing order: positive id with merchtypeid 0 passes -1, and positive
                // merchtypeid passes it through. A positive id with negative merchtypeid falls to
                // the jumpType checks. jumpType 13 uses the entity URL, 15 and 16 use path.url,
                // and everything else calls the single-argument jumpTopage.
                if(mPopEntity.path!=null && mPopEntity.path.id > 0 && mPopEntity.path.merchtypeid == 0)
                {
                    MessageCenterUtils.jumpToPage(mPopEntity.jumpType,mPopEntity.path.id,-1,"");
                }else if( mPopEntity.path!=null && mPopEntity.path.id > 0 &&  mPopEntity.path.merchtypeid > 0){
                    MessageCenterUtils.jumpToPage(mPopEntity.jumpType,mPopEntity.path.id,mPopEntity.path.merchtypeid,"");
                }
                else if(mPopEntity.jumpType == 13 && !TextUtils.isEmpty(mPopEntity.url))
                {
                    MessageCenterUtils.jumpTopage(mPopEntity.jumpType, mPopEntity.url);
                }else if(mPopEntity.path!=null && (mPopEntity.jumpType == 15||mPopEntity.jumpType==16)){
                    MessageCenterUtils.jumpTopage(mPopEntity.jumpType, mPopEntity.path.url);
                }
                else
                {
                    MessageCenterUtils.jumpTopage(mPopEntity.jumpType);
                    // jumpType 12 with a path URL also opens a web page as a new task. Example:
                    // jumpType 12, path.id 0 and path.url set call jumpTopage(12) and then
                    // WebViewActivity.
                    if(mPopEntity.jumpType == 12 && mPopEntity.path!=null && !TextUtils.isEmpty(mPopEntity.path.url))
                    {//自定义的URL地址
                        WebViewActivity.gotoNewTaskActivity(AppContext.getApp(), mPopEntity.path.url,"from平台公告");
                    }

                }

                // Every tap that reaches this point closes the pop-up, whichever branch ran.
                finish();
            }
        });
    }


    public void loadImage(String imgUrl)
    {
       // Always loads into the bound pop-up image view.
       this.loadImage(imgUrl,this.ivPopImg);
    }

 private void loadImage(String url,SimpleDraweeView mImageView)
 {

     boolean isGif = isGif(url);
     if(isGif)
     {
       setControllerListener(mImageView,url);
     }else
     {
         setControllerListenerImage(mImageView,url);
     }

 }

public boolean isGif(String url)
{
  // Matches ".gif" or ".GIF" anywhere in the URL, so "a.gif?x=1" is true, while mixed case such as
  // ".Gif" is false.
  return (url.lastIndexOf(".GIF")!=-1 || url.lastIndexOf(".gif")!=-1);
}


    /**
     * The entity travels as a Serializable extra under "key_entity", which onCreate reads back.
     */
    public static void gotoActivity(Activity baseActivity, RespPopUpWindowCheckEntity.PopUpWindowCheckEntity entity) {
        Intent intent = new Intent(baseActivity,HomePopUpActivity.class);
        intent.putExtra("key_entity",entity);
        baseActivity.startActivity(intent);
    }
}
