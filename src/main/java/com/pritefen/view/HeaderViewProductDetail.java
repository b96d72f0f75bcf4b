/*
 * Product-detail header, marked deprecated, that stacks three sections. The top banner holds
 * ProductDetailTopView, the middle holds ProductDetailMiddleView, and the bottom holds an HTML
 * product page in a ProgressWebView followed by a HeaderRecommend view. setData fills the two
 * native views, creates the web view once and loads the page for the product id. It also
 * re-registers layout listeners that report each section's height to an OnTopMidBottomListener.
 * The sections stay hidden until a non-null product arrives. onDestory tears down the web view and
 * countdown, removes the listeners and unbinds the views; setData dereferences those views, so it
 * must not run afterwards.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.ui.web.ProgressWebView;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.utils.YHDXUtils;

/**
 * 商品详情头布局
 */
@Deprecated
public class HeaderViewProductDetail extends LinearLayout {

    /**
     * Assigned by HeaderViewProductDetail_ViewBinding; the unbind in onDestory sets it back to
     * null.
     */
    ProductDetailTopView productDetailTopView;
    ProductDetailMiddleView productDetailMidView;
    RelativeLayout rlTopBanner;
    RelativeLayout rlMiddle;
    LinearLayout rlBottom;

    /**
     * Created on the first setData with a product and reused for later products; set to null again
     * by onDestory.
     */
    private ProgressWebView mWebView;
    private Context mContext;
    private String productId;
    private ViewTreeObserver view_observer;
    private ViewTreeObserver view_observer1;
    private ViewTreeObserver view_observer2;
    /**
     * Kept so that the same listener objects can be removed before new ones are added and again on
     * destroy.
     */
    private ViewTreeObserver.OnGlobalLayoutListener topLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener midLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener bottomLayoutListener;
    /**
     * Last measured section heights in pixels, updated on each global layout pass after setData.
     */
    public int bottomHeight;
    public int middleHeigth;
    public int topHeight;
    private HeaderRecommend mRecommdView;
    /**
     * Must be set before the first layout that follows setData, since the layout callbacks call it
     * without a null check.
     */
    private OnTopMidBottomListener onTopMidBottomListener = null;
    private OnAddressListener onAddressListener = null;
    private Unbinder bind;


    public HeaderViewProductDetail(Context context) {
        this(context, null);
    }


    public HeaderViewProductDetail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public HeaderViewProductDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.header_product_detail, this);
        // The Unbinder is kept for onDestory.
        bind = ButterKnife.bind(this, rootView);
        // All three sections start hidden until setData receives a product.
        resetView();
    }

    /**
     * 更改productDetailTopView
     *
     * @param product   产品实体类
     * @param productId 产品ID
     */
    public void setData(Product product, String productId) {
        this.productId = productId;
        // A null product hides the sections but still records productId, and nothing is loaded.
        if (product == null) {
            resetView();
            return;
        }
        rlTopBanner.setVisibility(VISIBLE);
        rlMiddle.setVisibility(VISIBLE);
        rlBottom.setVisibility(VISIBLE);

        if (productDetailTopView != null) {
            productDetailTopView.setData(product);
        }
        if (productDetailMidView != null) {
            productDetailMidView.setData(product);
        }

        if (mWebView == null) {
            if (getContext() == null) return;
            // The web view and the recommend view are created once and appended to rlBottom in
            // this order, so the recommendation block sits under the page.
            mWebView = new ProgressWebView(mContext);
            mRecommdView = new HeaderRecommend(mContext);
            mWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mWebView.setBackgroundColor(getResources().getColor(R.color.white));
            rlBottom.addView(mWebView);
            rlBottom.addView(mRecommdView);
            initSetting();
        }
        // The product id is appended directly to PRODUCT_DETAIL_H5, and HeaderUtils.builder
        // supplies the request headers for that URL.
        String url = ConstantsURL.PRODUCT_DETAIL_H5 + productId;
        mWebView.loadUrl(url, HeaderUtils.builder(url, ""));
        setListener(product, productId);
    }

    private void setListener(Product product, String productId) {
        // Removing the earlier listeners first keeps repeated setData calls from stacking
        // duplicate callbacks.
        removeLayoutListeners();
        view_observer = rlTopBanner.getViewTreeObserver();//获取控件的观察者:top
        // A global layout callback fires on every layout pass of the tree, so the heights are
        // reported again whenever layout runs, not just once.
        view_observer.addOnGlobalLayoutListener(topLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The null check covers a callback arriving after unbind has cleared the field.
                if (rlTopBanner != null) {
                    topHeight = rlTopBanner.getHeight();
                    onTopMidBottomListener.onTopHeight(topHeight);
                }
            }
        });

        view_observer1 = rlMiddle.getViewTreeObserver();//获取控件的观察者rlMiddle
        view_observer1.addOnGlobalLayoutListener(midLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rlMiddle != null) {
                    middleHeigth = rlMiddle.getHeight();
                    onTopMidBottomListener.onMidHeight(middleHeigth);
                }
            }
        });

        view_observer2 = rlBottom.getViewTreeObserver();//获取控件的观察者:rlBottom
        view_observer2.addOnGlobalLayoutListener(bottomLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rlBottom != null) {
                    bottomHeight = rlBottom.getHeight();
                    onTopMidBottomListener.onBottomHeight(bottomHeight);
                }
            }
        });
        // The middle view's goto click is given an empty handler.
        productDetailMidView.setOnGotoClickListener(new ProductDetailMiddleView.OnGotoClickListener() {
            @Override
            public void onTagClickListener(View view) {

            }
        });
        productDetailTopView.setOnProductGotoListner(new ProductDetailTopView.OnProductGotoClick() {
            @Override
            public void onClick(View view) {
                // Forwards the top view's location tap to onAddressListener, which must be set by
                // then.
                onAddressListener.onClickLocation();
            }
        });
    }

    private void removeLayoutListeners() {
        if (topLayoutListener != null) {
            // The observer is fetched from the view again at removal time rather than reused from
            // the stored field.
            rlTopBanner.getViewTreeObserver().removeGlobalOnLayoutListener(topLayoutListener);
        }
        if (midLayoutListener != null) {
            rlMiddle.getViewTreeObserver().removeGlobalOnLayoutListener(midLayoutListener);
        }
        if (bottomLayoutListener != null) {
            rlBottom.getViewTreeObserver().removeGlobalOnLayoutListener(bottomLayoutListener);
        }
    }

    public void onResume() {
    }

    public void onStop() {
    }

    private void resetView() {
        rlTopBanner.setVisibility(GONE);
        rlMiddle.setVisibility(GONE);
        rlBottom.setVisibility(GONE);
    }

    /**
     * 获取配送信息
     *
     * @param entity
     */
    public void showDeliveryDialog(RespPCDEntity.Entity entity) {
        // Forwards the delivery entity to productDetailTopView.ShowDeliveryDialogShow; it needs
        // the bound view, so it must not run after onDestory.
        productDetailTopView.ShowDeliveryDialogShow(entity);
    }

    /**
     * 商品详情销毁所有webview,productDetailTopView内的counttime释放
     */
    public void onDestory() {
        if (mWebView != null) {
            // 强制webview消失
            mWebView.getSettings().setJavaScriptEnabled(false);
            if (rlBottom != null) {
                rlBottom.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if (productDetailTopView != null) {
            // Stops the top view's countdown and its subscription.
            productDetailTopView.destoryCountDown();
            productDetailTopView.unsubscribe();
        }
        // The listeners must be removed before bind.unbind, because unbind nulls rlTopBanner,
        // rlMiddle and rlBottom, which removeLayoutListeners dereferences.
        removeLayoutListeners();
        // A second onDestory throws here, since the binding refuses to unbind twice.
        bind.unbind();

    }

    private void initSetting() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置是否允许JavaScript打开新窗口。
        // A wide viewport combined with overview mode makes the page fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);// 设置WebView是否支持Javascript。
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        // 设置是否支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        webSettings.setBuiltInZoomControls(true);// 显示放大缩小

        // setMixedContentMode exists only from API 21, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        DisplayMetrics dm = new DisplayMetrics();
        // Reads the display metrics through the current activity held by AppContext, which must
        // exist when the web view is first built.
        AppContext.getApp().getcurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // High, extra-high and TV densities get FAR, low density gets CLOSE, and medium or any
        // unlisted density gets MEDIUM.
        if (dm.densityDpi == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (dm.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (dm.densityDpi == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (dm.densityDpi == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (dm.densityDpi == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mRecommdView != null && rlBottom != null) {
                    // Once a page finishes loading, the recommend view's height is set to 50 dp
                    // converted to pixels, after a 300 ms delay on a Handler bound to the calling
                    // thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecommdView.setLayoutHeight(YHDXUtils.dip2px(50));
                        }
                    }, 300);
                }
            }

            // Load errors are given empty handlers in both the request-based overload and the
            // older code-based one.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Before the first product load, mRecommdView is null and this call has no effect.
     */
    public void setRecommendViewVisible(boolean isVisible) {
        if (isVisible) {
            if (mRecommdView != null) {
                mRecommdView.setVisibility(VISIBLE);
            }
        } else {
            if (mRecommdView != null) {
                mRecommdView.setVisibility(GONE);
            }
        }
    }

    public void setOnAddressListener(OnAddressListener onAddressListener) {
        this.onAddressListener = onAddressListener;
    }

    public void setOnTopMidBottomListener(OnTopMidBottomListener onTopMidBottomListener) {
        this.onTopMidBottomListener = onTopMidBottomListener;
    }

    /**
     * Each callback receives a pixel height read with getHeight during a global layout pass.
     */
    public interface OnTopMidBottomListener {
        void onTopHeight(int topHeight);

        void onMidHeight(int midHeight);

        void onBottomHeight(int bottomHeight);
    }

    public interface OnAddressListener {
        void onClickLocation();
    }
}
