/*
 * Bridges a WebView page and native code in both directions. Page script calls jsCall with a
 * query-style string, and sellerindex parses a user id and a code from it to open a seller's
 * profile screen or switch the main screen to its Profile tab. Native results go back as
 * javascript: strings that call AppBridge.nativeResponse with the callback id, or
 * AppBridge.nativeCall with a fixed id. Each outgoing call ends in runUILoadUrl, which runs the
 * script on the UI thread and does nothing until setWebView has supplied a WebView.
 */
package com.pritefen.engine.js;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.BottomMainMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.engine.SeekServiceEngine;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.seek.SeekFriendUserInfoActivity;
import com.pritefen.utils.UIHandlerUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * JS逻辑的处理类。
 *
 */

public class WebJs {

    /**
     * Codes matched against the text after code= in sellerindex: 1001 and 1003 both open a
     * seller's profile page, and 1002 switches to the own Profile tab.
     */
    public static final String MY_USERINFO = "1002";
    public static final String SEEK_USERINFO = "1001";
    public static final String USER_CALL = "1003";

    private final String TAG = getClass().getSimpleName();

    public final List<WebOperation> catActions = Arrays.asList(WebOperation.SHARE, WebOperation.VERIFY);
    private WebView mWebView;

    public void setWebView(WebView mWebViews) {
        this.mWebView = mWebViews;
    }

    /**
     * Set while sellerindex handles a request, so a call arriving meanwhile returns at once and is
     * dropped. It is cleared on both the normal and the exception path, so a parse failure does
     * not block later calls.
     */
    private boolean optioning;

    /**
     * Entry point for page script through the injected bridge object; empty input and the literal
     * text null are ignored before parsing.
     */
    @JavascriptInterface
    public void jsCall(String data) {
        if (!TextUtils.isEmpty(data) && !TextUtils.equals("null", data)) {
            sellerindex(data);
        }
    }

    /**
     * @param data 拼接的参数
     */
    public void sellerindex(String data) {

        Logger.i(TAG, hashCode() + "=" + data);
        try {
            if (optioning) return;
            optioning = true;

            // userid is the text between the first '=' and the first '&', and stype is everything
            // after "code=". For "userid=42&code=1001" this gives "42" and "1001". With no '&', or
            // a '&' before the first '=', substring throws and the catch block clears the flag.
            String userid = data.substring(data.indexOf("=") + 1, data.indexOf("&"));
            String stype = data.substring(data.indexOf("code=") + 5);
            Logger.i(TAG, "code=" + stype + ",userid=" + userid);
            //进入个人主页
            if (TextUtils.equals(SEEK_USERINFO, stype)) {

                // If no seller entity comes back for this id, nothing is opened.
                RespSellerListsEntity.SellerEntity sellerEntity = SeekServiceEngine.getInstante().getSellerEntity(userid);
                if (sellerEntity != null)
                    SeekFriendUserInfoActivity.gotoTaskActivity(sellerEntity);

            } else if (TextUtils.equals(MY_USERINFO, stype)) {//回到我的主页
                // Publishes a bottom-menu message asking the main screen to select its Profile
                // tab; the parsed id is not used.
                new BottomMainMsg(MainActivity.MainMenu.Profile).publish();

            } else if (TextUtils.equals(USER_CALL, stype)) {
                RespSellerListsEntity.SellerEntity sellerEntity = SeekServiceEngine.getInstante().getSellerEntity(userid);
                if (sellerEntity != null)
                    SeekFriendUserInfoActivity.gotoTaskActivity(sellerEntity);
            }
            optioning = false;
        } catch (Exception e) {
            optioning = false;
            e.printStackTrace();
        }

    }

    private String mCallbackId;

    /**
     * Callback id used in every nativeResponse script; "0" is returned while no id is set or it is
     * empty.
     */
    public String getCallbackId() {
        return TextUtils.isEmpty(mCallbackId) ? "0" : mCallbackId;
    }

    private void goTo(String jsData) {
        try {
            JSONObject data = new JSONObject(jsData);
            data.optString("page");
            String back = data.optString("back");
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (TextUtils.equals(back, "1")) {
                intent.putExtra("backHome", true);
            } else if (TextUtils.equals(back, "0")) {
                intent.putExtra("backHome", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns backslashes, slashes, quotes and CR/LF into escape sequences so the scan result can
     * sit inside the quoted result value, which itself sits inside a double-quoted JavaScript
     * string. Backslashes are handled first so the ones added by later steps are not doubled
     * again. The replacements carry extra backslashes because replaceAll treats backslash as
     * special in the replacement text.
     */
    private String escapeString(String escapedTxt) {

        return escapedTxt.replaceAll("\\\\", "\\\\\\\\\\\\\\\\")
                .replaceAll("\\/", "\\\\/")
                .replaceAll("\\'", "\\\\\\\\x27")
                .replaceAll("\\\"", "\\\\\\\\x22")
                .replaceAll("\\\n", "\\\\\\\\n")
                .replaceAll("\\\r", "\\\\\\\\r");

    }

    private String getEnv() {
        Map map = new HashMap();
        map.put("equipmentNo", SharedPreferencesUtils.getParam("deviceUUID", "").toString());
        map.put("lat", SharedPreferencesUtils.getParam("Latitude", "").toString());
        map.put("lon", SharedPreferencesUtils.getParam("Longitude", "").toString());
        return new Gson().toJson(map);
    }

    /**
     * First argument of the nativeCall scripts sent by reload and backButton; nothing in this
     * class changes it.
     */
    private static int JSNATIVE_INTURN = 0;

    /**
     * 返回web刷新
     */
    public void reload() {
        // Asks the page to refresh itself through nativeCall with "refresh" instead of reloading
        // the WebView natively.
        if (mWebView != null) {
            runUILoadUrl(new StringBuffer("javascript:AppBridge.nativeCall('").append(JSNATIVE_INTURN).append("','")
                    .append("refresh").append("');").toString());
        }
    }

    /**
     * 在UI线程执行js代码，evaluateJavascript失败时改用loadUrl
     */
    public void runUILoadUrl(final String jsCode) {
        // WebView calls must run on the UI thread, hence the post. On API 19 and above
        // evaluateJavascript is tried first and its result goes to valueCallback. If it throws, or
        // on older versions, the same text is loaded as a javascript: URL. The WebView is checked
        // inside the Runnable because setWebView may change it before the post runs.
        UIHandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        try {
                            mWebView.evaluateJavascript(jsCode, valueCallback);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        mWebView.loadUrl(jsCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    /**
     * Handles whatever value the evaluated script returns the same way as a page request, passing
     * it to sellerindex. Empty values and the text null, which evaluateJavascript reports for
     * scripts that produce no value, are skipped.
     */
    ValueCallback<String> valueCallback = new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String data) {
            if (!TextUtils.isEmpty(data) && !TextUtils.equals("null", data)) {
                sellerindex(data);
            }
        }
    };

    /**
     * 支付结果回调给web
     */
    public void jsResponse(boolean ret, String payType) {

        // Payload fields are written as unquoted key: value pairs. For ret=true, payType "1" and
        // no callback id, the script is
        // AppBridge.nativeResponse('0',"{success:true,payType:'1'}"). This method has no WebView
        // check of its own and relies on runUILoadUrl for it.
        HashMap hashMap = new HashMap();
        hashMap.put("payType", payType);
        Logger.i(TAG, "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:false,payType:'1'}\");");
        StringBuilder stringBuilder = new StringBuilder().append("success:").append(ret);
        for (Object obj : hashMap.keySet()) {
            stringBuilder.append(",").append(obj).append(":'").append(hashMap.get(obj)).append("'");
        }
        Logger.i(TAG, "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{" + stringBuilder.toString() + "}\");");

        runUILoadUrl("javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{" + stringBuilder.toString() + "}\");");

    }

    /**
     * Maps the share platform to the name sent to the page: WEIXIN to wxsession, WEIXIN_CIRCLE to
     * wxtimeline, QZONE to qzone, and anything else, null included, to sina.
     */
    public void jsShareResponse(String platform, boolean ret) {
        if (mWebView != null) {
            String res;
            if (TextUtils.equals(platform, "WEIXIN")) {
                res = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + ret + ",platformName:'wxsession'}\");";
            } else if (TextUtils.equals(platform, "WEIXIN_CIRCLE")) {
                res = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + ret + ",platformName:'wxtimeline'}\");";
            } else if (TextUtils.equals(platform, "QZONE")) {
                res = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + ret + ",platformName:'qzone'}\");";
            } else {
                res = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + ret + ",platformName:'sina'}\");";
            }
            runUILoadUrl(res);
        }
    }


    public void jsSelectAdr(String addr_id, String dealer_id, boolean ret) {

        if (mWebView != null) {
            // Empty or null ids are sent as -1 and inserted without quotes. With addr_id "7" and
            // no dealer id, the payload reads {success:true,pickup_dealer_id:-1,addrid:7}.
            String ret_addr_id = TextUtils.isEmpty(addr_id) ? "-1" : addr_id;
            String ret_dealer_id = TextUtils.isEmpty(dealer_id) ? "-1" : dealer_id;
            String res = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + ret + ",pickup_dealer_id:" + ret_dealer_id + ",addrid:" + ret_addr_id + "}\");";
            runUILoadUrl(res);
        }

    }


    //返回自然事件
    public void backButton(String type) {
        // The caller's type string is inserted as-is between single quotes, after the fixed id.
        if (mWebView != null) {
            runUILoadUrl(new StringBuffer("javascript:AppBridge.nativeCall('").append(JSNATIVE_INTURN).append("','")
                    .append(type).append("');").toString());
        }
    }


    //扫码结果
    public void scanQRCodeResponse(boolean success, String url) {
        if (mWebView != null) {
            // String.valueOf turns a null url into the text null, so escapeString never receives
            // null.
            String res = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + success + ",result:'" + escapeString(String.valueOf(url)) + "'}\");";
            runUILoadUrl(res);
        }
    }


    //copy
    public void copyResponse(boolean success) {
        if (mWebView != null) {
            // Only the success flag is sent, under the current callback id.
            String res = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + success + "}\");";
            runUILoadUrl(res);
        }
    }

    /**
     * 操作类型
     */
    public enum WebOperation {
        /**
         * 无效
         */
        ILLEGAL(null),

        /**
         * 分享
         */
        SHARE("share"),

        VERIFY("verify"),

        GOBACK("goBack"),

        /**
         * url转码加密
         */
        URL_ENCRYPT("urlEncrypt");

        /**
         * Lookup table built from all constants, keyed by each one's method string through getKey,
         * with ILLEGAL passed as the fallback constant.
         */
        public static EnumDigest<WebOperation, String> DIGEST =
                new EnumDigest<WebOperation, String>(WebOperation.values(), ILLEGAL) {
                    @Override
                    protected String getKey(WebOperation e) {
                        return e.method;
                    }
                };

        /**
         * Name the page uses for this operation; it is null only for ILLEGAL.
         */
        public final String method;

        private WebOperation(final String method) {
            this.method = method;
        }
    }

    /**
     * 用于记录JS的类型 JS_CALL代表调用js代码， JS_RETURN代表js调用本地代码
     */
    public enum JsType {
        JS_CALL,
        JS_RETURN
    }


    /**
     * Event posted on EventHub's UI channel to report a web operation's outcome; the constructor
     * only copies its five arguments into the public fields.
     */
    public static class OnWebJsCallbackMsg extends EventHub.UI.Msg {
        /**
         * 动作
         */
        public WebOperation webOperation;
        /**
         * 是否成功
         */
        public boolean isSuccess;
        /**
         * 结果，成功时的内容
         */
        public String result;
        /**
         * 失败时的错误消息
         */
        public String jsErrorMsg;
        /**
         * JS的类型
         */
        public JsType jsType;

        public OnWebJsCallbackMsg(WebOperation webOperation, boolean isSuccess, String result, String jsErrorMsg, JsType jsType) {
            this.webOperation = webOperation;
            this.isSuccess = isSuccess;
            this.result = result;
            this.jsErrorMsg = jsErrorMsg;
            this.jsType = jsType;
        }
    }
}
