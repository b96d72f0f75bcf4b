/*
 * Hosts a MessageSourceFragment for the title, type and id passed through gotoActivity. It wires a
 * MessagePresenter to that fragment and detaches the presenter when the activity is destroyed.
 */
package com.pritefen.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.BaseActivity;
import com.pritefen.R;

public class MessageSourceActivity extends BaseActivity {
    private MessagePresenter mPresenter;
    private MessageSourceFragment mMessageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_source);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();
        // The extras use the key names that gotoActivity writes.
        String title = getIntent().getStringExtra("key_title");
        String type = getIntent().getStringExtra("key_type");
        String id = getIntent().getStringExtra("key_id");
        mHeadView.setTitle(title);
        mMessageFragment = MessageSourceFragment.newInstance(id,type);
        // Created before the commit, so the fragment holds its presenter before its view is built.
        mPresenter = new MessagePresenter(mMessageFragment);
        this.getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout, mMessageFragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Cancels the presenter's pending requests made for the fragment.
            mPresenter.detach();
        }
    }


    public static void gotoActivity(Activity activity,String title,String type,String id) {
        Intent intent = new Intent(activity,MessageSourceActivity.class);
        intent.putExtra("key_title",title);
        intent.putExtra("key_id",id);
        intent.putExtra("key_type",type);
        activity.startActivity(intent);
    }

}
