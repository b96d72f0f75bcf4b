/*
 * A WebView subclass with a 3 dp horizontal progress bar in its top-left corner. The constructor
 * installs a default chrome client through the overridden setWebChromeClient, so the bar tracks
 * progress even when callers set no client. Any client a caller sets later is wrapped in the same
 * way.
 */
package com.pritefen.ui.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.pritefen.utils.YHDXUtils;

/**
 * 顶部带加载进度条的 WebView. 调用方设置的 WebChromeClient 照常收到进度和标题, 进度条随之更新, 加载完隐藏.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // AbsoluteLayout params place the bar at x 0, y 0, at full width and 3 dp high.
        addView(mProgressBar, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, YHDXUtils.dip2px(3), 0, 0));
        // This goes through the override below, so mProgressBar must already be assigned at this
        // point.
        setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        // Only onProgressChanged and onReceivedTitle are passed on to the wrapped client; a null
        // client is accepted.
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and shows again when a later load reports less.
                mProgressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                mProgressBar.setProgress(newProgress);
                if (client != null) {
                    client.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (client != null) {
                    client.onReceivedTitle(view, title);
                }
            }
        });
    }
}
