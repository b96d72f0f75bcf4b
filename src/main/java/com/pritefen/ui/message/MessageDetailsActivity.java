package com.pritefen.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.BaseActivity;
import com.pritefen.R;

/**
 * Hosts MessageDetailsFragment for the title, type and id passed in by gotoActivity.
 */
public class MessageDetailsActivity extends BaseActivity {
    private MessagePresenter mPresenter;
    private MessageDetailsFragment mMessageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        String title = getIntent().getStringExtra("key_title");
        String type = getIntent().getStringExtra("key_type");
        String id = getIntent().getStringExtra("key_id");
        mHeadView.setTitle(title);
        mMessageFragment = MessageDetailsFragment.newInstance(id, type);
        // The presenter hands itself to the fragment before the fragment's view loads.
        mPresenter = new MessagePresenter(mMessageFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout, mMessageFragment).commit();
    }

    /**
     * super is not called, so no fragment state is saved; initData builds a new fragment and
     * presenter every time.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    public static void gotoActivity(Activity activity, String title, String type, String id) {
        Intent intent = new Intent(activity, MessageDetailsActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_id", id);
        intent.putExtra("key_type", type);
        activity.startActivity(intent);
    }
}
