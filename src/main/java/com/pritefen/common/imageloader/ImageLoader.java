/*
 * Binds images to Fresco SimpleDraweeViews through static helpers. Each loader turns a url, file
 * path, resource id or content path into a Uri, often rewriting a url through an ImageLoaderConfig
 * style method. It then builds a GenericDraweeHierarchy for placeholder, failure image, scale type
 * and rounding, usually adds an ImageRequest with resize options, and installs both on the view.
 * Several loaders share three static RoundingParams objects and write to them before building, so
 * circle and corner settings carry from one call to the next. Some loaders attach listeners that
 * resize the view once the final image size is known, and the GIF loaders use the view tag to skip
 * reloading the same path.
 */
package com.pritefen.common.imageloader;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.logger.Logger;
import com.pritefen.utils.YHDXUtils;

import java.io.File;

/**
 * Holds only static members; the private constructor below keeps it from being instantiated.
 */
public class ImageLoader {

	/**
	 * Shared rounding settings, put in circle mode by the static block. getCircleParams hands out
	 * this same object, and loadBannerItem, loadVideoPreview, loadMyQRcode, loadQRcode,
	 * loadAvatar, loadImageAsCircle, loadImageAsCorner and loadCircleImageView each overwrite its
	 * circle flag and sometimes its radius before use, so whatever one call writes stays in place
	 * for the next reader.
	 */
	private static RoundingParams circleParams = new RoundingParams();
	/**
	 * Shared settings written by loadRoundImageView, loadRoundCircleImageView,
	 * loadRoundCircleWholeImageView, loadFileRoundImageView and loadFileVideoImage. Each of them
	 * sets its radii and turns circle mode off before building, so the object holds the last
	 * caller's radii.
	 */
	private static RoundingParams roundingParams;
	/**
	 * Written only by loadRoundCorImageView, which rounds the left-hand corners, so the other
	 * rounded loaders never disturb its radii.
	 */
	private static RoundingParams roundingRadiusParams;

	static {
		// Runs once at class load; the other two params start with default settings and get their
		// radii from the loaders that use them.
		circleParams.setRoundAsCircle(true);
		roundingParams = new RoundingParams();
		roundingRadiusParams = new RoundingParams();
	}

	/**
	 * Returns the shared instance itself, so a change a caller makes to it shows up in every
	 * loader that reads circleParams, and each of those loaders can in turn change what the caller
	 * holds.
	 */
	public static RoundingParams getCircleParams(){
		return circleParams;
	}
	/**
	 * Prevents instantiation; every member is static.
	 */
	private ImageLoader() {
	}

    /**
     * An empty or null url shows the local default drawable through loadImageRes and returns
     * before any request is made. Otherwise the url is rewritten by bannerStyle and loaded with
     * banner placeholder and failure images, center-crop, a 100 ms fade and the banner resize
     * options. Unlike loadBannerItem, it sets no rounding on the hierarchy.
     */
    public static void loadClassItem(String url, SimpleDraweeView view) {
        if (TextUtils.isEmpty(url)) {
            loadImageRes(AppContext.getApp(), R.drawable.img_tuijian_default, view);
            return;
        }
        Uri uri = Uri.parse(ImageLoaderConfig.bannerStyle(getUrlIsNull(url)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.drawable.img_banner_default).setFailureImage(R.drawable.img_banner_default).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();


        // The resize options ask the pipeline to decode a bitmap sized for the banner rather than
        // the image's full dimensions.
        ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderBannerResizeOptions());
        // setImageRequest comes after setUri, so the controller uses this request and its resize
        // options. setOldController lets Fresco reuse the view's current controller, and
        // retain-on-failure keeps the last shown image when loading fails.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setTapToRetryEnabled(true).setOldController(view.getController()).build();

        view.setController(controller);
        view.setHierarchy(hierarchy);

    }


    /**
     * 轮播图  逻辑实现
     *
     * @param url 图片url地址
     * @param view 需要显示商品的控件
     */
	public static void loadBannerItem(String url, SimpleDraweeView view) {
		// Follows the same flow as loadClassItem but rounds the banner. The shared circleParams
		// leaves circle mode and gets a 20-pixel corner radius, which later loaders that only flip
		// the circle flag, such as loadMyQRcode, inherit.
		if (TextUtils.isEmpty(url)) {
			loadImageRes(AppContext.getApp(), R.drawable.img_tuijian_default, view);
			return;
		}
		Uri uri = Uri.parse(ImageLoaderConfig.bannerStyle(getUrlIsNull(url)));
		// The flag and radius must be written before the builder below reads circleParams, or the
		// hierarchy would take whatever the previous caller left.
		circleParams.setRoundAsCircle(false);
		circleParams.setCornersRadius(20);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(circleParams).setPlaceholderImage(R.drawable.img_banner_default).setFailureImage(R.drawable.img_banner_default).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderBannerResizeOptions());
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setTapToRetryEnabled(true).setOldController(view.getController()).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}

	/**
	 * Has no empty-url guard: a null url becomes an empty string before previewStyle. The
	 * hierarchy sets a failure image but no placeholder. The controller has no explicit
	 * ImageRequest, so no resize options apply.
	 */
	public static void loadVideoPreview(String url, SimpleDraweeView view) {
		Uri uri = Uri.parse(ImageLoaderConfig.previewStyle(getUrlIsNull(url)));
		circleParams.setRoundAsCircle(false);
		circleParams.setCornersRadius(20);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(circleParams).setFailureImage(R.drawable.img_banner_default).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setRetainImageOnFailure(true).setTapToRetryEnabled(true).setOldController(view.getController()).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}

	/**
	 * Returns quietly on a null view. The controller is built from the uri alone, without
	 * setOldController, retain-on-failure, tap-to-retry or resize options. loadOrderImage,
	 * loadBackground and loadOrderShare repeat this pattern with a different style method and
	 * default image.
	 */
	public static void loadWidth(String url, SimpleDraweeView view) {
		if(view==null){
			return;
		}
		Uri uri = Uri.parse(ImageLoaderConfig.allWidthStyle(getUrlIsNull(url)));
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.drawable.img_product_default2).setFailureImage(R.drawable.img_product_default2).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}

	/**
	 * Same pattern as loadWidth, with orderImgStyle and the first product default image as
	 * placeholder and failure image.
	 */
	public static void loadOrderImage(String url, SimpleDraweeView view) {
		if(view==null){
			return;
		}
		Uri uri = Uri.parse(ImageLoaderConfig.orderImgStyle(getUrlIsNull(url)));
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.drawable.img_product_default1).setFailureImage(R.drawable.img_product_default1).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}
	/**
	 * Same pattern as loadWidth, with the url rewritten by backgroundStyle.
	 */
	public static void loadBackground(String url, SimpleDraweeView view) {
		if(view==null){
			return;
		}
		Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(getUrlIsNull(url)));
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.drawable.img_product_default2).setFailureImage(R.drawable.img_product_default2).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}
	/**
	 * Same pattern as loadWidth, with the url rewritten by orderShareStyle.
	 */
	public static void loadOrderShare(String url, SimpleDraweeView view) {
		if(view==null){
			return;
		}
		Uri uri = Uri.parse(ImageLoaderConfig.orderShareStyle(getUrlIsNull(url)));
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.drawable.img_product_default2).setFailureImage(R.drawable.img_product_default2).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}
    /**
     * 会议预览图  逻辑实现
     *
     * @param url 图片url地址
     * @param view 需要显示商品的控件
     */
	public static void loadConferencePreview(String url, SimpleDraweeView view) {
		// The resize target is half the screen width by 86, both passed through dip2px. The
		// integer division halves first, so a width of 1080 gives dip2px(540). Unlike loadWidth
		// there is no null check on the view.
		Uri uri = Uri.parse(ImageLoaderConfig.conferencePreviewStyle(getUrlIsNull(url)));
		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderResizeOptions(YHDXUtils.dip2px(YHDXUtils.m_widthPixels / 2), YHDXUtils.dip2px(86)));

		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setTapToRetryEnabled(true).setOldController(view.getController()).build();

		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.drawable.img_banner_default).setFailureImage(R.drawable.img_banner_default).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		view.setHierarchy(hierarchy);
		view.setController(controller);
	}

    /**
     * 商品图片  逻辑实现
     *
     * @param url 图片url地址
     * @param view 需要显示商品的控件
     */
	public static void loadProductDetailsItem(String url, SimpleDraweeView view) {
		// Decodes at half the screen width by 150 without dip2px, so a 1080 width gives a 540 x
		// 150 target. The default icon serves as placeholder and failure image.
		Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderResizeOptions(YHDXUtils.m_widthPixels / 2, 150));

		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setTapToRetryEnabled(true).setOldController(view.getController()).build();

		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.drawable.default_icon).setFailureImage(R.drawable.default_icon).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		view.setHierarchy(hierarchy);
		view.setController(controller);
	}
    /**
     * 轮播图  逻辑实现
     *
     * @param url 图片url地址
     * @param view 需要显示商品的控件
     */
	public static void loadCarouselItem(String url, SimpleDraweeView view) {
        // Builds the same request and controller as loadProductDetailsItem; only the placeholder
        // and failure image differ, using the banner default.
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
        ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderResizeOptions(YHDXUtils.m_widthPixels / 2, 150));

        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setTapToRetryEnabled(true).setOldController(view.getController()).build();

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.drawable.img_banner_default).setFailureImage(R.drawable.img_banner_default).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

        view.setHierarchy(hierarchy);
        view.setController(controller);
    }
	/**
	 * Uses the same request as loadCarouselItem but stretches placeholder and image with FIT_XY,
	 * which ignores aspect ratio. A plain white color resource shows while loading.
	 */
	public static void loadCarouselItemXy(String url, SimpleDraweeView view) {
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
        ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderResizeOptions(YHDXUtils.m_widthPixels / 2, 150));

        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setTapToRetryEnabled(true).setOldController(view.getController()).build();

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.color.white).setFailureImage(R.drawable.img_banner_default).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build();

        view.setHierarchy(hierarchy);
        view.setController(controller);
    }
	/**
	 * Takes a fresh RoundingParams each call, so these radii never leak into other loaders.
	 * setCornersRadii takes top-left, top-right, bottom-right, bottom-left in that order, matching
	 * the parameter order. The resize target is a fixed 375 by 160, not one derived from the
	 * screen.
	 */
	public static void loadCarouselItemXyCircle(String url, SimpleDraweeView view,float topLeft,float topRight,float bottomRight,float bottomLeft) {
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
		RoundingParams params = new RoundingParams();
		params.setCornersRadii(topLeft,topRight,bottomRight,bottomLeft);
        ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderResizeOptions(375, 160));

        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setTapToRetryEnabled(true).setOldController(view.getController()).build();

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.color.white).setFailureImage(R.drawable.img_banner_default).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).setRoundingParams(params).build();

        view.setHierarchy(hierarchy);
        view.setController(controller);
    }
    /**
     * 轮播图  逻辑实现
     *
     * @param url 图片url地址
     * @param view 需要显示商品的控件
     */
	public static void loadRoundnCarouselItem(String url, SimpleDraweeView view) {
        // Works like loadCarouselItem, with a private RoundingParams giving every corner a
        // 20-pixel radius and leaving the shared circleParams untouched.
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
		RoundingParams params = new RoundingParams();
		params.setCornersRadius(20);
        ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderResizeOptions(YHDXUtils.m_widthPixels / 2, 150));

        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setTapToRetryEnabled(true).setOldController(view.getController()).build();

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(params).setPlaceholderImage(R.drawable.img_banner_default).setFailureImage(R.drawable.img_banner_default).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

        view.setHierarchy(hierarchy);
        view.setController(controller);
    }

    /**
     * 生产详情new 逻辑实现
     *
     * @param url 图片url地址
     * @param view 需要显示商品的控件
     */
	public static void loadGridItem(String url, SimpleDraweeView view) {
		// Loads a grid tile: gridStyle url, grid item resize options and the product placeholder.
		// No fade duration is set, so the hierarchy builder's default applies.
		Uri uri = Uri.parse(ImageLoaderConfig.gridStyle(getUrlIsNull(url)));

		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setPlaceholderImage(R.drawable.img_product_default1).setFailureImage(R.drawable.img_product_default1).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderGridItemResizeOptions());
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).setTapToRetryEnabled(true).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}

	/**
     * 加载启动页资源图片
     *
     * @param id 图片资源id
     * @param view 需要显示的控件
     */
	public static void loadSplash(int id, SimpleDraweeView view) {
        if(id==0){
            return;
        }
        // Both screen dimensions pass through dip2px before becoming the resize target.
        int widthPixels = YHDXUtils.dip2px(YHDXUtils.m_widthPixels);
        int heightPixels = YHDXUtils.dip2px(YHDXUtils.m_heightPixels);
        Uri uri = Uri.parse("res://" + AppContext.getApp().getPackageName() + "/" + id);

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setPlaceholderImage(R.color.white).setFailureImage(R.color.white).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderResizeOptions(widthPixels,heightPixels));
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).setTapToRetryEnabled(true).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}

	/**
     * 轮播图  逻辑实现
     *
     * @param url 图片url地址
     * @param view 需要显示的控件
     */
    public static void loadGallryItem(String url, SimpleDraweeView view) {
		// An empty or null url returns early and leaves whatever the view already shows. The url
		// goes to backgroundStyle unchanged, and the resize target is the full screen size.
		// FIT_CENTER keeps the whole image visible at its aspect ratio.
		if(TextUtils.isEmpty(url)){
			return;
		}

		Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setPlaceholderImage(R.drawable.img_product_default1).setFailureImage(R.drawable.img_product_default1).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build();

		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderResizeOptions(YHDXUtils.m_widthPixels, YHDXUtils.m_heightPixels));
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).setTapToRetryEnabled(true).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}

    public static void loadLocalGallryItem(String imageUrl, SimpleDraweeView draweeView) {
		if(TextUtils.isEmpty(imageUrl)){
			return;
		}

		Uri uri = Uri.parse("file://" + imageUrl);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setPlaceholderImage(R.drawable.img_product_default1).setFailureImage(R.drawable.img_product_default1).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build();

		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderResizeOptions(YHDXUtils.m_widthPixels, YHDXUtils.m_heightPixels));
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(draweeView.getController()).setTapToRetryEnabled(true).build();

		draweeView.setController(controller);
		draweeView.setHierarchy(hierarchy);
	}

	/**
	 * 加载二维码图片
	 * @param url 图片url
	 * @param view 绑定图片控件
	 */
	public static void loadMyQRcode(String url, final SimpleDraweeView view, ControllerListener controllerListener) {
		// Passes the caller's listener to the controller so it can react to load events. Only the
		// circle flag of the shared circleParams is cleared. The corner radius stays as the last
		// writer left it: either its initial default or the 20 that every other radius writer of
		// circleParams uses.
		Uri uri = Uri.parse(ImageLoaderConfig.qrcodeStyle(getUrlIsNull(url)));
		circleParams.setRoundAsCircle(false);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setPlaceholderImage(R.mipmap.ic_launcher).setRoundingParams(circleParams).setFailureImage(R.drawable.img_banner_default).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build();
		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderQrcodeRequest());
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setControllerListener( controllerListener).setImageRequest(imageRequest).setOldController(view.getController()).setRetainImageOnFailure(true).build();

		view.setHierarchy(hierarchy);
		view.setController(controller);
	}
	/**
	 * Builds the same request and hierarchy as loadMyQRcode without a listener, and also pins the
	 * shared corner radius to 20 before building.
	 */
	public static void loadQRcode(String url, final SimpleDraweeView view) {
		Uri uri = Uri.parse(ImageLoaderConfig.qrcodeStyle(getUrlIsNull(url)));
		circleParams.setRoundAsCircle(false);
		circleParams.setCornersRadius(20);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).setPlaceholderImage(R.mipmap.ic_launcher).setRoundingParams(circleParams).setFailureImage(R.drawable.img_banner_default).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build();
		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri,ImageLoaderConfig.builderQrcodeRequest());
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setOldController(view.getController()).setRetainImageOnFailure(true).build();
		view.setHierarchy(hierarchy);
		view.setController(controller);
	}

	/**
	 * Builds a fresh controller without setOldController or tap-to-retry. The product image is
	 * shown FIT_CENTER, with the counselor request options from ImageLoaderConfig.
	 */
	public static void loadCounselor(String url, final SimpleDraweeView view) {
		Uri uri = Uri.parse(ImageLoaderConfig.counselorStyle(getUrlIsNull(url)));
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setPlaceholderImage(R.drawable.img_product_default1).setFailureImage(R.drawable.img_product_default1).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build();
		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri,ImageLoaderConfig.builderCounselorRequest());
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).build();
		view.setHierarchy(hierarchy);
		view.setController(controller);
	}
	/**
	 * 加载网络图片
	 * @param url 图片url
	 * @param view 绑定图片控件
	 */
	public static void loadSeekPritefen(String url, final SimpleDraweeView view) {
		// Same shape as loadCounselor, using seekYHDXStyle and the request options from
		// builderHaoDongXiRequest.
		Uri uri = Uri.parse(ImageLoaderConfig.seekYHDXStyle(getUrlIsNull(url)));
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setPlaceholderImage(R.drawable.img_product_default1).setFailureImage(R.drawable.img_product_default1).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build();
		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderHaoDongXiRequest());
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).build();
		view.setHierarchy(hierarchy);
		view.setController(controller);
	}
	/**
	 * 加载图片，采用文件方式
	 * @param url  图片url地址
	 * @param view 需要显示的控件
	 */
	public static void loadQRcodeFile(String url, SimpleDraweeView view) {
		// Treats the argument as a filesystem path and loads it with setImageURI, which has the
		// view build its own controller. No resize options, retain-on-failure or retry settings
		// from this class apply.
		Uri uri = Uri.parse("file://" + getUrlIsNull(url));
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setPlaceholderImage(R.drawable.img_product_default1).setFailureImage(R.drawable.img_product_default1).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
		view.setHierarchy(hierarchy);
		view.setImageURI(uri);
	}

	/**
     * 加载圆形头像
     *
     * @param url 图片url地址
     * @param view 需要显示的控件
     */
	public static void loadAvatar(String url, SimpleDraweeView view) {
		// Returns on a null view. Writes circle mode and a 20-pixel radius into the shared
		// circleParams before building, so later loaders that only change the circle flag start
		// from that radius.
		if(view==null){
			return;
		}

		Uri uri = Uri.parse(ImageLoaderConfig.avatarStyle(getUrlIsNull(url)));
		circleParams.setRoundAsCircle(true);
		circleParams.setCornersRadius(20);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setRoundingParams(circleParams).setPlaceholderImage(R.drawable.img_avatar_default).setFailureImage(R.drawable.img_avatar_default).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();



		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderAvatarRequest());
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(view.getController()).setImageRequest(imageRequest).setRetainImageOnFailure(true).setTapToRetryEnabled(true).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}

    /**
     * 加载头像
     * @param url 地址
     * @param view 显示控件
     */
	public static void loadSignleAvatar(String url, SimpleDraweeView view) {
		// Loads the url as given, without a style rewrite, into a circle using its own
		// RoundingParams, so the shared circleParams is untouched. No setOldController is passed,
		// so each call builds a new controller.
		Uri uri = Uri.parse(getUrlIsNull(url));
        RoundingParams params=new RoundingParams();
        params.setRoundAsCircle(true);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setRoundingParams(params).setPlaceholderImage(R.drawable.img_avatar_default).setFailureImage(R.drawable.img_avatar_default).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
			// On the final image, logs its size and quality details. A null ImageInfo ends the
			// callback early.
			@Override
			public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
				if (imageInfo == null) {
					return;
				}
				QualityInfo qualityInfo = imageInfo.getQualityInfo();
				Logger.d("fresco","Final image received! " +
						"Size %d x %dQuality level %d, good enough: %s, full quality: %s"+imageInfo.getWidth()+imageInfo.getHeight() +
						qualityInfo.getQuality()+qualityInfo.isOfGoodEnoughQuality()+qualityInfo.isOfFullQuality());

			}

			@Override
			public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
				Logger.d("fresco","Intermediate image received");
			}

			// Logs the failure message together with the controller id.
			@Override
			public void onFailure(String id, Throwable throwable) {
				Logger.d("fresco",String.valueOf(throwable.getMessage())+"Error loading %s"+id);
			}
		};
		// setImageRequest replaces the request setUri would create, so the avatar request options
		// from ImageLoaderConfig apply.
		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setControllerListener(controllerListener)
				.setImageRequest(ImageLoaderConfig.builderImageRerequst(uri,ImageLoaderConfig.builderAvatarRequest()))
				.setRetainImageOnFailure(true)
				.setTapToRetryEnabled(true)
				.build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}

	/**
	 * Loads a productStyle url with the single-grid request options, the product placeholder and
	 * center-crop.
	 */
	public static void loadSingleGrid(String url, SimpleDraweeView view) {
		Uri uri = Uri.parse(ImageLoaderConfig.productStyle(getUrlIsNull(url)));

		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setPlaceholderImage(R.drawable.img_product_default1).setFailureImage(R.drawable.img_product_default1).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderSingleGridRequest());
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).setTapToRetryEnabled(true).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}

	/**
	 * Same shape as loadSingleGrid, using squareStyle and the square request options.
	 */
	public static void loadSquare(String url, SimpleDraweeView view) {
		Uri uri = Uri.parse(ImageLoaderConfig.squareStyle(getUrlIsNull(url)));

		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setPlaceholderImage(R.drawable.img_product_default1).setFailureImage(R.drawable.img_product_default1).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderSquareRequest());
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).setTapToRetryEnabled(true).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}


	/**
	 * Shows a thumbnail from the url as given, FIT_CENTER, through setImageURI, so no resize
	 * options or controller reuse are configured here.
	 */
	public static void loadVideoItem(String thumbnailUrl, SimpleDraweeView view) {
		Uri thumbnailUri = Uri.parse(getUrlIsNull(thumbnailUrl));

		// 视频hierarchy
		GenericDraweeHierarchy videoHierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.drawable.img_product_default2).setFailureImage(R.drawable.img_product_default2).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build();

		// 视频item
		view.setHierarchy(videoHierarchy);
		view.setImageURI(thumbnailUri);

	}

	public static void loadVideoImage(String file, SimpleDraweeView draweeView) {
		Uri thumbnailUri = Uri.parse("file://" + getUrlIsNull(file));
		// 视频hierarchy
		GenericDraweeHierarchy videoHierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.drawable.img_product_default2).setFailureImage(R.drawable.img_product_default2).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		// 视频item
		draweeView.setHierarchy(videoHierarchy);
		draweeView.setImageURI(thumbnailUri);
	}

	/**
	 * Loads a conferenceStyle url with the avatar default image and the conference request
	 * options, using the same controller settings as the banner loaders.
	 */
	public static void conferenceImage(String url, SimpleDraweeView view) {
		Uri uri = Uri.parse(ImageLoaderConfig.conferenceStyle(getUrlIsNull(url)));

		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setPlaceholderImage(R.drawable.img_avatar_default).setFailureImage(R.drawable.img_avatar_default).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.conferenceRequest());
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(view.getController()).setImageRequest(imageRequest).setRetainImageOnFailure(true).setTapToRetryEnabled(true).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}

	/**
	 * Shows white while loading and on failure, and decodes with the product item resize options.
	 * Tap-to-retry is not enabled.
	 */
	public static void loadBigHeader(String url, SimpleDraweeView view) {

		Uri uri = Uri.parse(ImageLoaderConfig.heaerStyle(getUrlIsNull(url)));
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.color.white).setFailureImage(R.color.white).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderProductItemResizeOptions());

		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}
	/**
	 * 加载网络图片
	 * @param url 图片ur
	 * @param view 需要显示的控件
	 */

	public static void loadNetItem(String url, SimpleDraweeView view) {
		// Works like loadBigHeader but uses productStyle and the avatar default image as
		// placeholder and failure image.
		Uri uri = Uri.parse(ImageLoaderConfig.productStyle(getUrlIsNull(url)));

		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.drawable.img_avatar_default).setFailureImage(R.drawable.img_avatar_default).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderProductItemResizeOptions());

		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}


	public static void loadImageGuide(Context context, int id, SimpleDraweeView view) {
		if(id==0){
			return;
		}
		Uri uri = Uri.parse("res://" + context.getPackageName() + "/" + id);

		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.color.white).setFailureImage(R.color.white).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setRetainImageOnFailure(true).setOldController(view.getController()).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}
	public static void loadPreImage(String url, SimpleDraweeView view) {
		Uri uri = Uri.parse("file://" + getUrlIsNull(url));

		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.color.white).setFailureImage(R.color.white).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderProductItemResizeOptions());
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setRetainImageOnFailure(true).setImageRequest(imageRequest).setOldController(view.getController()).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}
	/**
	 * 加载本地图片资源
	 */
	public static void loadImageRes(Context context, int id, SimpleDraweeView view) {
		Uri uri = Uri.parse	("res://" + context.getPackageName() + "/" + id);
		loadImage(uri, view);
	}

	/**
	 * 加载本地图片资源（圆形）
	 */
	public static void loadImageResAsCircle(Context context, int id, SimpleDraweeView view) {
		// The zero check returns before any Uri is built, leaving the view as it was.
		if(id==0){
			return;
		}
		Uri uri = Uri.parse(	"res://" + context.getPackageName() + "/" + id);
		loadImageAsCircle(uri, view);
	}

	/**
	 * 加载本地图片资源（圆行角）
	 */
	public static void loadImageResAsCorner(Context context, int id, SimpleDraweeView view) {
		// Same guard as loadImageResAsCircle, but the resource goes to loadImageAsCorner.
		if(id==0){
			return;
		}
		Uri uri = Uri.parse(	"res://" + context.getPackageName() + "/" + id);
		loadImageAsCorner(uri, view);
	}

	/**
	 * 加载本地图片资源
	 */
	public static void loadImageFile(String path, SimpleDraweeView view) {
		// Builds the Uri with Uri.fromFile rather than string prefixing. The path does not pass
		// through getUrlIsNull, and new File throws NullPointerException for a null path.
		Uri uri=Uri.fromFile(new File(path));
		loadImage(uri, view);
	}
	public static void loadContentProviderFile(String path, SimpleDraweeView view){
		Uri uri=Uri.parse("content://"+getUrlIsNull(path));
		loadImage(uri, view);
	}

	/**
	 * 加载本地图片资源（圆形）
	 */
	public static void loadImageFileAsCircle(String path, SimpleDraweeView view) {
		Uri uri = Uri.parse	("file://" + getUrlIsNull(path));
		loadImageAsCircle(uri, view);
	}
	/**
	 * 加载网络图片资源
	 */
	public static void loadNetImage(String url, SimpleDraweeView view) {
		// Plain network load with no style rewrite and no placeholder or failure image, handled by
		// loadImage.
		Uri uri = Uri.parse(getUrlIsNull(url));
		loadImage(uri, view);
	}
	/**
	 * Loads the raw url. Unless an ImageInfoCallback is supplied, it sets the view's height to
	 * match the image's aspect ratio at the view's current width.
	 */
	public static void loadNetImage(String url, final SimpleDraweeView view,  ImageLoadCallback... callbacks) {

		System.out.println("____viewwidth：  "+view.getWidth());
		// The width is read once, at call time. If the view has not been laid out yet it is 0, and
		// the height rule below falls back to the view's current height.
		final int viewwidth=view.getWidth();

		ImageInfoCallback tempImageInfoCallback =null;
		LoadCompletedCallback tempLoadCompletedCallback =null;
		// Callbacks are matched by type; if several of one type are passed, the last one wins, and
		// other ImageLoadCallback types are ignored. With no callbacks, both stay null.
		for (ImageLoadCallback callback: callbacks) {
				if(callback instanceof ImageInfoCallback){
					tempImageInfoCallback = (ImageInfoCallback) callback;
				}else if(callback instanceof LoadCompletedCallback){
					tempLoadCompletedCallback = (LoadCompletedCallback) callback;
				}

		}
		final ImageInfoCallback  finalImageInfoCallback = tempImageInfoCallback;
		final LoadCompletedCallback finalLoadCompletedCallback = tempLoadCompletedCallback;
		//动态改变高度参数
		DraweeController controller= Fresco.newDraweeControllerBuilder().setOldController(view.getController()).
				setControllerListener(new ControllerListener<ImageInfo>() {
					@Override
					public void onSubmit(String id, Object callerContext) {

					}

					@Override
					public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
						// A supplied ImageInfoCallback takes over completely: no resizing happens
						// and the LoadCompletedCallback is not called.
						if(finalImageInfoCallback != null){
							finalImageInfoCallback.onImageInfo(imageInfo);
						}else{
							int imagewidth = imageInfo.getWidth();
							int imageHeight = imageInfo.getHeight();
							int viewheight=view.getHeight();
							// Scales the image height to the captured width with integer math. For
							// example, width 720 and a 1080 x 1620 image give 1620 * 720 / 1080 =
							// 1080. With width 0 the view keeps its current height.
							if (viewwidth>0){
								imageHeight = imageHeight * viewwidth / imagewidth;
								viewheight=imageHeight;
							}

							ViewGroup.LayoutParams para = view
									.getLayoutParams();
							// Only the height changes; the width already in the layout params is
							// kept.
							para.height = viewheight;
							view.setLayoutParams(para);

							if(finalLoadCompletedCallback!=null){
								// Reports the width captured at call time and the height just
								// applied.
								finalLoadCompletedCallback.loadCompleted(true,new int[]{viewwidth,viewheight});
							}
						}

					}

					@Override
					public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

					}

					@Override
					public void onIntermediateImageFailed(String id, Throwable throwable) {

					}

					@Override
					public void onFailure(String id, Throwable throwable) {

					}

					@Override
					public void onRelease(String id) {

					}
				}).setUri(url).build();
		// The url goes to setUri as a String without getUrlIsNull, and no hierarchy is set, so the
		// view keeps the one it already has.
		view.setController(controller);

	}
	/**
	 * Loads the raw url with no request options, a white button drawable while loading and the
	 * product default on failure.
	 */
	public static void loadBannerItemForCenter(String url, SimpleDraweeView view) {

		Uri uri = Uri.parse(getUrlIsNull(url));

		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(R.drawable.common_btn_white).setFailureImage(R.drawable.img_product_default1).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setRetainImageOnFailure(true).setOldController(view.getController()).build();

		view.setController(controller);
		view.setHierarchy(hierarchy);
	}

	/**
	 * 加载网络图片资源（圆形）
	 */
	public static void loadNetImageAsCircle(String url, SimpleDraweeView view) {
		// Parses the url as given and hands it to loadImageAsCircle, which changes the shared
		// circleParams.
		Uri uri =  Uri.parse(getUrlIsNull(url));
		loadImageAsCircle(uri, view);
	}

	/**
	 * 加载图片资源方法
	 */
	public static void loadImage(Uri uri, SimpleDraweeView view) {
		// Common endpoint for the res, file, content and plain network helpers. It sets only the
		// fade and center-crop scale types, with no placeholder or failure image, and
		// retain-on-failure keeps any image already displayed.
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setRetainImageOnFailure(true).setOldController(view.getController()).build();
		view.setHierarchy(hierarchy);
		view.setController(controller);
	}

	/**
	 * 加载网络图片资源方法
	 */
	public static void loadImages(Uri uri, SimpleDraweeView view) {
		// Builds the same hierarchy and controller as loadImage.
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setRetainImageOnFailure(true).setOldController(view.getController()).build();
		view.setHierarchy(hierarchy);
		view.setController(controller);
	}

	/**
	 * 加载网络图片资源方法（圆形）
	 */
	public static void loadImageAsCircle(Uri uri, SimpleDraweeView view) {
		// Puts the shared circleParams into circle mode with a 20 radius, then loads through
		// setImageURI. CENTER_INSIDE scales the image down to fit without cropping or enlarging
		// it.
		circleParams.setRoundAsCircle(true);
		circleParams.setCornersRadius(20);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(circleParams).setPlaceholderImage(R.drawable.img_product_default1).setFailureImage(R.drawable.img_product_default1).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE).build();
		view.setHierarchy(hierarchy);
		view.setImageURI(uri);
	}
	/**
	 * 加载网络图片资源方法（圆行角）
	 */
	public static void loadImageAsCorner(Uri uri, SimpleDraweeView view) {
		// Switches the shared circleParams to a 20-pixel corner radius. Any later loader that
		// reads circleParams without setting circle mode gets corners instead of a circle. A fade
		// of 0 shows the image without animation, and FIT_XY stretches it.
		circleParams.setRoundAsCircle(false);
		circleParams.setCornersRadius(20);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(0).setRoundingParams(circleParams).setPlaceholderImage(R.drawable.giftcard_bg_yellow).setFailureImage(R.drawable.common_btn_transparent).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build();
		view.setHierarchy(hierarchy);
		view.setImageURI(uri);
	}

	/**
	 * 本地加载gif
	 */
	public static void loadGifRes(Context context, int id, SimpleDraweeView view) {
		Uri uri = Uri.parse	("res://" + context.getPackageName() + "/" + id);
		loadGif(uri, view);
	}

	/**
	 * Follows the same skip-if-tagged rule as loadGif, with the caller's listener attached to the
	 * new controller.
	 */
	public static void loadGifResAuto(Context context, int id, SimpleDraweeView view, BaseControllerListener<ImageInfo> baseControllerListener) {
		Uri uri = Uri.parse	("res://" + context.getPackageName() + "/" + id);
		// String.valueOf turns a missing tag into the text null, so the first call loads. For
		// example, id 42 gives path /42, which is stored, so a repeat call with 42 does nothing.
		if(!TextUtils.equals(String.valueOf(view.getTag()), uri.getPath())) {
			view.setTag(uri.getPath());
			AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setControllerListener(baseControllerListener).setAutoPlayAnimations(true).setRetainImageOnFailure(true).build();
			view.setController(controller);
		}
	}
	/**
	 * 本地加载gif，文件路径前加 file:// 前缀
	 */
	public static void loadGifFile(String file, SimpleDraweeView view) {
		Uri uri=Uri.parse("file://"+file);
		loadGif(uri, view);
	}
	/**
	 * Network version of loadGif; null becomes an empty string before parsing.
	 */
	public static void loadNetGif(String url, SimpleDraweeView view) {
		Uri uri = Uri.parse(getUrlIsNull(url));
		loadGif(uri, view);
	}
	/**
	 * Reloads only when the view's tag differs from the Uri path, then stores that path as the
	 * tag. A repeat call with the same Uri keeps the current controller and its animation. Only
	 * the path is compared, so urls differing only in host or query count as the same. The tag is
	 * shared with loadGifResAuto and the GIF branches of loadImageAndGifClassView and
	 * loadImageAndGifView.
	 */
	public static void loadGif(Uri uri, SimpleDraweeView view) {
		if(!TextUtils.equals(String.valueOf(view.getTag()), uri.getPath())) {
			view.setTag(uri.getPath());

			// Auto-play starts the animation once it is decoded. No hierarchy is set, so the view
			// keeps its current one.
			DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).setRetainImageOnFailure(true).build();
			view.setController(controller);
		}
	}

	/**
	 * 从缓存中清除
	 */
	public static void clearDiskCache(Uri uri) {
		// Evicts by Uri, so the Uri must match the one the image was loaded with, including any
		// style rewrite.
		Fresco.getImagePipeline().evictFromDiskCache(uri);
	}

	/**
	 * 从缓存中清除
	 */
	public static void clearMemoryCache(Uri uri) {
		// Same Uri-matching rule as clearDiskCache, applied to the in-memory cache.
		Fresco.getImagePipeline().evictFromMemoryCache(uri);
	}

	/**
	 * 从缓存中清除
	 */
	public static void clearCache(Uri uri) {
		// Clears the disk entry first, then the memory entry, for the same Uri.
		clearDiskCache(uri);
		clearMemoryCache(uri);
	}

	/**
	 * 从缓存中清除
	 */
	public static void clearFileDiskCache(String path) {
		clearDiskCache(Uri.parse("file://"+path));
	}

	/**
	 * 从缓存中清除
	 */
	public static void clearFileMemoryCache(String path) {
		clearMemoryCache(Uri.parse("file://"+path));
	}

	/**
	 * 从缓存中清除
	 */
	public static void clearFileCache(String path) {
		clearCache(Uri.parse("file://"+path));
	}

	/**
	 * 从缓存中清除
	 */
	public static void clearUrlDiskCache(String url) {
		// Parses the url as given; loaders that rewrite urls through ImageLoaderConfig load the
		// rewritten form, so that form is what must be passed here to match.
		clearDiskCache(Uri.parse(url));
	}

	/**
	 * 从缓存中清除
	 */
	public static void clearUrlMemoryCache(String url) {
		clearMemoryCache(Uri.parse(url));
	}

	/**
	 * 从缓存中清除
	 */
	public static void clearUrlCache(String url) {
		clearCache(Uri.parse(url));
	}




    /**
     * Combines the url with the style that checkUrlStyle picks from params, through
     * bannerWidthStyle. drawableRes serves as both placeholder and failure image, and priceWidth
     * and height go to buildDpResizeOptions. Only the circle flag of the shared circleParams is
     * set; its radius stays from earlier calls.
     */
    public static void loadCircleImageView(String url, SimpleDraweeView roundavavt, String params, int drawableRes, int priceWidth, int height) {

        Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),ImageLoaderConfig.checkUrlStyle(params)));
		circleParams.setRoundAsCircle(true);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(circleParams).setPlaceholderImage(drawableRes).setFailureImage(drawableRes).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
        ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.buildDpResizeOptions(priceWidth, height));
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(roundavavt.getController()).build();

        roundavavt.setHierarchy(hierarchy);
        roundavavt.setController(controller);

    }	public static void loadRoundImageView(String url, SimpleDraweeView view, float corners, String params, int drawableRes, int priceWidth, int height) {

        // Follows loadCircleImageView's flow, with the shared roundingParams given one radius on
        // every corner and circle mode turned off.
        Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),ImageLoaderConfig.checkUrlStyle(params)));
		roundingParams.setCornersRadius(corners);
		roundingParams.setRoundAsCircle(false);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(roundingParams).setPlaceholderImage(drawableRes).setFailureImage(drawableRes).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
        ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.buildDpResizeOptions(priceWidth, height));
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).build();

        view.setHierarchy(hierarchy);
        view.setController(controller);

    }	public static void loadRoundCircleImageView(String url, SimpleDraweeView view, float corners, String params, int drawableRes, int priceWidth, int height) {

		// Rounds only the top corners. The radii run top-left, top-right, bottom-right,
		// bottom-left, so corners goes to the top two and the bottom two are 0.
		Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),ImageLoaderConfig.checkUrlStyle(params)));
		roundingParams.setCornersRadii(corners,corners,0,0);
		roundingParams.setRoundAsCircle(false);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(roundingParams).setPlaceholderImage(drawableRes).setFailureImage(drawableRes).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.buildDpResizeOptions(priceWidth, height));
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).build();

		view.setHierarchy(hierarchy);
		view.setController(controller);

	}
	public static void loadRoundCircleWholeImageView(String url, SimpleDraweeView view, float corners, String params, int drawableRes, int priceWidth, int height) {

		// Gives all four corners the radius, the same shape loadRoundImageView produces, also
		// through the shared roundingParams.
		Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),ImageLoaderConfig.checkUrlStyle(params)));
		roundingParams.setCornersRadii(corners,corners,corners,corners);
		roundingParams.setRoundAsCircle(false);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(roundingParams).setPlaceholderImage(drawableRes).setFailureImage(drawableRes).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.buildDpResizeOptions(priceWidth, height));
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).build();

		view.setHierarchy(hierarchy);
		view.setController(controller);

	}
	public static void loadRoundCorImageView(String url, SimpleDraweeView view, float corners, String params, int drawableRes, int priceWidth, int height) {

		// The radii (corners, 0, 0, corners) round top-left and bottom-left, the left edge, using
		// roundingRadiusParams rather than the shared roundingParams.
		Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),ImageLoaderConfig.checkUrlStyle(params)));
		roundingRadiusParams.setCornersRadii(corners,0,0,corners);
		roundingRadiusParams.setRoundAsCircle(false);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(roundingRadiusParams).setPlaceholderImage(drawableRes).setFailureImage(drawableRes).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.buildDpResizeOptions(priceWidth, height));
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).build();

		view.setHierarchy(hierarchy);
		view.setController(controller);

	}
    public static void loadImageView(String url, SimpleDraweeView view, String params, int drawableRes, int priceWidth, int height) {

        // Applies no rounding; FIT_XY stretches both the placeholder and the image to the view.
        Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),ImageLoaderConfig.checkUrlStyle(params)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setPlaceholderImage(drawableRes).setFailureImage(drawableRes).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build();

        ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.buildDpResizeOptions(priceWidth, height));
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).build();

        view.setHierarchy(hierarchy);
        view.setController(controller);

    }


	public static void loadFileRoundImageView(String filepath, SimpleDraweeView view, float corners, int drawableRes, int priceWidth, int height) {

		Uri uri = Uri.parse("file://" + getUrlIsNull(filepath));
		roundingParams.setCornersRadius(corners);
		roundingParams.setRoundAsCircle(false);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(roundingParams).setPlaceholderImage(drawableRes).setFailureImage(drawableRes).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
		ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.buildDpResizeOptions(priceWidth, height));
		DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).build();

		view.setHierarchy(hierarchy);
		view.setController(controller);

	}


	public static void loadFileVideoImage(String file, SimpleDraweeView view, float corners) {
		// Loads through setImageURI, so no resize options apply. The radius goes into the shared
		// roundingParams, replacing whatever a previous caller set.
		Uri thumbnailUri = Uri.parse("file://" + getUrlIsNull(file));

		roundingParams.setCornersRadius(corners);
		roundingParams.setRoundAsCircle(false);
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(roundingParams).setPlaceholderImage(R.drawable.img_product_default2).setFailureImage(R.drawable.img_product_default2).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();

		// 视频item
		view.setHierarchy(hierarchy);
		view.setImageURI(thumbnailUri);
	}


	/**
	 * Sizes the view to span the screen width less the given margins, keeping the image's aspect
	 * ratio once the final image arrives.
	 */
	public static void loadImage(final SimpleDraweeView simpleDraweeView, String imageUrl, final float allLeftRightMargin) {
		BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
			@Override
			public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
				if (imageInfo == null) {
					return;
				}

				int imgHeight = imageInfo.getHeight();
				int width = imageInfo.getWidth();
				// The margin is converted with dip2px. For example, on a 1080 width, if dip2px
				// gives 90, realWidth is 990, and a 500 x 250 image yields 250 * (990 / 500) =
				// 495.
				int realWidth = YHDXUtils.m_widthPixels  - YHDXUtils.dip2px(allLeftRightMargin);
				int realHeight = (int) (imgHeight * (realWidth * 1.0F / width));
				// The cast requires the view to sit in a LinearLayout; layout params of any other
				// type throw ClassCastException here.
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) simpleDraweeView.getLayoutParams();
				params.width = realWidth;
				params.height = realHeight;
				simpleDraweeView.setLayoutParams(params);
			}

			@Override
			public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
			    Logger.d("TAG","Intermediate image received");
			}

			@Override
			public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
			}
		};

		// No hierarchy or ImageRequest is set, so the view's existing hierarchy is used and no
		// resize options apply.
		Uri uri = Uri.parse(ImageLoaderConfig.backgroundRuleStyle(imageUrl));
		DraweeController controller = Fresco.newDraweeControllerBuilder()
				.setControllerListener(controllerListener)
				.setUri(uri)
				.build();
		simpleDraweeView.setController(controller);
	}

    /**
     * 加载分享图片自适应大小处理
     */
	public static void loadShareImage(final SimpleDraweeView simpleDraweeView, String imageUrl) {
		// Sets the view to the image's own pixel size once the final image arrives. The view must
		// sit in a RelativeLayout for the cast below.
		BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
			@Override
			public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
				if (imageInfo == null) {
					return;
				}
				int imgHeight = imageInfo.getHeight();
				int width = imageInfo.getWidth();
                // Density is only logged, never applied, so a 600 x 800 image gets 600 x 800
                // pixels on any screen.
                float density = AppContext.getApp().getResources().getDisplayMetrics().density;
				Logger.e("ImageLoder", "density=" + density);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
				params.width = width ;
				params.height =  imgHeight ;
                simpleDraweeView.setLayoutParams(params);
			}

			@Override
			public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
			    Logger.d("TAG","Intermediate image received");
			}

			@Override
			public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
			}
		};

		Uri uri = Uri.parse(ImageLoaderConfig.backgroundRuleStyle(imageUrl));
		DraweeController controller = Fresco.newDraweeControllerBuilder()
				.setControllerListener(controllerListener)
				.setUri(uri)
				.build();
		simpleDraweeView.setController(controller);
	}

	/**
	 * Fixes the width to imageWidth and lets the height follow the aspect ratio. The layout params
	 * captured before loading are changed and reapplied in the callback.
	 */
	public static void loadNetGIFDynamic(final SimpleDraweeView simpleDraweeView, String image, final int imageWidth) {
		final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
		BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
			@Override
			public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
				if (imageInfo == null) {
					return;
				}

				int imgHeight = imageInfo.getHeight();
				int width = imageInfo.getWidth();
				layoutParams.width = imageWidth;
				// layoutParams.width * imgHeight is int multiplication done before the float cast.
				// For example, imageWidth 600 and a 400 x 300 image give 180000 / 400 = 450.
				layoutParams.height = (int) ((float) (layoutParams.width * imgHeight) / (float) width);
				simpleDraweeView.setLayoutParams(layoutParams);
			}

			@Override
			public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
			    Logger.d("TAG","Intermediate image received");
			}

			@Override
			public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
			}
		};

		// Auto-plays animated images and keeps the last image on failure.
		Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyless(image));
		DraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).setRetainImageOnFailure(true).setControllerListener(controllerListener).build();
		simpleDraweeView.setController(draweeController);
	}

    //图片动态高度
	public static void loadDynamicHeight(final SimpleDraweeView simpleDraweeView, String url, final int imageWidth){
		// Sizes the view the same way as loadNetGIFDynamic, but without auto-play or
		// retain-on-failure, so an animated image is not started automatically.
		final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
		BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
			@Override
			public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
				if (imageInfo == null) {
					return;
				}

				int imgHeight = imageInfo.getHeight();
				int width = imageInfo.getWidth();
				layoutParams.width = imageWidth;
				layoutParams.height = (int) ((float) (layoutParams.width * imgHeight) / (float) width);
				simpleDraweeView.setLayoutParams(layoutParams);
			}

			@Override
			public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
				Logger.d("TAG","Intermediate image received");
			}

			@Override
			public void onFailure(String id, Throwable throwable) {
				throwable.printStackTrace();
			}
		};

		Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyless(url));
		DraweeController draweeController = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener).setUri(uri).build();
		simpleDraweeView.setController(draweeController);
	}

	/**
	 * Urls that isGif accepts take the first branch. Decoding is forced to a static image, so one
	 * frame shows even though auto-play is set. The request uses priceWidth and height directly as
	 * pixel ResizeOptions with the small-image cache. Other urls go through buildDpResizeOptions
	 * with center-crop.
	 */
	public static void loadImageAndGifClassView(String url, SimpleDraweeView view, float corners, String urlStyle, int drawableRes, int priceWidth, int height) {
		if(isGif(url)) {
			Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url), ImageLoaderConfig.checkUrlStyle(urlStyle)));
			// Tags the view with the Uri path, the key loadGif compares, so a later loadGif with
			// this Uri does nothing.
			view.setTag(uri.getPath());

			view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
			ImageDecodeOptions imageDecodeOptions = new ImageDecodeOptionsBuilder()
					.setForceStaticImage(true)  // 强制解码静态图
					.build();
			ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
					.setResizeOptions(new ResizeOptions(priceWidth, height))
					.setCacheChoice(ImageRequest.CacheChoice.SMALL)
					.setImageDecodeOptions(imageDecodeOptions)   // 设置gif解码选项
					.build();
			// Takes a builder from Fresco's supplier and sets only the request, not a Uri; the
			// request already carries the source.
			PipelineDraweeControllerBuilder draweeControllerBuilder = Fresco.getDraweeControllerBuilderSupplier().get();
			PipelineDraweeControllerBuilder builder = draweeControllerBuilder
					.setOldController(view.getController())
					.setImageRequest(request).setAutoPlayAnimations(true)
					.setRetainImageOnFailure(true);
			RoundingParams params = new RoundingParams();
			// In this branch the radius passes through dip2px, while the other branch passes
			// corners as given, so one argument gives different radii in the two branches.
			params.setCornersRadius(YHDXUtils.dip2px(corners));
			params.setRoundAsCircle(false);
			GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setRoundingParams(params).setPlaceholderImage(drawableRes).setFailureImage(drawableRes).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build();
			view.setHierarchy(hierarchy);
			view.setController(builder.build());
		} else {
			Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url), ImageLoaderConfig.checkUrlStyle(urlStyle)));
			// fromCornersRadius creates a new params object for this call, so the shared ones stay
			// untouched.
			RoundingParams params = RoundingParams.fromCornersRadius(corners);
			params.setRoundAsCircle(false);
			GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(params).setPlaceholderImage(drawableRes).setFailureImage(drawableRes).setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
			ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.buildDpResizeOptions(priceWidth, height));
			DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).build();

			view.setHierarchy(hierarchy);
			view.setController(controller);
		}

	}

	/**
	 * Urls that isGif accepts get an auto-playing controller with no ImageRequest and a dip2px
	 * radius. Other urls use FIT_XY with the dp resize options and set only a placeholder, no
	 * failure image.
	 */
	public static void loadImageAndGifView(String url, SimpleDraweeView view, float corners, String urlStyle, int drawableRes, int priceWidth, int height) {
		if(isGif(url)) {
			Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url), ImageLoaderConfig.checkUrlStyle(urlStyle)));
			view.setTag(uri.getPath());
			AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).setRetainImageOnFailure(true).build();

			RoundingParams params = new RoundingParams();
			params.setCornersRadius(YHDXUtils.dip2px(corners));
			params.setRoundAsCircle(false);
			GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(params).setPlaceholderImage(drawableRes).setFailureImage(drawableRes).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build();
			view.setHierarchy(hierarchy);
			view.setController(controller);
		} else {
			Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url), ImageLoaderConfig.checkUrlStyle(urlStyle)));
			RoundingParams params = RoundingParams.fromCornersRadius(corners);
			params.setRoundAsCircle(false);
			GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources()).setFadeDuration(100).setRoundingParams(params).setPlaceholderImage(drawableRes).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build();
			ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.buildDpResizeOptions(priceWidth, height));
			DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setImageRequest(imageRequest).setRetainImageOnFailure(true).setOldController(view.getController()).build();

			view.setHierarchy(hierarchy);
			view.setController(controller);
		}

	}

	/**
	 * Picks a url suffix by type, then sizes the view like loadDynamicHeight. An imageWidth of 0
	 * leaves the layout as it was.
	 */
	public static void loadImageOrGifByDynamicHeight(final SimpleDraweeView simpleDraweeView
			, String url
			, String staticUrlSuffix
			, String gifUrlSuffix
			, final int imageWidth){
		url = getUrlIsNull(url);
		boolean isGif = isGif(url);
		if(isGif) {
			// The suffix is appended only when it is non-empty and checkUPyunRoot accepts the url;
			// otherwise the url is used unchanged.
			String newUrl = !TextUtils.isEmpty(gifUrlSuffix) && ImageLoaderConfig.checkUPyunRoot(url) ? url + gifUrlSuffix : url;
			final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
			BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
				@Override
				public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
					if (imageInfo == null) {
						return;
					}
					if(imageWidth == 0){
						return;
					}
					int imgHeight = imageInfo.getHeight();
					int width = imageInfo.getWidth();
					layoutParams.width = imageWidth;
					layoutParams.height = (int) ((float) (layoutParams.width * imgHeight) / (float) width);
					simpleDraweeView.setLayoutParams(layoutParams);
				}

				@Override
				public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
					Logger.d("TAG","Intermediate image received");
				}

				@Override
				public void onFailure(String id, Throwable throwable) {
					throwable.printStackTrace();
				}
			};

			Uri uri = Uri.parse(newUrl);
			// GIFs auto-play and keep the last image on failure; the static branch below sets
			// neither.
			DraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).setRetainImageOnFailure(true).setControllerListener(controllerListener).build();
			simpleDraweeView.setController(draweeController);
		} else {
			// Same suffix rule as the GIF branch, using staticUrlSuffix.
			String newUrl = !TextUtils.isEmpty(staticUrlSuffix) && ImageLoaderConfig.checkUPyunRoot(url) ? url + staticUrlSuffix : url;
			final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
			BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
				@Override
				public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
					if (imageInfo == null) {
						return;
					}
					if(imageWidth == 0){
						return;
					}
					int imgHeight = imageInfo.getHeight();
					int width = imageInfo.getWidth();
					layoutParams.width = imageWidth;
					layoutParams.height = (int) ((float) (layoutParams.width * imgHeight) / (float) width);
					simpleDraweeView.setLayoutParams(layoutParams);
				}

				@Override
				public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
					Logger.d("TAG","Intermediate image received");
				}

				@Override
				public void onFailure(String id, Throwable throwable) {
					throwable.printStackTrace();
				}
			};

			Uri uri = Uri.parse(newUrl);
			DraweeController draweeController = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener).setUri(uri).build();
			simpleDraweeView.setController(draweeController);
		}

	}



	/**
	 * Looks for .gif or .GIF anywhere in the string, not only at the end, so a.gif?w=1 counts,
	 * while a mixed case such as .Gif does not match. Null or empty returns false.
	 */
	public static boolean isGif(String url) {
		if(TextUtils.isEmpty(url)) {
			return false;
		} else {
			return url.lastIndexOf(".gif")!= -1
					||url.lastIndexOf(".GIF")!= -1;
		}

	}

	/**
	 * 通过url获取 file 可能为 null
	 */
	public static File getFileFromDiskCache(String url) {
		return null;
	}

	/**
	 * 处理url链接为空的问题
	 *
	 * @param url
	 *            url
	 * @return url
	 */
	private static String getUrlIsNull(String url) {
		// Turns null into an empty string so callers can pass the result to the style helpers and
		// Uri.parse without their own null check; other values come back unchanged.
		if (url == null) {
			url = "";
		}

		return url;
	}

	public static int getscaleHeight(int width, int height){
		float f1 = (float) 1.0 * width  / width;
		return  (int) (height * f1);
	}

}
