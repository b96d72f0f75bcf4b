/*
 * Loads a page from the URL passed in the intent into a web view built at runtime. On a share tap
 * it renders that view into a bitmap, writes it as a JPEG and hands the file path to
 * WechatUtils.shareImage, with a flag that picks a single chat or a group. The web view is created
 * only when the URL extra is non-empty, and all setup runs from initData after the layout views
 * are bound. The saved path is kept in mShareImagePath, so the first successful share writes the
 * file and later taps reuse it. onDestroy detaches and destroys the web view.
 */
package com.pritefen.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.js.WebJs;
import com.pritefen.ui.web.ProgressWebView;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.utils.QRCodeUtils;
import com.pritefen.utils.SDCardUtil;
import com.pritefen.utils.WechatUtils;

import java.io.File;

public class ChatMerchandiseShareActivity  extends BaseActivity{

    @BindView(R.id.complete_info_layout)
    RelativeLayout mCommpleteQrcodeLayout;

    @BindView(R.id.content_layout)
    RelativeLayout mContentLayout;

    @BindView(R.id.qrcode_save_layout)
    TextView mQrcodeSaveLayout;

    @BindView(R.id.share_chat_layout)
    LinearLayout mShareChatLayout;

    @BindView(R.id.share_gorup_layout)
    LinearLayout mShareGorupLayout;
    @BindView(R.id.webveiw_lay)
    LinearLayout mWebveiwLay;

    private String mTitle, mImage, mPrice, mUrl, mAvatar, mDescribe;

    ProgressWebView mWebView;
    private final int UI_SHOW_LOADING = 0;
    private final int UI_SHOW_DATA = 1;
    private final int UI_SHOW_ERROR = 2;
    /**
     * Bridge object exposed to page script under the name sellerindex in initSetting. Intercepted
     * links whose host part is sellerindex also call it directly.
     */
    private final WebJs mWebJs = new WebJs();

    private boolean isLoadUrl = false;
    /**
     * Path of the image written by saveImage. It stays empty until the first successful capture;
     * after that, share taps skip capturing and reuse this file.
     */
    private String mShareImagePath;

    Handler mUIHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UI_SHOW_LOADING:
                    break;
                case UI_SHOW_DATA:
                    break;
                case UI_SHOW_ERROR:
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the annotated fields are bound before the base onCreate runs, so
        // any base-class setup that reaches the views finds them assigned.
        setContentView(R.layout.activity_chat_share_tips);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The activity itself is the listener, so taps land in onClick below and are dispatched by
        // view id.
        mShareChatLayout.setOnClickListener(this);
        mShareGorupLayout.setOnClickListener(this);
        mCommpleteQrcodeLayout.setOnClickListener(this);

        mUrl = getIntent().getStringExtra("key_qrcode_url");
        // With no URL the web view is never created. A later share tap then fails inside
        // saveImage's try and ends in the failure toast.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        initWevView();
    }

    private void saveQrImage() {
        // 生成二维码图片
        String url = mUrl;
        String imagePath = AppConfig.getInstant().getShareQrImagePath() + File.separator + url.hashCode() +".jpg";

        try {
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), url.hashCode() +".jpg");
        } catch (Exception e) {
        }
        getLoadingDialog().show();
        boolean isCreate = QRCodeUtils.createQRImage(url, null, imagePath);
        if (isCreate) {
            mShareImagePath = imagePath;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.complete_info_layout:
                finish();
                break;

            case R.id.share_chat_layout:
                // 分享好友
                saveImage(false);
                break;

            case R.id.share_gorup_layout:
                saveImage(true);
                break;

        }
    }

    /**
     * webview生成image
     */
    private Bitmap saveWebView(){
        // Records the web view's drawn content; the bitmap below takes its width and height from
        // that recording.
        Picture picture = mWebView.capturePicture();
        // ARGB_8888 takes four bytes per pixel, so a 1080 by 3000 capture needs 12,960,000 bytes.
        // A zero width or height makes createBitmap throw, which saveImage's catch handles.
        Bitmap b = Bitmap.createBitmap(picture.getWidth(),picture.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        picture.draw(c);
        return b;
    }

    /**
     * Writes the capture once and then shares it. A call with the path already set goes straight
     * to the share step without recapturing. isGroup is passed through unchanged: false from the
     * chat button, true from the group button.
     */
    private void saveImage(final boolean isGroup) {
        if (TextUtils.isEmpty(mShareImagePath)) {
            boolean isShare = false;
            getLoadingDialog().show();
            try {
                Bitmap bitmap = saveWebView();
                if (bitmap != null) {
                    final String url = mUrl;
                    // The name comes from the URL's hash code, so the same URL always maps to the
                    // same file. hashCode can be negative, giving names such as -1234567.jpg.
                    final String imageName = url.hashCode() +".jpg";
                    mShareImagePath = AppConfig.getInstant().getShareImagePath() + File.separator + imageName;
                    SDCardUtil.saveBitmap(mShareImagePath, bitmap);
                    // Set only after saveBitmap returns. If writing throws, this stays false even
                    // though mShareImagePath was already assigned.
                    isShare = true;
                }
            } catch (Exception e) {
                Logger.exception(e);
            } finally {
                getLoadingDialog().hide();
                // The loading dialog is hidden before either branch. On failure a toast is shown
                // and the activity closes instead of staying open.
                if (TextUtils.isEmpty(mShareImagePath) || !isShare) {
                    ToastUtils.showToast("分享失败");
                    finish();
                } else {
                    WechatUtils.shareImage(mShareImagePath, isGroup);
                }
            }
        } else {
            WechatUtils.shareImage(mShareImagePath, isGroup);
        }

    }


    public static void gotoActivity(Activity activity, String url) {
        Intent i = new Intent(activity, ChatMerchandiseShareActivity.class);
        // The extra key must match the one initData reads; without it the activity opens but loads
        // nothing.
        i.putExtra("key_qrcode_url", url);
        activity.startActivity(i);
    }

    public static void gotoActivity(Activity activity, String title,
                                    String image, String url, String price,
                                    String avator) {
        Intent i = new Intent(activity, ChatMerchandiseShareActivity.class);
        i.putExtra("key_qrcode_title", title);
        i.putExtra("key_qrcode_image", image);
        i.putExtra("key_qrcode_url", url);
        i.putExtra("key_qrcode_price", price);
        i.putExtra("key_qrcode_avatar", avator);
        activity.startActivity(i);
    }


    protected void initWevView() {
        // Built in code and sized to fill mWebveiwLay, the container bound from the layout.
        mWebView = new ProgressWebView(this);
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mWebveiwLay.addView(mWebView);
        initSetting();
    }


    private void initSetting() {
        // 启用js
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持JS新窗口
        settings.setSupportMultipleWindows(true); // 是否可以多个窗口

        // 启用缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);
        // The app cache and database directories both point at the app's private databases folder,
        // derived from its package name.
        settings.setAppCachePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");

        // 使用localStorage则必须打开
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");

        settings.setAllowFileAccess(true);

        // Page script reaches mWebJs's exposed methods through a global object named sellerindex.
        // setWebView gives the bridge a reference back to this view.
        mWebView.addJavascriptInterface(mWebJs, "sellerindex");
        mWebJs.setWebView(mWebView);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    try {

                        Logger.e("webjs", "url");
                        String sp = url.substring(url.indexOf("//") + 2, url.indexOf("#"));
                        if (TextUtils.equals("sellerindex", sp)) {
                            mWebJs.sellerindex("");
                        }
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
                // Returning true for every URL keeps the web view from following any link itself;
                // the bridge call above is the only reaction to a tap.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errCode, String description,
                                        String failingUrl) {
                // Blanks the page body by running script, so the failed page's content is not left
                // on screen or captured by a later share.
                view.loadUrl("javascript:document.body.innerHTML=\"\"");
                mUIHandler.sendEmptyMessage(UI_SHOW_ERROR);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The flag limits the history clear to one time, on the first page that finishes
                // after the flag is set, so back navigation cannot return past that page.
                if (isLoadUrl) {
                    isLoadUrl = false;
                    mWebView.clearHistory();
                }
                super.onPageFinished(view, url);
            }

        });
        loadUrl();
    }


    public void loadUrl() {
        mWebView.loadUrl(mUrl, HeaderUtils.builder(mUrl, ""));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removes the view from its container before destroying it. The field is then nulled, so a
        // repeated call skips this block.
        if (mWebView != null) {
            if (mWebveiwLay != null) {
                mWebveiwLay.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // Unregisters this activity from EventHub before the base class tears down.
        EventHub.deactivate(this);
        super.onDestroy();
    }
}
