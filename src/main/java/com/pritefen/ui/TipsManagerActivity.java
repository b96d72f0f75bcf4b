/*
 * Shows a full-screen tip whose image resource and kind come from the launching intent, then
 * reveals one button for that kind after a delay. Pressing any button publishes a TipsManagerMsg
 * with the kind, stores the kind as true in SharedPreferences and closes the screen. Some kinds
 * first publish a TipsActionMsg or open MyCouponActivity. gotoActivity is the entry point that
 * fills both extras.
 */
package com.pritefen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.msg.TipsActionMsg;
import com.pritefen.common.event.msg.TipsManagerMsg;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.ui.coupon.MyCouponActivity;

public class TipsManagerActivity extends BaseActivity {

    ImageView mTipsImage;
    ImageView mShareImage;
    ImageView mLookImage;
    ImageView mNextImage;
    ImageView mKnowAttemptImage;
    ImageView mKnowImage;
    ImageView mKnowCentreImage;
    ImageView mKnowBottomImage;
    ImageView mShareSucceedImage;
    RelativeLayout mTipsLayout;
    private String mImagePath;
    private String mKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and bindings come before super.onCreate, so the view fields are already
        // set when the base class's onCreate runs.
        setContentView(R.layout.activity_tips_creategroup);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        mImagePath = getIntent().getStringExtra("key_url");
        mKey = getIntent().getStringExtra("key_type");
        // key_url must be a resource id as a decimal string; a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        mTipsImage.setImageResource(Integer.valueOf(mImagePath));
        // Each kind reveals one button, after 1000 ms unless stated otherwise. tips_share_material
        // and tips_withdraw share mKnowImage, and an unknown or missing kind reveals none.
        if (TextUtils.equals(mKey, "tips_share_merchandise")) {
            post(mNextImage);
        } else if (TextUtils.equals(mKey, "tips_share_material")) {
            post(mKnowImage);
        } else if (TextUtils.equals(mKey, "tips_merchandise_material")) {
            post(mKnowCentreImage);
        } else if (TextUtils.equals(mKey, "tips_seek")) {
            post(mKnowBottomImage);
        } else if (TextUtils.equals(mKey, "tips_seek_release")) {
            post(mKnowAttemptImage);
        } else if (TextUtils.equals(mKey, "tips_withdraw")) {
            post(mKnowImage);
        } else if (TextUtils.equals(mKey, "tips_earnings")) {
            post(mLookImage);
        } else if (TextUtils.equals(mKey, "tips_myselect_share")) {
            post(mShareImage);
        } else if (TextUtils.equals(mKey, "tips_myselect_share_succeed")) {
            // This button appears after 3 s. The flag is stored as true the first time.
            boolean tipShown = SharedPreferencesUtils.getParam("TIPS_MYSELECT_SHARE_SUCCEED", false);
            if (!tipShown) {
                SharedPreferencesUtils.setParam("TIPS_MYSELECT_SHARE_SUCCEED", true);
            }
            post(mShareSucceedImage,3000);

        }
    }

    /**
     * Makes the view visible after time ms through its own message queue; a null view is ignored.
     */
    private void post(final ImageView imageView,long time) {
        if (imageView == null)
            return;
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.VISIBLE);
            }
        }, time);
    }

    private void post(final ImageView imageView) {
        post(imageView,1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Returns false for every key without calling the superclass, so the Activity's default
     * onKeyDown handling is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed.
     */
    public static void gotoActivity(String url, String type) {
        Intent intent = new Intent(AppContext.getApp(), TipsManagerActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    /**
     * Every button ends in saveCache. The extra actions run only when the current kind matches;
     * for example, look_image opens MyCouponActivity only for tips_earnings.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_image:
                //我的精选-分享
                if (TextUtils.equals(mKey, "tips_myselect_share")) {
                    new TipsActionMsg("tips_myselect_share").publish();
                }
                saveCache();
                break;
            case R.id.look_image:
                if (TextUtils.equals(mKey, "tips_earnings")) {
                    MyCouponActivity.gotoActivity(this,0);
                }
                saveCache();
                break;
            case R.id.next_image:
                saveCache();
                break;
            case R.id.know_image:
                saveCache();
                break;
            case R.id.know_centre_image:
                saveCache();
                break;
            case R.id.know_bottom_image:
                saveCache();
                break;
            case R.id.shanre_succeed_image:
                saveCache();
                break;
            // saveCache runs first here, and finish() only schedules closing, so the publish still
            // happens. For this button TipsManagerMsg therefore goes out before TipsActionMsg, the
            // reverse of share_image.
            case R.id.know_attempt_image:
                saveCache();
                if (TextUtils.equals(mKey, "tips_seek_release")) {
                    new TipsActionMsg("tips_seek_release").publish();
                }
                break;
        }
    }

    /**
     * Publishes the kind, records it as true under its own key in SharedPreferences and closes the
     * screen.
     */
    public void saveCache() {
        new TipsManagerMsg(mKey).publish();
        SharedPreferencesUtils.setParam(mKey, true);
        finish();
    }
}
