/*
 * Full-screen tip page. onCreate sets the layout and binds views before the base class's creation,
 * initView registers this activity as the click handler on the close layout, and onClick may
 * finish the page.
 */
package com.pritefen.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;

/**
 * 没有推荐码时的提示：说明推荐码从何获取，点击任意处关闭
 */
public class RecommendTipsActivity extends BaseActivity {

    TextView mTipsText;
    LinearLayout mTipsCloseLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recommend_tips);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mTipsCloseLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.complete_info_layout) {
            finish();
        }
    }

    /**
     * Starts the page with no extras, so the caller stays underneath and shows again once this
     * page finishes.
     */
    public static void gotoActivity(Activity context) {
        context.startActivity(new Intent(context, RecommendTipsActivity.class));
    }
}
