/*
 * Shows a tip screen for creating a group and records in shared preferences, under
 * key_tipscreategroup, that it has been shown. Tapping the tip image is the only exit handled
 * here, and key presses are not passed on.
 */
package com.pritefen.ui.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.view.LoadingDialog;

public class TipsCreateGroupActivity extends BaseActivity {

    ImageView mTipsImage;
    RelativeLayout mTipsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate runs.
        setContentView(R.layout.activity_tips_creategroup);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The flag is set as soon as the screen opens, before the user dismisses it.
        SharedPreferencesUtils.setParam("key_tipscreategroup", true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling the superclass handler, so key presses, including back,
        // get no default handling here.
        return false;
    }


    @Override
    public void onClick(View v) {
        // tips_layout clicks also arrive here but match no case.
        switch (v.getId()) {

            case R.id.tips_image:
                finish();
                break;

        }
    }

    @Override
    protected void initData() {
        // mDialog is a field inherited from BaseActivity.
        mDialog = new LoadingDialog(this);
    }

    /**
     * Starts the screen with no extras.
     */
    public static void gotoActivity(Activity mActivity) {
        Intent intent;
        intent = new Intent(mActivity, TipsCreateGroupActivity.class);
        mActivity.startActivity(intent);

    }
}
