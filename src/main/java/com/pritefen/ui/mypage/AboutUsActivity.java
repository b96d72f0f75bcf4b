/*
 * Shows the about screen. It sets the header title and fills the version line by formatting
 * R.string.about_us_version with YHDXUtils.app_version_info; everything else comes from the
 * layout.
 */
package com.pritefen.ui.mypage;

import android.os.Bundle;
import android.widget.TextView;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.utils.YHDXUtils;

/**
 * 关于我们：应用图标、名称与版本号
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.my_fragment_about_us);
        ((TextView) findViewById(R.id.about_us_version_tv)).setText(getString(R.string.about_us_version, YHDXUtils.app_version_info));
    }
}
