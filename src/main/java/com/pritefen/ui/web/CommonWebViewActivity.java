/*
 * Hosts an in-app H5 page in a ProgressWebView built in code. onCreate stores the URL from the
 * intent. initView enables JavaScript and DOM storage, exposes JsToNative as "AndroidBridge", and
 * loads the URL with headers from HeaderUtils. Links the page follows load in place only when
 * MessageCenterUtils recognises them as app URLs; all other links go to the system browser. Page
 * data published as CommonWebViewMsg can replace the header title, and back walks the web history
 * before closing the screen.
 */
package com.pritefen.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.CommonWebViewMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.js.JsToNative;
import com.pritefen.protocol.entity.CommonWebViewEntity;
import com.pritefen.ui.message.MessageCenterUtils;
import com.pritefen.utils.GsonUtils;
import com.pritefen.utils.HeaderUtils;

/**
 * 通用 H5 页面 (活动页等). 页面通过 AndroidBridge (JsToNative) 调用原生: 设置标题, 分享到微信, 回首页, 打开优惠券列表.
 */
public class CommonWebViewActivity extends BaseActivity {

    /**
     * Created in initView and added to the webveiw_lay container; onBackPressed and onDestroy both
     * use it without a null check.
     */
    private ProgressWebView mWebView;
    private String mUrl;

    /**
     * 页面用 handleWebViewData 传来的数据, 其中的 title 作为页面标题.
     */
    private EventHub.Subscriber<CommonWebViewMsg> mWebViewMsg = new EventHub.Subscriber<CommonWebViewMsg>() {
        @Override
        public void onPublish(CommonWebViewMsg msg) {
            // The commonData JSON is parsed into CommonWebViewEntity; a null entity or an empty
            // title leaves the current header title unchanged.
            CommonWebViewEntity entity = GsonUtils.fromJson(CommonWebViewEntity.class, msg.commonData);
            if (entity != null && !TextUtils.isEmpty(entity.title) && mHeadView != null) {
                mHeadView.setTitle(entity.title);
            }
        }
    }.subsribe();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        // Stored before super.onCreate so the URL is already set when initView loads it.
        mUrl = getIntent().getStringExtra("key_webview_url");
        super.onCreate(savedInstanceState);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initView() {
        super.initView();
        mWebView = new ProgressWebView(this);
        // Fills the container in both directions; the progress bar inside the view sits on top of
        // the page.
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((LinearLayout) findViewById(R.id.webveiw_lay)).addView(mWebView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Page scripts call JsToNative methods through the global object named "AndroidBridge", so
        // this name must match the pages.
        mWebView.addJavascriptInterface(new JsToNative(), "AndroidBridge");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // App URLs load in this same WebView, with headers built again for each new URL.
                if (MessageCenterUtils.judgeAppUrl(url)) {
                    view.loadUrl(url, HeaderUtils.builder(url, ""));
                } else { // 外部链接交给系统浏览器: 不在带 AndroidBridge 的页面里打开, 也不带 token 头
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Logger.exception(e);
                    }
                }
                // Both branches return true, so the WebView never loads a URL on its own; every
                // navigation goes through the branches above.
                return true;
            }
        });
        if (mHeadView != null) {
            mHeadView.getLeftBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header's left button behaves like system back, so it also steps through
                    // web history first.
                    onBackPressed();
                }
            });
        }
        mWebView.loadUrl(mUrl, HeaderUtils.builder(mUrl, ""));
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while the WebView has history; the screen closes only from the first
        // page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventHub.deactivate(this);
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        // By this point the WebView has been removed from its container; removeAllViews and
        // destroy run only after that.
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }

    public static void gotoActivity(Activity activity, String url) {
        // The extra key must match the one onCreate reads.
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("key_webview_url", url);
        activity.startActivity(intent);
    }
}
