/*
 * Hosts the material list screen: it sets the title, creates a UserMaterialFragment and a
 * MaterialPresenter for it, and places the fragment in the root container. The presenter is built
 * before the transaction commits, so it has already handed itself to the fragment when the
 * fragment's view first asks for data. onDestroy cancels the presenter's pending requests and
 * removes the activity from EventHub.
 */
package com.pritefen.ui.material;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;

public class MaterialActivity extends BaseActivity {

    private MaterialPresenter mPresenter;

    private UserMaterialFragment mUserMaterialFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_material_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.material_title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void initData() {
        super.initData();
        mUserMaterialFragment = UserMaterialFragment.newInstance("");
        mPresenter = new MaterialPresenter(mUserMaterialFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout, mUserMaterialFragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity context) {
        context.startActivity(new Intent(context, MaterialActivity.class));
    }

    /**
     * Starts the screen from the application context, which is not an Activity, so
     * FLAG_ACTIVITY_NEW_TASK must be added.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), MaterialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

}
