/*
 * Hosts RecommendPostFragment under a header titled with the complete-info string. gotoActivity
 * passes a recommend id in the intent. initData builds the fragment and a VerficationPresenter for
 * it, hands over the id and places the fragment in the layout. onDestroy detaches the presenter.
 */
package com.pritefen.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.ui.verification.VerficationPresenter;

public class RecommendPostActivity extends BaseActivity {


    private RecommendPostFragment mRecommendPostFragment;
    private VerficationPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recommendpost);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.completeinfo_title);
    }

    @Override
    protected void initData() {
        super.initData();
        mRecommendPostFragment= RecommendPostFragment.newInstance();
        mPresenter=new VerficationPresenter(mRecommendPostFragment);
        // getStringExtra returns null when the extra is absent, so the fragment then receives a
        // null id.
        mRecommendPostFragment.setRecommendid(getIntent().getStringExtra("recommendid"));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.repost_activity_root_layout,mRecommendPostFragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter exists only once initData has run, so this relies on initData having been
        // called.
        mPresenter.detach();
    }

    /**
     * super is not called, so nothing is written to outState, including the fragment manager's
     * state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    public static void gotoActivity(Activity context,String recommendid)
    {
        Intent intent=new Intent(context,RecommendPostActivity.class);
        intent.putExtra("recommendid",recommendid);
        context.startActivity(intent);
    }
}
