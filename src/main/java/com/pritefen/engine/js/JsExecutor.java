/*
 * Runs JavaScript in an off-screen WebView owned by the instance and passes each result that is
 * neither empty nor the text null to the subclass's onResult. The constructor and reload rebuild
 * the view on the UI handler, destroying any previous one; initSetting then enables JavaScript and
 * storage, registers this object as AndroidBridge, and installs a client that starts RetryHandler
 * on load errors when retry is set. execute posts scripts to the UI handler, and results come back
 * through mValueCallback or through page script calling jsCall.
 */
package com.pritefen.engine.js;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritefen.AppContext;
import com.pritefen.utils.UIHandlerUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class JsExecutor {
    private WebView mBackgroundWebView;
    private RetryHandler mRetryHandler = new RetryHandler();

    public JsExecutor() {
        rebuildWebView(true);
    }

    public void reload(boolean retry) {
        rebuildWebView(retry);
    }

    private void rebuildWebView(final boolean retry) {
        UIHandlerUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (mBackgroundWebView != null) {
                    // Unregister the bridge and destroy the old view before replacing it, so the
                    // discarded WebView no longer calls into this object.
                    mBackgroundWebView.removeJavascriptInterface("AndroidBridge");
                    mBackgroundWebView.destroy();
                }
                mBackgroundWebView = new WebView(AppContext.getApp());
                initSetting(retry);
            }
        });
    }

    private void initSetting(final boolean retry) {
        if (mBackgroundWebView == null) {
            return;
        }

        WebSettings websettings = mBackgroundWebView.getSettings();
        if (websettings == null) {
            return;
        }
        websettings.setJavaScriptEnabled(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);

        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        websettings.setAppCacheEnabled(true);

        websettings.setAppCachePath(("/data/data/" + AppContext.getApp().getPackageName() + "/databases/"));
        websettings.setDomStorageEnabled(true);
        websettings.setDatabaseEnabled(true);
        websettings.setDatabasePath(("/data/data/" + AppContext.getApp().getPackageName() + "/databases/"));

        websettings.setAllowFileAccess(true);

        // Page script reaches jsCall through this name; rebuildWebView removes it under the same
        // name.
        mBackgroundWebView.addJavascriptInterface(this, "AndroidBridge");

        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("random", UUID.randomUUID().toString());

        mBackgroundWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The retry flag given at build time alone decides whether a load error schedules
                // another settings pass.
                if (retry) {
                    mRetryHandler.retry();
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
    }

    public void execute(final String js) {
        // Scripts are dropped silently if no view has been created yet.
        if (mBackgroundWebView == null) {
            return;
        }

        UIHandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                boolean executed = false;
                // evaluateJavascript exists from API 19; its result goes to mValueCallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    try {
                        mBackgroundWebView.evaluateJavascript(js, mValueCallback);
                        executed = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Falls back to loadUrl below API 19 or when evaluateJavascript threw; this path
                // gives no value to mValueCallback.
                if (!executed) {
                    try {
                        mBackgroundWebView.loadUrl(js);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    private ValueCallback<String> mValueCallback = new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String value) {
            // evaluateJavascript reports null or undefined results as the text null, so that value
            // and empty strings are skipped.
            if (TextUtils.isEmpty(value) || TextUtils.equals("null", value)) {
                return;
            }
            onResult(value);
        }
    };

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void jsCall(String result) {
        // Same filter as mValueCallback; as a JavascriptInterface method this runs on the
        // WebView's bridge thread, so onResult can be called off the UI thread.
        if (TextUtils.isEmpty(result) || TextUtils.equals("null", result)) {
            return;
        }
        onResult(result);
    }

    public abstract void onResult(String value);

    // Re-applies the settings after a load error, waiting 2s longer on each attempt.
    private class RetryHandler {
        private long mDelayed = 2000L;

        public void retry() {
            UIHandlerUtils.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delay grows only when a retry fires: 2000 ms, then 4000, then 6000;
                    // errors arriving before a pending retry fires reuse the current delay.
                    mDelayed += 2000L;
                    initSetting(true);
                }
            }, mDelayed);
        }
    }
}
