/*
 * Hosts a BindingMobileFragment in the layout's root container and wires it to a
 * VerficationPresenter created in initData. The "key_from" intent extra is handed to the fragment
 * as its "from" argument, which decides where the screen goes after binding succeeds. The two
 * gotoActivity overloads both put a "mobile" extra, which this class never reads; only the second
 * sets "key_from". onDestroy detaches both the fragment and the presenter.
 */
package com.pritefen.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.ui.verification.VerficationPresenter;

public class BindingMobileActivity extends BaseActivity {

    private BindingMobileFragment mBindingMobileFragment;

    private VerficationPresenter mPresenter;
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_binding_mobile);
        super.onCreate(savedInstanceState);
    }

    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.binding_title_mobile);
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to 0 when the extra is absent, as with the one-argument gotoActivity; the
        // fragment then opens MainActivity after binding instead of finishing.
        from = getIntent().getIntExtra("key_from", 0);
        mBindingMobileFragment = BindingMobileFragment.newInstance(from);
        // The fragment is passed in as the presenter's view, so the presenter must exist before
        // the user can tap anything in the fragment.
        mPresenter = new VerficationPresenter(mBindingMobileFragment);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.biding_activity_root_layout, mBindingMobileFragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
        // Both fields are only assigned in initData, so each is checked before it is detached.
        if (mBindingMobileFragment != null) {
            mBindingMobileFragment.detach();
        }

        if (mPresenter != null) {
            mPresenter.detach();
        }
    }


    public static void gotoActivity(Activity activity, String mobile) {
        Intent intent = new Intent(activity, BindingMobileActivity.class);
        intent.putExtra("mobile", mobile);
        activity.startActivity(intent);
    }

    /**
     * The from value ends up in the fragment: 0 goes to MainActivity, 1 just finishes, and 2
     * finishes and publishes a WithdrawMsg.
     */
    public static void gotoActivity(Activity activity, String mobile, int from) {
        Intent intent = new Intent(activity, BindingMobileActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("key_from", from);
        activity.startActivity(intent);
    }

}
