/*
 * Shows a share prompt with two wired taps: one opens the share web page and closes this screen,
 * the other only closes it. initData registers the activity itself as the click listener on
 * btnrenew and complete_info_layout, and clicks arrive in the onClick override below. One
 * gotoActivity overload passes order, express and merchandise ids as extras; the other passes
 * none, which leaves those fields null.
 */
package com.pritefen.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.YHDXUtils;

public class DialogOrderShareActivity extends BaseActivity {
    LinearLayout completeInfoLayout;
    SimpleDraweeView ivCover;
    TextView tvTips;
    Button btnrenew;
    RelativeLayout commpleteQrcodeLayout;
    LinearLayout commpleteMaxLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_share_tips);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, DialogOrderShareActivity.class);
        activity.startActivity(intent);
    }

    public static void gotoActivity(Activity activity, String title, String orderId, String expressId, String merchandiseId) {
        Intent intent = new Intent(activity, DialogOrderShareActivity.class);
        intent.putExtra("key_qrcode_title", title);
        intent.putExtra("key_order_id", orderId);
        intent.putExtra("key_expressId", expressId);
        intent.putExtra("key_merchandiseId", merchandiseId);
        activity.startActivity(intent);
    }

    /**
     * Filled from the extras in initData. They are null when the screen is started through the
     * overload that takes no extras.
     */
    private String mOrderId, mExpressId, mMerchandiseId, mImageUrl;

    @Override
    protected void initData() {
        super.initData();
        mOrderId = getIntent().getStringExtra("key_order_id");
        mExpressId = getIntent().getStringExtra("key_expressId");
        mMerchandiseId = getIntent().getStringExtra("key_merchandiseId");
        mImageUrl = getIntent().getStringExtra("key_merchandiseId");

        // Passing this compiles because the base class is a View.OnClickListener. The binding sets
        // no click handlers for this screen, so this is the only wiring.
        btnrenew.setOnClickListener(this);
        completeInfoLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click. Any id other than the two cases gets no
        // further handling.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnrenew:
                // Opens the share page with a localized title, then finishes so the prompt is not
                // left behind it.
                WebViewActivity.gotoActivity(this, ConstantsURL.WEB_SHARE, YHDXUtils.getResString(R.string.order_share_title));
                finish();
                break;
            case R.id.complete_info_layout:
                finish();
                break;
        }
    }

}
