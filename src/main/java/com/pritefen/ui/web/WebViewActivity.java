/*
 * Hosts a WebView page whose URL and title arrive as intent extras, and sends every link the page
 * tries to open through judgeUrl instead of letting the WebView navigate by itself. initView
 * builds the view, reads the extras, configures settings and clients, and ends by calling loadUrl.
 * onNewIntent re-reads the extras and reloads in the same instance. Custom-scheme and app links
 * are dispatched to native screens, dialogs, event-bus messages or coupon requests on the
 * presenter, whose results return through the WebViewContract.View callbacks. Two event-bus
 * subscribers supply storage-permission results for the APK download path and WeChat share data
 * for the invite-sharing links.
 */
package com.pritefen.ui.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.EditslogonMsg;
import com.pritefen.common.event.msg.InviteSelectorMsg;
import com.pritefen.common.event.msg.InviteWeChatDataMsg;
import com.pritefen.common.event.msg.RequestPermissionsMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.InviteWeChatEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.js.WebJs;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.ui.message.MessageCenterUtils;
import com.pritefen.ui.mypage.CounselorActivity;
import com.pritefen.ui.product.GalleryActivity;
import com.pritefen.ui.rights.InviteSelectorActivity;
import com.pritefen.ui.withdrawdeposit.WithdrawManagerActivity;
import com.pritefen.upgrade.UpgradeApk;
import com.pritefen.upgrade.UpgradeDialog;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.SubscriptionDialog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends BaseActivity implements WebViewContract.View {
    private static final String TAG = WebViewActivity.class.getSimpleName();

    private LinearLayout mWebveiwLay;
    private ProgressWebView mWebView;
    public String mUrl;
    public String mTitle;
    /**
     * Exposed to pages as the AndroidBridge JS object, and also called directly by judgeUrl for
     * the sellerindex link.
     */
    private final WebJs mWebJs = new WebJs();
    private WebViewContract.Presenter presenter;
    /**
     * Reused single-element list that openImage fills with the tapped image before handing it to
     * GalleryActivity.
     */
    private List<String> mImgUrlList = new ArrayList<>();
    /**
     * Created on the first qualifying APK download and holding that download's URL, which
     * startVersionUpdate passes to the update dialog.
     */
    private UpgradeApk upgradeApk;
    /**
     * Both columnType and figureid are only forwarded to MessageCenterUtils.dealMessagePlatform
     * for merchant links.
     */
    private String columnType;
    /**
     * Kept so that contextView can return this activity to the presenter.
     */
    private Activity act;
    private String figureid;
    /**
     * Stays null until weChatDataMsg delivers the reply to the share-data request made in
     * initView; until then the invite share links only show a toast.
     */
    private RespinvteShareJsAppEntity.Data shareData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and act are set before super.onCreate, so both are already in place
        // while the base class's onCreate runs.
        setContentView(R.layout.activity_webview);
        act = this;
        super.onCreate(savedInstanceState);
    }

    /**
     * Subscribed as soon as the field is initialised and released by EventHub.deactivate(this) in
     * onDestroy; it starts the pending APK update only when the storage permission result is a
     * grant.
     */
    private EventHub.Subscriber<RequestPermissionsMsg> requestPermissionsMsgSubscriber = new EventHub.Subscriber<RequestPermissionsMsg>() {
        @Override
        public void onPublish(RequestPermissionsMsg msg) {
            try {
                if (msg.request && msg.permission.equals("external_storage")) {
                    //用于权限
                    startVersionUpdate();
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();
    /**
     * Each published message overwrites the stored share data, so the latest reply wins.
     */
    private EventHub.Subscriber<InviteWeChatDataMsg> weChatDataMsg = new EventHub.Subscriber<InviteWeChatDataMsg>() {
        @Override
        public void onPublish(InviteWeChatDataMsg msg) {
            try {
                shareData = msg.shareData;

            } catch (Exception e) {
                Logger.exception(e);
            }

        }
    }.subsribe();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent matters because onResume reads the title from getIntent(); without
        // it, the old title would come back on resume.
        setIntent(intent);
        mTitle = getIntent().getStringExtra("key_webview_title");
        mUrl = getIntent().getStringExtra("key_webview_url");
        // columnType keeps its previous value when the new intent lacks the extra, and figureid is
        // not re-read here at all.
        if (getIntent().hasExtra("columnType"))
            columnType = getIntent().getStringExtra("columnType");
        // Reloads in the same WebView, so the old pages stay in its back history.
        loadUrl();
    }

    @Override
    protected void initView() {
        super.initView();
        mWebveiwLay = (LinearLayout) this.findViewById(R.id.webveiw_lay);
        // The WebView is built in code with the application context and added to the layout by
        // hand, which is why onDestroy removes it from mWebveiwLay before destroying it.
        mWebView = new ProgressWebView(AppContext.getApp());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebveiwLay.addView(mWebView);
        mTitle = getIntent().getStringExtra("key_webview_title");
        mUrl = getIntent().getStringExtra("key_webview_url");
        if (getIntent().hasExtra("columnType"))
        columnType = getIntent().getStringExtra("columnType");
        if (getIntent().hasExtra("figureid"))
        figureid = getIntent().getStringExtra("figureid");
        // For these two titles the header is left alone, because the WebViewClient and
        // WebChromeClient later fill it from the page's own title.
        if (!"from平台公告".equals(mTitle) && !"会员管理".equals(mTitle)) {
            mHeadView.setTitle(mTitle);
        }
        // Only the help page gets a right-hand button that opens the counselor screen; it needs
        // cached user info and otherwise shows a failure toast.
        if (TextUtils.equals(mTitle, YHDXUtils.getResString(R.string.mypage_help))) {
            mHeadView.getRightButton().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mHeadView.getRightButton().setTextColor(getResources().getColor(R.color.color_333333));
            mHeadView.setRightBtnVisibility(View.VISIBLE);
            mHeadView.setRightBtnText("我的顾问");
            mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPageEntity myPageEntity = LoginEngine.getUserInfo();
                    if (myPageEntity != null) {
                        CounselorActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), myPageEntity);
                    } else {
                        BusinessUtils.optionFailToast("网络异常，请重试");
                    }
                }
            });
        }
        // The header's back button and the hardware back key both go through back(), so both walk
        // the page history first.
        mHeadView.getLeftBtn().setOnClickListener(view -> back());
        Logger.e(TAG, "title=" + mTitle + ",url=" + mUrl);
        // initSetting already starts the first load, so the presenter is created only after
        // loading has begun; getCouponReq tolerates a null presenter.
        initSetting();
        presenter = new WebViewPresenter(this);
        // The reply to this request arrives asynchronously through weChatDataMsg.
        InviteWeChatEngine.getInstance().getWeChatShareData(8);
    }

    /**
     * Steps back through WebView history while any exists and finishes the activity only when none
     * is left.
     */
    private void back() {
        hideKeyboard();
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSetting() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages are always fetched from the network, while DOM storage and the database keep the
        // page's local storage between loads.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAppCachePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");
        //支持本地缓存，LocalStorage
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDatabasePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");
        webSetting.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, mixed HTTP content inside HTTPS pages is allowed in compatibility
            // mode.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Pages get two JS objects: AndroidBridge backed by WebJs, and imageListener whose
        // openImage opens the gallery.
        mWebView.addJavascriptInterface(mWebJs, "AndroidBridge");
        mWebJs.setWebView(mWebView);
        //把android的方法传递给JavaScript
        mWebView.addJavascriptInterface(new JavascriptInterface(this), "imageListener"); // 映射到js的imageListener对象
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads return true after judgeUrl, so the WebView never follows a link
                // by itself; any page that should open in place must be loaded explicitly by
                // judgeUrl.
                judgeUrl(view, url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    judgeUrl(view, url);
                }
                //自己处理
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the page body is blanked instead of showing the WebView's error
                // page.
                view.loadUrl("javascript:document.body.innerHTML=\"\"");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // For announcement pages the header takes the document title, unless the WebView
                // reports the URL itself as the title.
                if ("from平台公告".equals(mTitle)) {
                    String title = view.getTitle();
                    if (!url.equals(title)) {
                        mHeadView.setTitle(StringUtils.getString(title));
                    }
                }
                // The certificate-info page gets image tap handlers after every finished load.
                if ("证照信息".equals(mTitle)) {
                    addImageClickListener();
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The received title replaces the header text unless it is empty or equals one
                // fixed default title string.
                if (("会员管理".equals(mTitle) || "from平台公告".equals(mTitle)) && !TextUtils.isEmpty(title) && !TextUtils.equals("有好东西", title)) {
                    mHeadView.setTitle(StringUtils.getString(title));
                }
            }
        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Logger.e(TAG, "url::" + url);
                // Only files ending in yhdx.apk and served from an app URL start an update;
                // without storage permission a toast is shown, and a later grant message reaches
                // startVersionUpdate through requestPermissionsMsgSubscriber.
                if (url.endsWith("yhdx.apk") && MessageCenterUtils.judgeAppUrl(url)) { //只安装 App 自己地址上的更新包
                    if (null == upgradeApk) upgradeApk = new UpgradeApk();
                    upgradeApk.url = url;
                    if (checkScrdStorage()) {
                        startVersionUpdate();
                    } else {
                        ToastUtils.showToast("请打开存储卡读写权限后再更新");
                    }
                }
            }
        });

        loadUrl();
    }

    /**
     * 向js注入一个点击模块
     */
    @android.webkit.JavascriptInterface
    public void addImageClickListener() {
        //这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，功能是在用户点击图片的时候调用自定义的JavascriptInterface的openImage方法并传递参数(图片src)
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()" +
                "      {" +
                "          window.imageListener.openImage(this.src);" +
                "      }  " +
                "}" +
                "})()");
    }

    /**
     * Hands the stored upgradeApk, with the URL from the last qualifying download, to the update
     * dialog's service.
     */
    private void startVersionUpdate() {
        new UpgradeDialog(this, false, false).startUpdateService(upgradeApk);
    }

    /**
     * Shows the loading dialog first and then tries the branches in order, so the first substring
     * match wins. Each branch hides the dialog except the coupon ones, which leave it up for the
     * presenter's request; any exception hides it in the catch. Because shouldOverrideUrlLoading
     * has already returned true, a URL that no branch loads is simply dropped.
     */
    private void judgeUrl(WebView view, String url) {
        String back;
        if (!TextUtils.isEmpty(url)) {
            try {
                getLoadingDialog().show();
                Logger.e("webjs", "url");
                if (url.indexOf("yhdx://") != -1) {
                    int start = url.indexOf("//");
                    int end = url.indexOf("#");
                    back = "";
                    if (end != -1) {
                        back = url.substring((start + 2), end);
                    }
                    if (TextUtils.equals("sellerindex", back)) {
                        //跳转商家页面
                        mWebJs.sellerindex(url);
                    } else if (!TextUtils.isEmpty(url) && url.indexOf("tel:") != -1) {
                        try {
                            Intent it = new Intent(Intent.ACTION_DIAL);
                            // Dials the number taken from "tel:" onwards, so any prefix such as
                            // the custom scheme is cut off before parsing.
                            it.setData(Uri.parse(url.substring(url.indexOf("tel:"))));
                            startActivity(it);     //调用系统的拨号服务。
                        } catch (Exception e) {
                            Logger.exception(e);
                        }
                    } else  if (url.indexOf("subscribeaction") != -1) { //打印机订阅
                        // An occurrence of "code=0" anywhere means success and shows an
                        // empty-message dialog; otherwise everything after "msg=" is URL-decoded
                        // and shown.
                        if (url.indexOf("code=0") != -1) {
                            new SubscriptionDialog(this, "").showDialog();
                        } else if (url.indexOf("msg=") != -1) {
                            //URL解码
                            String unicodeMsg = url.substring(url.indexOf("msg=") + 4);
                            String msg = URLDecoder.decode(unicodeMsg);
                            new SubscriptionDialog(this, msg).showDialog();
                        }
                    } else if (url.indexOf("editslogon") != -1) {
                        url.indexOf("#");
                        // Success publishes EditslogonMsg(true) to subscribers; a failure only
                        // toasts the decoded message.
                        if (url.indexOf("code=0") != -1) {
                            new EditslogonMsg(true).publish();
                        } else if (url.indexOf("msg=") != -1) {
                            String unicodeMsg = url.substring(url.indexOf("msg=") + 4);
                            String msg = URLDecoder.decode(unicodeMsg);
                            ToastUtils.showToast(msg);
                        }
                    } else if (!TextUtils.isEmpty(url) && url.indexOf("tel:") != -1) {
                        try {
                            Intent it = new Intent(Intent.ACTION_DIAL);
                            it.setData(Uri.parse(url));
                            startActivity(it);     //调用系统的拨号服务。
                        } catch (Exception e) {
                            Logger.exception(e);
                        }
                    } else if (url.indexOf("subscribeaction") != -1) { //打印机订阅
                        url.indexOf("#");
                        if (url.indexOf("code=0") != -1) {
                            new SubscriptionDialog(this, "").showDialog();
                        } else if (url.indexOf("msg=") != -1) {
                            String unicodeMsg = url.substring(url.indexOf("msg=") + 4);
                            String msg = unicodeMsg;
                            new SubscriptionDialog(this, msg).showDialog();
                        }
                    } else if (url.indexOf("editslogon") != -1) {
                        url.indexOf("#");
                        if (url.indexOf("code=0") != -1) {
                            new EditslogonMsg(true).publish();
                        } else if (url.indexOf("msg=") != -1) {
                            String unicodeMsg = url.substring(url.indexOf("msg=") + 4);
                            String msg = unicodeMsg;
                            ToastUtils.showToast(msg);
                        }
                    } else if (url.indexOf("share/perfect") != -1) { //完成信息的分享
                        int type;
                        String id = "";
                        // Links containing perfectContent become type 7 with id set to everything
                        // after "id="; all other share/perfect links become type 6 with an empty
                        // id.
                        if (url.indexOf("perfectContent") != -1) {
                            //该部分信息
                            type = 7;
                            //获取请求的id
                            id = url.substring(url.indexOf("id=") + 3);
                        }else {
                            type = 6;
                        }
                        new InviteSelectorMsg(type,id).publish();
                    } else if (url.indexOf("share/invertOthers") != -1) { //邀请好友分享

                        // The last "path=" is used, and everything after it is URL-decoded and
                        // treated as the page to share; with no "path=" the dialog is hidden and
                        // nothing else happens.
                        start = url.lastIndexOf("path=");
                        if (start == -1) {
                            getLoadingDialog().hide();
                            return;
                        }
                        back = "";
                        String path = url.substring(start + 5);
                        if (!TextUtils.isEmpty(path)) {
                            back = URLDecoder.decode(path);
                            // The shared page gets the login token and utm_source appended by
                            // getWeChatUrl, together with the cached user's avatar, nickname and
                            // id.
                            if (MessageCenterUtils.judgeAppUrl(back)) { //只把 App 自己的页面带上 token 分享
                                InviteSelectorActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),
                                        getWeChatUrl(back), LoginEngine.getUserInfo().avatar
                                        , LoginEngine.getUserInfo().nickname, LoginEngine.getUserInfo().userid
                                );
                            }
                        }

                    } else if (MessageCenterUtils.judgeInviteActivityUrl(url)) { //平台公告-邀请有礼-分享微信
                        // Shares to a WeChat chat (false flag) using the stored shareData, after
                        // recording the click for statistics.
                        if (shareData == null || TextUtils.isEmpty(shareData.wxUrl)) {
                            ToastUtils.showToast("微信分享路径不能为空");
                        } else {
                            DataStatisticsEngine.getInstance().clickInviteGift( "inviteFriends");
                            WechatUtils.shareWeb(shareData.title, shareData.wxUrl, shareData.image, shareData.subTitle, false);
                        }
                    } else if (MessageCenterUtils.judgeInviteIndexUrl(url)) { //平台公告-邀请有礼-朋友圈
                        if (shareData == null || TextUtils.isEmpty(shareData.wxUrl)) {
                            ToastUtils.showToast("微信分享路径不能为空");
                        } else {
                            DataStatisticsEngine.getInstance().clickInviteGift( "sendWeChatMoment");
                            // Shares to WeChat Moments (true flag), with title and subTitle
                            // swapped compared with the chat share.
                            WechatUtils.shareWeb(shareData.subTitle,shareData.wxUrl, shareData.image,shareData.title, true);
                        }
                    } else if (MessageCenterUtils.judgeMerchUrl(url) || MessageCenterUtils.judgeMerchGroupUrl(url)
                            || MessageCenterUtils.judgeMerchBuyUrl(url)) {
                        // Merchant, merchant-group and merchant-buy links are handed to the
                        // message-center dispatcher along with this page's columnType and
                        // figureid.
                        MessageCenterUtils.dealMessagePlatform(url, columnType, figureid);
                        //商家yhdx
                        getLoadingDialog().hide();
                    } else if (MessageCenterUtils.judgeAppUrl(url)) {
                        // App URLs load in this same WebView; this explicit load is needed because
                        // automatic navigation is always refused.
                        view.loadUrl(url);
                    } else { //外部链接交给系统浏览器, 不在带 JS 接口的页面里打开
                        // A missing handler for ACTION_VIEW throws, and the outer catch then hides
                        // the dialog and logs the error.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    getLoadingDialog().hide();
                } else if (MessageCenterUtils.judgeMerchUrl(url) || MessageCenterUtils.judgeMerchGroupUrl(url)
                        || MessageCenterUtils.judgeMerchBuyUrl(url)) {
                    //商家yhdx
                    MessageCenterUtils.dealMessagePlatform(url, columnType, figureid);
                    getLoadingDialog().hide();
                } else {
                    if (MessageCenterUtils.judgeCoupon(url)) {
                        // The coupon key is the "key" parameter read after the
                        // "#/share/receiveCoupon?" fragment; type 1 is a platform coupon and type
                        // 2 a coupon package.
                        String key = YHDXUtils.getValueByName(url, "#/share/receiveCoupon?", "key");
                        getCouponReq(key, 1);//平台券
                    } else if (MessageCenterUtils.judgeWithdraw(url)) {
                        // Withdraw links open the native withdraw manager instead of a page.
                        WithdrawManagerActivity.gotoActivity(this);
                        getLoadingDialog().hide();
                    } else if (MessageCenterUtils.judgeCouponPackage(url)) {
                        String key = YHDXUtils.getValueByName(url, "#/share/receivePackageCoupon?", "key");
                        getCouponReq(key, 2);//优惠券包
                    } else if (MessageCenterUtils.judgeAppUrl(url)) {
                        view.loadUrl(url);
                        getLoadingDialog().hide();
                    } else { //外部链接交给系统浏览器, 不在带 JS 接口的页面里打开
                        getLoadingDialog().hide();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
            } catch (Exception e) {
                getLoadingDialog().hide();
                Logger.exception(e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the field subscribers registered for this activity, so no event reaches the
        // destroyed screen.
        EventHub.deactivate(this);
        if (mWebView != null) {
            if (mWebveiwLay != null) {
                // The WebView is detached from its parent before destroy(), and the field is
                // nulled so that back() and other checks see it as gone.
                mWebveiwLay.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if (presenter != null) {
            presenter.detach();
        }
        /**
         * 关闭软键盘
         */
        if (mHeadView != null) {
            // Hiding the keyboard needs the header's window token, so it runs before
            // super.onDestroy while the header is still present.
            hideKeyboard();
        }
        super.onDestroy();
    }

    /**
     * 关闭键盘
     */
    public void hideKeyboard() {
        // Without a header there is no window token to pass, so nothing is done.
        if (mHeadView == null) {
            return;
        }
        InputMethodManager service = (InputMethodManager) mHeadView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (service != null) {
            //强制隐藏键盘
            service.hideSoftInputFromWindow(mHeadView.getWindowToken(), 0);
        }
    }

    /**
     * 加载页面数据
     */

    public void loadUrl() {
        // An empty URL closes the screen after a toast, which also covers a missing extra on the
        // first load.
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtils.showToast("url为空");
            finish();
            return;
        }
        // URLs containing either word anywhere get the extra headers built by HeaderUtils for that
        // URL; all others load without them.
        if (mUrl.contains("pritefen") || mUrl.contains("yhdx")) {
            mWebView.loadUrl(mUrl, HeaderUtils.builder(mUrl, ""));
        } else {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Appends the token and utm_source unconditionally with "?"; for "page" and token T the result
     * is "page?token=T&utm_source=app", and the token is empty when no user is logged in. Empty
     * input returns "".
     */
    public static String getWeChatUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        builder.append("?");
        builder.append("token=");
        builder.append(LoginEngine.getUser() != null ? LoginEngine.getUser().token : "");
        builder.append("&");
        builder.append("utm_source=app");
        return builder.toString();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Sets no columnType or figureid extras, so those fields stay null for screens opened this
     * way.
     */
    public static void gotoActivity(Activity context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_webview_title", title);
        intent.putExtra("key_webview_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is re-read from the current intent on every resume, so ordinary pages get
        // their extra title back, while the two special titles keep whatever the page set.
        mTitle = getIntent().getStringExtra("key_webview_title");
        if (!"from平台公告".equals(mTitle) && !"会员管理".equals(mTitle)) {
            mHeadView.setTitle(mTitle);
        }
    }

    /**
     * Passes empty strings for columnType and figureid.
     */
    public static void gotoNewTaskActivity(Context context, String url, String title) {
        gotoNewTaskActivity(context, url, title,"","");
    }

    public static void gotoNewTaskActivity(Context context, String url, String title, String columnType, String figureid) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_webview_title", title);
        intent.putExtra("key_webview_url", url);
        intent.putExtra("columnType", columnType);
        intent.putExtra("figureid", figureid);
        // A non-activity context has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if( !(context instanceof Activity) ){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 领取优惠券
     *
     * @param key type 1 优惠券；2优惠券包
     */
    private void getCouponReq(String key, int type) {
        // Does nothing when the presenter does not exist yet; otherwise the loading dialog stays
        // up while the request runs.
        if (presenter != null) {
            getLoadingDialog().show();
            presenter.getReceiverCoupon(key, type);
        }
    }

    @Override
    public void setPresenter(WebViewContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoadingView() {
        if (getLoadingDialog() != null)
            getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null)
            getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String msg, String positiveLabel, String negativeLabel) {

    }

    @Override
    public void detach() {

    }

    @Override
    public Context contextView() {
        // Returns the activity reference stored in onCreate.
        return act;
    }


    @Override
    public void completeReceiverCoupon(RespReceiverCouponEntity couponEntity) {
        // Only shows a success toast; the response entity is not read.
        ToastUtils.showToast("领取成功");
    }

    /**
     * 供js调用，点击图片时打开图库
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            // Each tap replaces the list contents with the single tapped image and opens the
            // gallery at index 0.
            if (mImgUrlList == null) {
                return;
            }
            mImgUrlList.clear();
            mImgUrlList.add(img);
            GalleryActivity.gotoActivity(WebViewActivity.this, mImgUrlList, 0, "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and handled by back(), so the default finish never runs
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
