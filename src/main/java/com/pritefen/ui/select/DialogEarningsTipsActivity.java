/*
 * Shows a tips screen that the user dismisses by tapping the info layout. gotoActivity opens it
 * with no extras, and tapping the info layout reaches onViewClicked, which closes the screen.
 */
package com.pritefen.ui.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;

public class DialogEarningsTipsActivity extends BaseActivity {

    LinearLayout completeInfoLayout;

    RelativeLayout commpleteQrcodeLayout;

    LinearLayout commpleteMaxLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already filled when the base class's onCreate runs.
        setContentView(R.layout.activity_earnings_tips);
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
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, DialogEarningsTipsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The view binding wires this to completeInfoLayout's click.
     */
    public void onViewClicked() {
        finish();
    }
}
