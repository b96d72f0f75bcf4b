/*
 * Shows one seller's profile screen. Callers put a SellerEntity into the intent under
 * "key_entity". On start the activity reads it back, puts the seller's nickname in the header
 * title and places a SeekUserInfoFragment for that user id into the root layout. Two launchers
 * exist: one starts from an existing activity and one from the application context.
 */
package com.pritefen.ui.seek;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.utils.YHDXUtils;

public class SeekFriendUserInfoActivity extends BaseActivity {

    private SeekUserInfoFragment mSeekUserInfoFragment;

    // Instance state is deliberately not saved.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seek_firend);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setLayoutColor(R.color.theme);
    }

    @Override
    protected void initData() {
        super.initData();

        RespSellerListsEntity.SellerEntity entity = (RespSellerListsEntity.SellerEntity) getIntent().getSerializableExtra("key_entity");

        // Without the extra, the header keeps its default title and no fragment is added, so the
        // root layout stays empty.
        if (entity != null) {

            mHeadView.setTitle(YHDXUtils.getFormatResString(R.string.seek_names, entity.nickname));

            mSeekUserInfoFragment = SeekUserInfoFragment.newInstance(entity.userid,entity);

            getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout, mSeekUserInfoFragment).commit();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void gotoActivity(Activity activity, RespSellerListsEntity.SellerEntity entity) {
        Intent intent = new Intent(activity,SeekFriendUserInfoActivity.class);
        intent.putExtra("key_entity", entity);
        activity.startActivity(intent);
    }

    public static void gotoTaskActivity(RespSellerListsEntity.SellerEntity entity) {
        Intent intent = new Intent(AppContext.getApp(),SeekFriendUserInfoActivity.class);
        // Android only starts an activity from a non-activity context when FLAG_ACTIVITY_NEW_TASK
        // is set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_entity", entity);
        AppContext.getApp().startActivity(intent);
    }
}
