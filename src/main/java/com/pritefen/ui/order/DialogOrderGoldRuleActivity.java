/*
 * Shows a rule tips screen that can only be dismissed. gotoActivity starts it with no extras, and
 * every wired tap closes it through finish().
 */
package com.pritefen.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;

public class DialogOrderGoldRuleActivity extends BaseActivity {
    LinearLayout completeInfoLayout;
    TextView tvTitle;
    View viewLine;
    TextView tvContent;
    RelativeLayout rlRoot;
    RelativeLayout commpleteQrcodeLayout;
    LinearLayout commpleteMaxLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields bound before super.onCreate runs, so the views already
        // exist if the base class uses them during creation.
        setContentView(R.layout.activity_order_gold_rule_tips);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, DialogOrderGoldRuleActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();

        // setOnClickListener replaces any earlier listener. If this runs after binding, these
        // plain listeners take the place of the debounced ones on rl_root and
        // commplete_max_layout. Either way, a tap finishes the activity.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commpleteMaxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    /**
     * The binding's click handlers call this; complete_info_layout keeps that handler because
     * initData does not replace it.
     */
    public void onViewClicked() {
        finish();
    }
}
