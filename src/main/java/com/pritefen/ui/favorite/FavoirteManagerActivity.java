/*
 * Shows two tabs in a ViewPager: a material library fragment opened with type "favorite", and a
 * FavoirteFragment for the logged-in user with its presenter. Views are bound in onCreate.
 * initView sets up the header as FavoirteActivity does, hides the loading view and builds the
 * tabs. The inner pager adapter reads the activity's own title and fragment lists by index, so
 * both lists must keep the same order and length. Two static helpers start it, one from an
 * Activity and one from the application context.
 */
package com.pritefen.ui.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.engine.LoginEngine;
import com.pritefen.ui.material.MaterialActivity;
import com.pritefen.ui.materiallibrary.MaterialLlibrarysFragment;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class FavoirteManagerActivity extends BaseActivity {
    @BindView(R.id.stl_stick) TabLayout mStlStick;
    @BindView(R.id.vp_content) ViewPager mViewPager;
    @BindView(R.id.loading_view) LoadingView mLoadingView;
    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_favoirte_manager_layout);
        // Binding right after setContentView finds the @BindView views in the layout just set.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    /**
     * Each call appends two titles and two fragments to the lists, so it runs once, from initView.
     */
    public void initTab(){
        mTitles.add("官方素材");
        mTitles.add("甄选素材");
        MaterialLlibrarysFragment mMaterialFragment = MaterialLlibrarysFragment.newInstance("favorite", "", "");
        FavoirteFragment mFavoirteFragment = FavoirteFragment.newInstance(String.valueOf(LoginEngine.getUser().userid));
        // The presenter is built from the fragment and is not kept in a field of this activity.
        new FavoirtePresenter(mFavoirteFragment);

        mFragments.add(mMaterialFragment);
        mFragments.add(mFavoirteFragment);

        mStlStick.setupWithViewPager(mViewPager);
        // Tabs become scrollable only past four titles; with the two added here, the default mode
        // is kept.
        if(mTitles.size()>4){
            mStlStick.setTabMode(TabLayout.MODE_SCROLLABLE);
            mStlStick.setTabGravity(TabLayout.GRAVITY_CENTER);
        }
        // With two pages and a limit of one, both fragments stay created while the pager is shown.
        mViewPager.setOffscreenPageLimit(1);
        CommonFragementPagerAdapter adapter = new CommonFragementPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(adapter);
    }
    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.material_titles);
        initHead();
        mLoadingView.hide();
        initTab();
    }

    private void initHead(){
        LinearLayout mCustomHeadLayout = new LinearLayout(this);
        mCustomHeadLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mCustomHeadLayout.setGravity(Gravity.CENTER);
        mCustomHeadLayout.setPadding(YHDXUtils.dip2px(15), 0, 0, 0);
        mHeadView.getLeftBtn().setVisibility(View.VISIBLE);
        mHeadView.setRightBtnText(R.string.favorite_right);
        mHeadView.setRightBtnTextSize(14);
        mHeadView.setRightBtnTextColor(R.color.color_333333);
        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialActivity.gotoActivity(FavoirteManagerActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Empty implementation for not store activity state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, FavoirteManagerActivity.class);
        activity.startActivity(intent);
    }

    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), FavoirteManagerActivity.class);
        // 从非 Activity 的 Context 启动需要此 flag
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;

        public CommonFragementPagerAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments){
            super(fm);
            // The activity's lists are held by reference, so later additions to them change what
            // the adapter reports.
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Out-of-range positions yield null instead of throwing.
            return getCount()>position?fragments.get(position):null;
        }

        @Override
        public int getCount() {
            return fragments==null?0:fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            try {
                // For example, with two titles, position 2 fails the check and gets an empty
                // title.
                if (titles != null && position <= titles.size() - 1) {
                    return titles.get(position);
                }
            } catch (Exception e) {
            }
            return "";
        }

        /**
         * Because the superclass method is not called, a fragment leaving the pager stays attached
         * to the FragmentManager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面
        }

        private List<BaseFragment> fragments;
    }
}
