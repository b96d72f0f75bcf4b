/*
 * Hosts an embedded web page inside a fragment and routes the links the page follows to native
 * screens, dialogs, app events, back into the page, or out to the system browser. onCreate reads
 * the url and product fields from the arguments. onCreateView then binds the views and runs
 * initData, which builds a fresh ProgressWebView, configures it and loads mUrl with headers from
 * HeaderUtils. The WebViewClient sends intercepted navigations to goToUrl, which shows a loading
 * dialog, dispatches on the url's scheme, action name and substrings, and then clears the
 * isLoadering flag. A presenter set through setPresenter supplies the delivery regions; the region
 * chosen in the dialog is published as a LocationMsg and the page is reloaded.
 */
package com.pritefen.ui.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.AppContext;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.EditslogonMsg;
import com.pritefen.common.event.msg.InviteSelectorMsg;
import com.pritefen.common.event.msg.LocationMsg;
import com.pritefen.common.event.msg.ShareDialogMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.js.WebJs;
import com.pritefen.protocol.entity.CityEntity;
import com.pritefen.protocol.entity.RespProductDetailEntity;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.ui.dialog.ProductSelectRegionDialog;
import com.pritefen.ui.dialog.SelectorInviteShareDialog;
import com.pritefen.ui.message.MessageCenterUtils;
import com.pritefen.ui.product.DeliverAreaActivity;
import com.pritefen.ui.product.ProductContract;
import com.pritefen.ui.rights.InviteSelectorActivity;
import com.pritefen.ui.select.DialogEarningsTipsActivity;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.SubscriptionDialog;

import java.lang.reflect.Field;
import java.net.URLDecoder;

/**
 * Acts as a ProductContract.View, but of the result callbacks only completeDeliverRegion does
 * anything; the rest have empty bodies.
 */
public class WebViewFragment extends BaseFragment implements ProductContract.View{
	/**
	 * The container the web view is added to at runtime, because the web view is created in code
	 * rather than inflated from the layout.
	 */
	@BindView(R.id.webveiw_lay)
	LinearLayout mWebveiwLay;
    @BindView(R.id.line_view)
    View mLineView;
    /**
     * A new instance is built on every initView call, and any previous one is destroyed first.
     */
    private ProgressWebView mWebView;
    /**
     * Maps the three UI_SHOW_* codes to loading-view states; each branch does nothing while
     * mLoadingView is null.
     */
    Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UI_SHOW_LOADING) {
                if (mLoadingView != null) {
                    mLoadingView.prepareLoading().show();
                }
            } else if (msg.what == UI_SHOW_DATA) {
                if (mLoadingView != null) {
                    mLoadingView.hide();
                }
            } else if (msg.what == UI_SHOW_ERROR) {
                if (mLoadingView != null) {
                    // msg.obj must be a String or null, otherwise this cast throws
                    // ClassCastException.
                    String text = (String) msg.obj;
                    mLoadingView.prepareIOErrPrompt().setText(text).show();
                }
            }
        }
    };
    /**
     * Set at the end of onCreateView; setUserVisibleHint calls load only after this is true.
     */
    private boolean isCreateView = false;
    private boolean isLoader = false;
    /**
     * Replaced in onCreate by the "url" argument, which can be null if the fragment was built
     * without it; loadUrl calls contains on it, so it must be non-null by then.
     */
    private String mUrl = "";   // 链接地址
    /**
     * Needed by the districtaction link; when it is empty, that link does nothing.
     */
    private String merchandiseId;
    /**
     * deliverInfo gates the areaandtimelimitaction link, and deliverArea is passed along with it.
     */
    private String deliverInfo;
    private String deliverArea;
	private Unbinder bind;

	/**
	 * The bundle keys must match the ones onCreate reads; any key left out leaves the matching
	 * field null.
	 */
	public static WebViewFragment newInstance(String url){
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url",url);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebViewFragment newInstance(String url,String merchandiseId){
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url",url);
        args.putString("merchandiseId",merchandiseId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only this overload supplies the delivery fields, so only fragments built this way respond to
     * areaandtimelimitaction.
     */
    public static WebViewFragment newInstance(String url,String merchandiseId,String deliverInfo,String deliverArea){
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url",url);
        args.putString("merchandiseId",merchandiseId);
        args.putString("deliverInfo",deliverInfo);
        args.putString("deliverArea",deliverArea);
        fragment.setArguments(args);
        return fragment;
    }

    // 加载动画
    private LoadingView mLoadingView;

    /**
     * Message codes understood by mUIHandler.
     */
    private final int UI_SHOW_LOADING = 0; // 数据加载中
    private final int UI_SHOW_DATA = 1;    // 加载完成
    private final int UI_SHOW_ERROR = 2;

    private final WebJs mWebJs = new WebJs();

    /**
     * The web view uses the application context rather than the activity. The region dialog is
     * created here, so initListeners must run after initView.
     */
    protected void initView() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = new ProgressWebView(AppContext.getApp());
        // -1 is MATCH_PARENT for both width and height.
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
        mWebveiwLay.addView(mWebView);
        initSetting();
        productSelectRegionDialog = new ProductSelectRegionDialog(getActivity());
    }

    // 设置
    private void initSetting() {
        // Every setting and client is applied before the loadUrl call at the end, so the first
        // page already runs with them.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);      //支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置缓存
        settings.setAppCacheEnabled(true);         //开启Application Cache功能
        // Keeps the app cache and the database storage in the app's private data directory.
        settings.setAppCachePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");
        settings.setDomStorageEnabled(true);     // 开启 DOM storage API 功能
        settings.setDatabaseEnabled(true);   //开启 database storage API 功能
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setDatabasePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");
        settings.setAllowFileAccess(true); // 允许访问本地文件
        mWebView.setWebChromeClient(new WebChromeClient());
        // Exposes mWebJs to page JavaScript as "sellerindex"; setWebView gives it a reference back
        // to the view.
        mWebView.addJavascriptInterface(mWebJs, "sellerindex");//JavaScript调用此类
        mWebJs.setWebView(mWebView);
        // From API 21, compatibility mode lets an https page load some http resources instead of
        // blocking them all.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 开始加载页面
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return goToUrl(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request overload is only invoked on API 21 and above, so the else branch is
                // only a guard.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    return goToUrl(view, url);
                } else {
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 加载异常
                view.loadUrl("javascript:document.body.innerHTML=\"\"");
                mUIHandler.sendEmptyMessage(UI_SHOW_ERROR);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // When isLoadUrl is set, the first finished load clears the back history and
                // resets the flag, so later pages keep their history.
                if (isLoadUrl) {
                    isLoadUrl = false;
                    mWebView.clearHistory();
                }
                super.onPageFinished(view, url);
            }
        });

        loadUrl(); // 加载链接
    }

    /**
     * 拦截URL跳转
     *
     * @param view
     * @param url
     * @return
     */
    public boolean goToUrl(WebView view, String url) {
        // Always returns true, so the WebView never navigates on its own; in-page loads happen
        // only through explicit view.loadUrl calls. An empty url skips all handling.
        if (!TextUtils.isEmpty(url)) {
            try {
                // Reentry guard: while one call is running, another returns at once without
                // handling its url.
                if(isLoadering){
                    return true;
                }
                isLoadering = true;
                // Some branches below hide the dialog right away, and the yhdx path hides it
                // through postRun.
                getLoadingDialog().show(); // 当场显示: 下面有的分支当场就关掉它
                Logger.e("webjs",""+url);
                // Exact share and help links are handled here and excluded again in the final yhdx
                // fallback, so they are never loaded as pages.
                if (TextUtils.equals("yhdx://gosharealert", url)) {
                    new ShareDialogMsg(true).publish();
                }else  if (TextUtils.equals("yhdx://sharehelpalert",url)){
                    DialogEarningsTipsActivity.gotoActivity(getActivity());
                }

                // Merchant and merchant-group links go to the message platform no matter which
                // scheme they use.
                if (MessageCenterUtils.judgeMerchUrl(url)||MessageCenterUtils.judgeMerchGroupUrl(url)) {
                    MessageCenterUtils.dealMessagePlatform(url,"","");
                    getLoadingDialog().hide();
                }
                if (TextUtils.equals("yhdx://invite",url)){
                    showDialog();
                }
                Logger.e("webjs","url");
                if (url.indexOf("yhdx://") != -1) {
                    int d = url.indexOf("//");
                    int index = url.indexOf("#");
                    String actionName = "";
                    if (index != -1) {
                        actionName = url.substring(d + 2, index);
                    }
                    if (TextUtils.equals("sellerindex", actionName)) {
                        mWebJs.sellerindex(url);
                    } else if (!TextUtils.isEmpty(url) && url.indexOf("tel:") != -1) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse(url.substring(url.indexOf("tel:")));
                            intent.setData(data);
                            startActivity(intent);
                        }catch (Exception e){
                            Logger.exception(e);
                        }
                    } else if (url.indexOf("subscribeaction") != -1) {
                        url.indexOf("#");
                        if (url.indexOf("code=0")!=-1){
                            SubscriptionDialog subscriptionDialog = new SubscriptionDialog(getActivity(),"");
                            subscriptionDialog.showDialog();
                        }else if (url.indexOf("msg=")!=-1){
                            String msg = url.substring(url.indexOf("msg=")+4);
                            msg = URLDecoder.decode(msg);
                            SubscriptionDialog subscriptionDialog = new SubscriptionDialog(getActivity(),msg);
                            subscriptionDialog.showDialog();
                        }
                    } else if (url.indexOf("editslogon") != -1) {
                        url.indexOf("#");
                        if (url.indexOf("code=0")!=-1) {
                            EditslogonMsg editslogonMsg = new EditslogonMsg(true);
                            editslogonMsg.publish();
                        }else if (url.indexOf("msg=")!=-1){
                            String msg = url.substring(url.indexOf("msg=")+4);
                            msg = URLDecoder.decode(msg);
                            ToastUtils.showToast(msg);
                        }
                    } else if (!TextUtils.isEmpty(url) && url.indexOf("tel:") != -1) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse(url);
                            intent.setData(data);
                            startActivity(intent);
                        }catch (Exception e){
                            Logger.exception(e);
                        }
                    } else if (url.indexOf("subscribeaction") != -1) {
                        url.indexOf("#");
                        if (url.indexOf("code=0")!=-1){
                            SubscriptionDialog subscriptionDialog = new SubscriptionDialog(getActivity(),"");
                            subscriptionDialog.showDialog();
                        }else if (url.indexOf("msg=")!=-1){
                            String msg = url.substring(url.indexOf("msg=")+4);
                            SubscriptionDialog subscriptionDialog = new SubscriptionDialog(getActivity(),msg);
                            subscriptionDialog.showDialog();
                        }
                    } else if (url.indexOf("editslogon") != -1) {
                        url.indexOf("#");
                        if (url.indexOf("code=0")!=-1) {
                            EditslogonMsg editslogonMsg = new EditslogonMsg(true);
                            editslogonMsg.publish();
                        }else if (url.indexOf("msg=")!=-1){
                            String msg = url.substring(url.indexOf("msg=")+4);
                            ToastUtils.showToast(msg);
                        }
                    }else if (TextUtils.equals("districtaction", actionName)) {
                        if (!TextUtils.isEmpty(merchandiseId)) {
                            mPresenter.loadDeliverRegion(merchandiseId);
                        }
                    } else if (TextUtils.equals("invite",actionName)){
                        showDialog();
                    } else if (TextUtils.equals("areaandtimelimitaction", actionName)){
                        // Opens the delivery-area screen from the app's current activity, not from
                        // this fragment's activity.
                        if (!TextUtils.isEmpty(deliverInfo)) {
                            DeliverAreaActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), deliverInfo,deliverArea);
                        }
                    } else if (MessageCenterUtils.judgeMerchUrl(url)||MessageCenterUtils.judgeMerchGroupUrl(url)) {
                        MessageCenterUtils.dealMessagePlatform(url,"","");
                        getLoadingDialog().hide();
                    } else if (url.indexOf("share/perfect") != -1) {
                        String id = "";
                        int type;
                        if (url.indexOf("perfectContent") != -1) {
                            type = 7;
                            id = url.substring(url.indexOf("id=")+3);
                        }else {
                            id = "";
                            type = 6;
                        }
                        InviteSelectorMsg selectorMsg = new InviteSelectorMsg(type, id);
                        selectorMsg.publish();
                    }else if (url.indexOf("share/invertOthers") != -1) {
                        // Takes the last "path=" value up to the end of the url and decodes it.
                        // Only paths that judgeAppUrl accepts are shared, and
                        // LoginEngine.getUserInfo() must be non-null for the call.
                        int begin = url.lastIndexOf("path=");
                        if(begin!=-1) {
                            String path = url.substring(begin + "path=".length());
                            if (!TextUtils.isEmpty(path)) {
                                path = URLDecoder.decode(path);
                            }
                            if(!TextUtils.isEmpty(path) && MessageCenterUtils.judgeAppUrl(path)) { // 只把 App 自己的页面带上 token 分享
                                InviteSelectorActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), WebViewActivity.getWeChatUrl(path), LoginEngine.getUserInfo().avatar,LoginEngine.getUserInfo().nickname,LoginEngine.getUserInfo().userid);
                            }
                        }
                    } else if (!TextUtils.equals("yhdx://gosharealert", url) && !TextUtils.equals("yhdx://sharehelpalert", url) && !TextUtils.equals("yhdx://invite", url)) {
                        if (MessageCenterUtils.judgeAppUrl(url)) {
                            view.loadUrl(url);
                        } else { // 外部链接交给系统浏览器, 不在带 JS 接口的页面里打开
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    }
                    // The yhdx branches hide the loading dialog through postRun here rather than
                    // inline.
                    postRun(new Runnable() {
                        @Override
                        public void run() {
                            getLoadingDialog().hide();
                        }
                    });
                }else {
                    // For non-yhdx urls, the loading dialog is hidden in each branch before that
                    // branch acts.
                    if (MessageCenterUtils.judgeMerchUrl(url)||MessageCenterUtils.judgeMerchGroupUrl(url)) {
                        MessageCenterUtils.dealMessagePlatform(url,"","");
                        getLoadingDialog().hide();
                    }else if (MessageCenterUtils.judgeAppUrl(url)) {
                        getLoadingDialog().hide();
                        view.loadUrl(url);
                    }else { // 外部链接交给系统浏览器, 不在带 JS 接口的页面里打开
                        getLoadingDialog().hide();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }

            } catch (final Exception e) {
                isLoadering = false;
                postRun(new Runnable() {
                    @Override
                    public void run() {
                        getLoadingDialog().hide();
                    }
                });
                Logger.exception(e);
            }
            isLoadering = false;
        }
        isLoadering = false;
        return true;
    }

    /**
     * Reloads at once, so it must only be called after onCreateView has created mWebView.
     */
    public void setUrl(String url){
        this.mUrl = url;
        loadUrl();
    }
    private boolean isLoadUrl = false;

    /**
     * The request carries the headers built by HeaderUtils.builder for this url.
     */
    public void loadUrl(){
        if(mUrl.contains("pritefen") || mUrl.contains("yhdx")) {
            mWebView.loadUrl(mUrl, HeaderUtils.builder(mUrl,""));
        }else{
            mWebView.loadUrl(mUrl, HeaderUtils.builder(mUrl,""));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview_layout, container, false);
		bind = ButterKnife.bind(this, view);
        initData();
        isCreateView = true;

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getArguments().getString("url");
        merchandiseId = getArguments().getString("merchandiseId");
        deliverInfo = getArguments().getString("deliverInfo");
        deliverArea = getArguments().getString("deliverArea");
    }
    @Override
    public void initData() {
        super.initData();
        initView();
        initListeners();
    }
    // 地域选择
    private ProductSelectRegionDialog productSelectRegionDialog;
    private void initListeners() {
        productSelectRegionDialog.setOnDialogViewClickListener(new ProductSelectRegionDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(String parentName, String parentCode, String cityName, String cityCode) {
                CityEntity entity;
                // For parent codes "1", "2", "9" and "22", the parent itself becomes the location;
                // for example, parentCode "9" gives CityEntity("9", parentName, ""). Any other
                // parent code uses the selected city.
                if ("1".equals(parentCode) || "2".equals(parentCode) || "9".equals(parentCode) || "22".equals(parentCode)) {
                    entity = new CityEntity(parentCode, parentName, "");
                } else {
                    entity = new CityEntity(cityCode, cityName, "");
                }

                LocationMsg msg = new LocationMsg(entity);
                msg.publish();
                // The page is reloaded after the location event is published.
                loadUrl();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Does nothing before onCreateView has run; load has an empty body here.
        if (getUserVisibleHint()) {
            if(isCreateView){
                load(true);
            }
        }
    }
    public void load(boolean isLoad){
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        bind.unbind();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            Logger.exception(e);
        } catch (IllegalAccessException e) {
            Logger.exception(e);
        }
    }

    @Override
    public void onDestroy() {
        // The web view outlives the view hierarchy until this point. JavaScript is disabled and
        // the view is removed from the layout before it is destroyed and the field nulled.
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
            if (mWebveiwLay != null) {
                mWebveiwLay.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration with EventHub lasts from attach to detach.
        EventHub.activate(this);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        EventHub.deactivate(this);

    }
    /**
     * Stays null until setPresenter is called, and onDestroyView checks for that.
     */
    private ProductContract.Presenter mPresenter ;
    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void completeLoadProductMaterial(boolean isSucceed, boolean fromeCache, RespSellerStoryMaterialEntity.ResSellerStory entity) {

    }

    @Override
    public void completeEditgroupon(String msg) {

    }

    @Override
    public void completeCreategroupon(int grouponId, String merchandiseId, String copyUrl) {

    }

    @Override
    public void completeloadProductDetailInfo(RespProductDetailEntity entity) {

    }

    @Override
    public void loadProductDetailUrl(RespProductDetailPageEntity entity) {
    }

    @Override
    public void completeDeliverRegion(RespPCDEntity entity) {
        // entity and entity.data are used as given, so a null response would throw here.
        RespPCDEntity.Entity data = entity.data;
        productSelectRegionDialog.dialogShow(data);
    }

    @Override
    public void completeProductShare(boolean isSucceed, boolean fromeCache,RespProductShareEntity.RespProductShare entity) {

    }

    @Override
    public void completeSaveShareImage() {

    }

    @Override
    public void showMessage(String text) {

    }

    @Override
    public void alertMessage(String msg, String msgid, String title, String cancel) {

	}


    /**
     * Created on first use and reused on later calls.
     */
    private SelectorInviteShareDialog mShareDialog=null;
    private void showDialog(){
        if (mShareDialog != null) {
            mShareDialog.dialogShow();
        } else {
            mShareDialog = new SelectorInviteShareDialog(getActivity());
            mShareDialog.dialogShow();
        }
    }
    @Override
    public void detach() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    /**
     * Set and cleared only inside goToUrl.
     */
    private boolean isLoadering = false; // 防止重复请求
}
