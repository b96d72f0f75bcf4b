/*
 * Builds image URLs and Fresco decode sizes for the app's screens. Each named style method passes
 * a URL to fw, which hands bannerWidthStyle a scale-to-width suffix. bannerWidthStyle strips any
 * suffix already on a hosted URL with unification before appending the new one, so a URL restyled
 * twice carries only the last style. The ResizeOptions factories go with builderImageRerequst to
 * build a Fresco request that is decoded no larger than that size, which the downsampling switched
 * on in getImagePipelineConfig supports.
 */
package com.pritefen.common.imageloader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pritefen.AppContext;
import com.pritefen.toast.util.DisplayUtil;

/**
 * Image URL styles and decode sizes. Pictures on the Upyun image host are fetched in a size that
 * fits their use by appending an Upyun style ("!/fw/<width>" scales to that width); any other
 * URL is used as it is. Decode sizes bound the memory Fresco spends on a picture.
 */
public class ImageLoaderConfig {

    private static final String UPYUN_ROOT = "https://imgcdn.shop.example";

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        // Downsampling lets Fresco apply the ResizeOptions built below while it decodes, instead
        // of decoding at full size first.
        return ImagePipelineConfig.newBuilder(context).setDownsampleEnabled(true).build();
    }

    /**
     * A prefix test only, so any path or query after the root is accepted; a null URL gives false,
     * so every style method returns a null URL unchanged.
     */
    public static boolean checkUPyunRoot(String url) {
        return url != null && url.startsWith(UPYUN_ROOT);
    }

    /**
     * The style itself when params is an Upyun style (starts with "!"), else "".
     */
    public static String checkUrlStyle(String params) {
        return params != null && params.startsWith("!") ? params : "";
    }

    /**
     * The original picture: an Upyun URL without its style.
     */
    public static String unification(String url) {
        // Only hosted URLs are searched, and the first '!' marks the start of the style; for
        // example "<root>/a.jpg!/fw/120" is cut to "<root>/a.jpg", and a URL without '!' (indexOf
        // -1) is returned whole.
        int style = checkUPyunRoot(url) ? url.indexOf('!') : -1;
        return style > 0 ? url.substring(0, style) : url;
    }

    public static String bannerWidthStyle(String url, String style) {
        // An empty or null style leaves the URL untouched, keeping any style it had; otherwise the
        // old style is replaced, so "<root>/a.jpg!watermark" with "!/fw/360" becomes
        // "<root>/a.jpg!/fw/360".
        return checkUPyunRoot(url) && !TextUtils.isEmpty(style) ? unification(url) + style : url;
    }

    /**
     * The width is in pixels; for example fw(url, 360) on "<root>/p.png" gives
     * "<root>/p.png!/fw/360", and a URL from another host comes back as given.
     */
    private static String fw(String url, int width) {
        return bannerWidthStyle(url, "!/fw/" + width);
    }

    /**
     * The original picture with the app's watermark (the space's "watermark" style).
     */
    public static String originalWatermark(String url) {
        return bannerWidthStyle(url, "!watermark");
    }

    /**
     * Gives the same result as originalWatermark, because bannerWidthStyle strips an existing
     * style itself.
     */
    public static String originalWatermarkUnification(String url) {
        return originalWatermark(unification(url));
    }

    /**
     * Methods that share a width return identical URLs; the widths used are 120, 240, 360, 480,
     * 750 and 1080.
     */
    public static String avatarStyle(String url) {
        return fw(url, 120);
    }

    public static String counselorStyle(String url) {
        return fw(url, 120);
    }

    public static String seekYHDXStyle(String url) {
        return fw(url, 120);
    }

    public static String squareStyle(String url) {
        return fw(url, 240);
    }

    public static String orderImgStyle(String url) {
        return fw(url, 240);
    }

    public static String gridStyle(String url) {
        return fw(url, 360);
    }

    public static String productStyle(String url) {
        return fw(url, 360);
    }

    public static String orderShareStyle(String url) {
        return fw(url, 480);
    }

    public static String previewStyle(String url) {
        return fw(url, 480);
    }

    public static String videoStyle(String url) {
        return fw(url, 480);
    }

    public static String qrcodeStyle(String url) {
        return fw(url, 480);
    }

    public static String conferenceStyle(String url) {
        return fw(url, 480);
    }

    public static String conferencePreviewStyle(String url) {
        return fw(url, 480);
    }

    public static String loadCarouselItemStyle(String url) {
        return fw(url, 750);
    }

    public static String loadCarouselItemStyless(String url) {
        return fw(url, 750);
    }

    public static String heaerStyle(String url) {
        return fw(url, 750);
    }

    public static String bannerStyle(String url) {
        return fw(url, 1080);
    }

    public static String allWidthStyle(String url) {
        return fw(url, 1080);
    }

    public static String backgroundStyle(String url) {
        return fw(url, 1080);
    }

    public static String backgroundRuleStyle(String url) {
        return fw(url, 1080);
    }

    /**
     * Fresco decodes the picture at uri no larger than options, for example 360 by 360 with
     * builderGridItemResizeOptions.
     */
    public static ImageRequest builderImageRerequst(Uri uri, ResizeOptions options) {
        return ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(options).build();
    }

    public static ResizeOptions builderResizeOptions(int width, int height) {
        return new ResizeOptions(width, height);
    }

    /**
     * Both sides go through DisplayUtil.dip2px with the application context, so no Activity is
     * needed to build these options.
     */
    public static ResizeOptions buildDpResizeOptions(int widthDp, int heightDp) {
        Context context = AppContext.getApp();
        return builderResizeOptions(DisplayUtil.dip2px(context, widthDp), DisplayUtil.dip2px(context, heightDp));
    }

    /**
     * These sizes are raw pixels, not dp, and use the same widths as the URL styles above.
     */
    public static ResizeOptions builderAvatarRequest() {
        return builderResizeOptions(120, 120);
    }

    public static ResizeOptions builderCounselorRequest() {
        return builderResizeOptions(120, 120);
    }

    public static ResizeOptions builderHaoDongXiRequest() {
        return builderResizeOptions(240, 240);
    }

    public static ResizeOptions builderSquareRequest() {
        return builderResizeOptions(240, 240);
    }

    public static ResizeOptions builderGridItemResizeOptions() {
        return builderResizeOptions(360, 360);
    }

    public static ResizeOptions builderProductItemResizeOptions() {
        return builderResizeOptions(360, 360);
    }

    public static ResizeOptions builderSingleGridRequest() {
        return builderResizeOptions(360, 360);
    }

    public static ResizeOptions builderQrcodeRequest() {
        return builderResizeOptions(480, 480);
    }

    public static ResizeOptions builderVideoRequest() {
        // 480 by 270 is a 16:9 box at the width of videoStyle.
        return builderResizeOptions(480, 270);
    }

    public static ResizeOptions conferenceRequest() {
        return builderResizeOptions(480, 270);
    }

    public static ResizeOptions builderBannerResizeOptions() {
        // 1080 by 540 is a 2:1 box at the width of bannerStyle.
        return builderResizeOptions(1080, 540);
    }
}
