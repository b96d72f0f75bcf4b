/*
 * Builds WeChat login, share and mini program requests and sends them through the app's IWXAPI.
 * Every entry point first checks that WeChat is installed. Web, image and mini program shares go
 * through send: on a new thread it loads a thumbnail from a URL or a local path, falls back to an
 * image resource, and shrinks it to JPEG bytes. It then posts back to the main thread to call
 * sendReq. Text shares skip the thumbnail and call sendReq directly. toCircle picks the Moments
 * scene, otherwise a friend chat.
 */
package com.pritefen.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.event.msg.WechatMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信分享与登录，经 AppContext 的 IWXAPI 发给微信。toCircle 为 true 时分享到朋友圈，否则发给好友。
 * 缩略图先在后台线程取（网址下载、本地路径直接读），取不到时用应用图标，然后回到主线程发送。
 */
public class WechatUtils {

    /** 小程序的原始 ID（gh_ 开头） */
    private static final String MINI_PROGRAM_USER_NAME = "gh_000000000000";

    /**
     * Looked up again on every call, so each request uses whatever IWXAPI the app config holds at
     * that moment.
     */
    private static IWXAPI api() {
        return AppContext.getApp().getConfig().getWXAPI();
    }

    /** 是否装了微信 */
    public static boolean isnstall() {
        return api().isWXAppInstalled();
    }

    /** 打开微信（例如去微信粘贴已复制的文案） */
    public static void getWechatApi() {
        if (!checkInstalled()) {
            return;
        }
        api().openWXApp();
    }

    /** 微信登录授权，授权码由微信回调给应用（wxapi.WXEntryActivity）；没装微信时按取消授权回给登录、绑定页 */
    public static void login() {
        // Without WeChat, a WechatMsg with null is published instead of a request, so the waiting
        // login or bind screen still gets an answer.
        if (!checkInstalled()) {
            new WechatMsg(null).publish();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state carries the current time in milliseconds after the "login_" prefix, so each
        // request has a different state.
        req.state = "login_" + System.currentTimeMillis();
        api().sendReq(req);
    }

    /** 商品分享标题：有口号时为 "【口号】标题" */
    public static String builderProdutTitle(String title, String slogan) {
        // Example: title "Tea" and slogan "Hot" give "【Hot】Tea". An empty or null slogan leaves
        // only the title.
        return TextUtils.isEmpty(slogan) ? StringUtils.getString(title) : "【" + slogan + "】" + StringUtils.getString(title);
    }

    /** 商品分享描述："已有 N 人购买"，有口号时接在后面 */
    public static String builderProduContent(String buyerTotal, String slogan) {
        // Example: an empty buyerTotal and slogan "Hot" give "已有0人购买，Hot".
        String content = "已有" + (TextUtils.isEmpty(buyerTotal) ? "0" : buyerTotal) + "人购买";
        return TextUtils.isEmpty(slogan) ? content : content + "，" + slogan;
    }

    /** 分享网页，缩略图取自 imageUrl */
    public static void shareWeb(String title, String url, String imageUrl, String description, boolean toCircle) {
        shareWebs(title, url, imageUrl, description, toCircle, R.mipmap.ic_launcher);
    }

    /** 分享网页，imageUrl 为空或取不到时用图片资源 thumbRes 作缩略图 */
    public static void shareWebs(String title, String url, String imageUrl, String description, boolean toCircle, int thumbRes) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        send(webpage, title, description, imageUrl, thumbRes, toCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession, false);
    }

    /** 分享本地图片 imagePath */
    public static void shareImage(String imagePath, boolean toCircle) {
        WXImageObject image = new WXImageObject();
        image.setImagePath(imagePath);
        // The image path serves as both the shared image and the thumbnail source. If it cannot be
        // decoded, the app icon is used.
        send(image, null, null, imagePath, R.mipmap.ic_launcher, toCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession, false);
    }

    /** 分享文字 */
    public static void shareText(String text, boolean toCircle) {
        if (!checkInstalled()) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = text;
        // Text has no thumbnail, so it is sent at once on the calling thread, with a "text"
        // transaction prefix.
        sendReq(msg, toCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession, "text");
    }

    /**
     * 分享小程序页面 path（小程序只能发给好友，toCircle 不起作用）。旧版微信打不开小程序时显示网页版。
     */
    public static void shareMiniProgram(String title, String path, String description, String imageUrl, boolean toCircle) {
        WXMiniProgramObject mini = new WXMiniProgramObject();
        // The mini program card always goes to a friend chat, and the toCircle argument is
        // ignored.
        mini.webpageUrl = Constants.HTTP_CONNETION_NOT_APP;
        mini.userName = MINI_PROGRAM_USER_NAME;
        mini.path = path;
        send(mini, title, description, imageUrl, R.mipmap.ic_launcher, SendMessageToWX.Req.WXSceneSession, true);
    }

    /** 分享商品详情小程序卡片，卡片图为本地生成的海报 imagePath */
    public static void shareMiniProgramForProductDetails(String title, String path, String description, String imagePath, boolean toCircle) {
        // A local poster path works here because loadBitmap reads any value that is not http(s) as
        // a file path.
        shareMiniProgram(title, path, description, imagePath, toCircle);
    }

    private static boolean checkInstalled() {
        if (isnstall()) {
            return true;
        }
        ToastUtils.showToast("请先安装微信");
        return false;
    }

    private static void send(final WXMediaMessage.IMediaObject object, final String title, final String description,
                             final String thumb, final int thumbRes, final int scene, final boolean miniProgram) {
        // The install check and its toast run on the calling thread, before any background thread
        // starts.
        if (!checkInstalled()) {
            return;
        }
        // A new thread is started for each share, because loadBitmap may block on a network
        // download.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = loadBitmap(thumb);
                if (bitmap == null) {
                    // The resource fallback can itself return null. In that case the message is
                    // sent without thumbData.
                    bitmap = BitmapFactory.decodeResource(AppContext.getApp().getResources(), thumbRes);
                }
                final WXMediaMessage msg = new WXMediaMessage(object);
                msg.title = title;
                msg.description = description;
                if (bitmap != null) {
                    // 缩略图上限：小程序 128KB，其他 32KB
                    msg.thumbData = thumbData(bitmap, miniProgram ? 500 : 150, miniProgram ? 128 * 1024 : 32 * 1024);
                }
                // The request is built off the main thread but sent from the main thread.
                UIHandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        sendReq(msg, scene, miniProgram ? "miniProgram" : "share");
                    }
                });
            }
        }).start();
    }

    private static void sendReq(WXMediaMessage msg, int scene, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type prefix followed by the current milliseconds, for example
        // "share" plus the time.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api().sendReq(req);
    }

    /** 网址下载、本地路径直接读；取不到为 null */
    private static Bitmap loadBitmap(String pathOrUrl) {
        if (TextUtils.isEmpty(pathOrUrl)) {
            return null;
        }
        try {
            if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
                // The download is synchronous on the calling thread, with a new OkHttpClient for
                // each call.
                Response response = new OkHttpClient().newCall(new Request.Builder().url(pathOrUrl).build()).execute();
                try {
                    byte[] bytes = response.body().bytes();
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } finally {
                    // The response is closed in finally, so it is released even when decoding
                    // fails. A failed decode returns null, and any exception is logged and also
                    // yields null.
                    response.close();
                }
            }
            return BitmapFactory.decodeFile(pathOrUrl.startsWith("file://") ? pathOrUrl.substring(7) : pathOrUrl);
        } catch (Exception e) {
            Logger.exception(e);
            return null;
        }
    }

    /** 缩到长边不超过 maxSide 像素，JPEG 压到 maxBytes 以内 */
    private static byte[] thumbData(Bitmap bitmap, int maxSide, int maxBytes) {
        // The scale never goes above 1, so small images are not enlarged. Example: a 1000×600
        // image with maxSide 150 gives a scale of 0.15, so the thumbnail is 150×90.
        float scale = Math.min(1f, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // At least 1 px per side, because a very thin image could otherwise round a side down to
        // 0.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        // Quality starts at 90 and drops by 10 after each try. The last try is at quality 20. If
        // that output is still over maxBytes, it is returned as it is.
        do {
            out.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > maxBytes && quality > 10);
        return out.toByteArray();
    }
}
