/*
 * Exposes methods annotated for JavaScript access, letting page script publish raw data as a
 * CommonWebViewMsg, share a web link through WechatUtils, or open the main or discount screens.
 * Inputs arrive as a JSON string or not at all, and every method returns nothing, so failures are
 * not returned to the page.
 */
package com.pritefen.engine.js;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.pritefen.AppContext;
import com.pritefen.common.event.msg.CommonWebViewMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.CommonWebViewEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.discount.DiscountManagerActivity;
import com.pritefen.utils.GsonUtils;
import com.pritefen.utils.WechatUtils;

public class JsToNative {

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void handleWebViewData(final String data) {
        // Data passes through unchecked, even when null or empty, for subscribers of
        // CommonWebViewMsg to handle.
        CommonWebViewMsg msg = new CommonWebViewMsg(data);
        msg.publish();
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void shareToWechat(final String data) {
        // Empty input, a null parse result or a missing link stops the share; only a missing link
        // shows a toast.
        if (!TextUtils.isEmpty(data)) {
            CommonWebViewEntity.ShareEntity fromJson = GsonUtils.fromJson(CommonWebViewEntity.ShareEntity.class, data);
            if (fromJson != null) {
                if (TextUtils.isEmpty(fromJson.link)) {
                    ToastUtils.showToast("微信分享路径不能为空");
                } else {
                    WechatUtils.shareWeb(fromJson.title, fromJson.link, fromJson.imgUrl, fromJson.desc, false);
                }
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void shareToWechatLine(final String data) {
        if (!TextUtils.isEmpty(data)) {
            CommonWebViewEntity.ShareEntity fromJson = GsonUtils.fromJson(CommonWebViewEntity.ShareEntity.class, data);
            if (fromJson != null) {
                if (TextUtils.isEmpty(fromJson.link)) {
                    ToastUtils.showToast("微信分享路径不能为空");
                } else {
                    // Identical to shareToWechat except that the last argument to shareWeb is
                    // true.
                    WechatUtils.shareWeb(fromJson.title, fromJson.link, fromJson.imgUrl, fromJson.desc, true);
                }
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gotoHome() {
        // Starts from the application context rather than an activity.
        MainActivity.gotoActivity(AppContext.getApp(), 0);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gotoCouponList() {
        // Also started from the application context.
        DiscountManagerActivity.gotoActivity(AppContext.getApp());
    }
}
