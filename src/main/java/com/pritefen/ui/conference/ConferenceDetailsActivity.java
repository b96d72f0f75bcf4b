/*
 * Shows a conference web page in a WebView with JavaScript enabled, under a title taken from the
 * intent. The header's right button hands the conference id to
 * ConferenceShareUIActivity.gotoActivity. gotoActivity packs the url, title and id into the extras
 * key_url, key_title and key_id, and initData reads them back, so the keys must match on both
 * sides.
 */
package com.pritefen.ui.conference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritefen.BaseActivity;
import com.pritefen.R;

/**
 * 发布会详情: the conference's page (url) under its title; the right button shares the conference.
 */
public class ConferenceDetailsActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views already exist when the base
        // class's setup runs.
        setContentView(R.layout.activity_conference_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(getIntent().getStringExtra("key_title"));
        mHeadView.setRightBtnText("分享");
        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConferenceShareUIActivity.gotoActivity(ConferenceDetailsActivity.this, getIntent().getStringExtra("key_id"));
            }
        });
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link taps load inside this WebView instead of being handed
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("key_url"));
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }

    public static void gotoActivity(Activity activity, String url, String title, String presentationId) {
        Intent intent = new Intent(activity, ConferenceDetailsActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", title);
        intent.putExtra("key_id", presentationId);
        activity.startActivity(intent);
    }
}
