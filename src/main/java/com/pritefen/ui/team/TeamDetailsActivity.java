/*
 * Hosts a TeamDetailsFragment for one team member. It reads the team id and optional date from
 * intent extras, builds the fragment from them and pairs it with a TeamPresenter. The presenter is
 * detached when the activity is destroyed. Both gotoActivity overloads fill in the extras that
 * initData reads.
 */
package com.pritefen.ui.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespTeamsEntity;

public class TeamDetailsActivity extends BaseActivity{
    private TeamDetailsFragment mTeamDetailsFragment;
    private TeamPresenter mPresenter;
    private RespTeamsEntity.TeamEntity mTeamEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_team_details_layout);
        super.onCreate(savedInstanceState);
    }

    /**
     * Because super is not called, no fragment state goes into the bundle either, so initData
     * builds a fresh fragment after any recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved.
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.team_details_titles);
    }

    @Override
    protected void initData() {
        super.initData();
        // When started through the overload that takes an entity, key_date is never put, so the
        // date passed here is null.
        mTeamDetailsFragment = TeamDetailsFragment.newInstance(getIntent().getStringExtra("key_teams"),getIntent().getStringExtra("key_date"));
        // The presenter is given the fragment as its view and kept here only so onDestroy can
        // detach it.
        mPresenter = new TeamPresenter(mTeamDetailsFragment);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.team_details_activity_root_layout, mTeamDetailsFragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is assigned in initData, so this relies on initData having run.
        mPresenter.detach();
    }

    public static void gotoActivity(Activity activity,String teams,String date){
        Intent intent = new Intent(activity,TeamDetailsActivity.class);
        intent.putExtra("key_teams",teams);
        intent.putExtra("key_date",date);
        activity.startActivity(intent);
    }

    /**
     * Only the entity's userid is passed; no date extra is added.
     */
    public static void gotoActivity(Activity activity, RespTeamsEntity.TeamEntity teams){
        Intent intent = new Intent(activity,TeamDetailsActivity.class);
        intent.putExtra("key_teams",teams.userid);
        activity.startActivity(intent);
    }
}
