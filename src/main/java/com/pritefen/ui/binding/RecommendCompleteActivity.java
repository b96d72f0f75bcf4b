/*
 * Hosts RecommendCompleteFragment to show the outcome of a recommendation application. The two
 * gotoActivity overloads put a status and a first flag into the intent. initData reads them,
 * builds the fragment and a VerficationPresenter for it, hands over the status and places the
 * fragment in the layout. Destroying the activity opens VerficationActivity, and gotoNext opens
 * MainActivity.
 */
package com.pritefen.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.verification.VerficationActivity;
import com.pritefen.ui.verification.VerficationPresenter;

public class RecommendCompleteActivity extends BaseActivity {


    private RecommendCompleteFragment mRecommendCompleteFragment;
    private VerficationPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recommend_complete);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, passing this class as the target to LocalActivityManager.
        LocalActivityManager.finishNotTragetActivity(RecommendCompleteActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, for example after finish() from the header's left button, so
        // leaving this screen opens VerficationActivity.
        VerficationActivity.gotoActivity(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.recommend_apply_title);
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to false when the extra is absent. A missing status becomes -1, which the
        // fragment's switch has no case for, so the layout's default content stays.
        boolean isfrist= getIntent().getBooleanExtra("applys_first",false);
        Logger.d("RecommendCompleteActivity","first"+isfrist);
        mRecommendCompleteFragment=RecommendCompleteFragment.newInstance(isfrist);
        mPresenter=new VerficationPresenter(mRecommendCompleteFragment);
        // The status is set before the transaction commits, so it is in place when the fragment's
        // view is created and initData switches on it.
        mRecommendCompleteFragment.setStatus(getIntent().getIntExtra("apply_state",-1));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.recommend_activity_root_layout,mRecommendCompleteFragment)
                .commit();
    }

    public static void gotoActivity(Activity context,int status)
    {
        Intent intent=new Intent(context,RecommendCompleteActivity.class);
        intent.putExtra("apply_state",status);
        // This overload always passes false for the first flag; the other overload takes it from
        // sendmsg.
        intent.putExtra("applys_first",false);
        context.startActivity(intent);
    }

    public static void gotoActivity(Activity context,int status,boolean sendmsg)
    {
        Intent intent=new Intent(context,RecommendCompleteActivity.class);
        intent.putExtra("apply_state",status);
        intent.putExtra("applys_first",sendmsg);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.common_head_left_lay:
                finish();

                break;
        }
    }

    /**
     * super is not called, so nothing is written to outState, including the fragment manager's
     * state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }


    public void gotoNext() {

        MainActivity.gotoActivity(this);
    }
}
