/*
 * Shows one approval list in three tabs: all (全部), pending (待审批) and approved (已审批). Each tab is a
 * PracticeSelectionFragment in a ViewPager, and a CommonTabLayout sits above the pager. onCreate
 * sets the layout, binds the three views and reads the "key_title" extra before calling
 * super.onCreate. initData then builds the tabs and fragments, links the adapter and picks the
 * starting page from that title. Two listeners keep tabs and pages in step: a tab click moves the
 * pager, and a page change moves the tab highlight and bold text.
 */
package com.pritefen.ui.rightsandinterests;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.ui.rightsandinterests.adapter.PracticeSelectionViewPagerAdapter;
import com.pritefen.ui.rightsandinterests.listener.CustomTabEntity;
import com.pritefen.ui.rightsandinterests.listener.OnTabSelectListener;
import com.pritefen.ui.rightsandinterests.listener.TabEntity;
import com.pritefen.ui.rightsandinterests.view.CommonTabLayout;
import com.pritefen.view.CommonHeadView;

import java.util.ArrayList;

/**
 * <p>实习甄选师审批</p>
 * 【全部，待审批，已审批】：传入的title为空时默认选中【待审批】，
 * 否则默认选中【全部】
 */
public class PracticeSelectionActivity extends BaseActivity {
    CommonHeadView mHeaderView;
    CommonTabLayout mTabLayout;
    ViewPager mViewPager;
    private ArrayList<PracticeSelectionFragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"全部", "待审批", "已审批"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_practice_selection);
        // Runs right after setContentView because the binding looks the header, tab layout and
        // pager up in the inflated content.
        ButterKnife.bind(this);
        // A null or empty extra makes initData open on the pending tab (index 1); any other value
        // opens on the all tab (index 0).
        title = getIntent().getStringExtra("key_title");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Builds one tab entry per title in array order, so tab index i shows mTitles[i].
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // Fragment i gets approval type i, so tab position, pager position and the approval type
        // sent to the server share the numbering 0..2.
        mFragments.add(PracticeSelectionFragment.newInstance(0));
        mFragments.add(PracticeSelectionFragment.newInstance(1));
        mFragments.add(PracticeSelectionFragment.newInstance(2));
        //监听tab切换
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mHeaderView.setTitle("实习甄选师审批");
        mTabLayout.setTabData(mTabEntities);
        PracticeSelectionViewPagerAdapter adapter = new PracticeSelectionViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The fragment list is handed over after the adapter is set on the pager, so the pager's
        // pages come from this list of three.
        adapter.setData(mFragments);

        // Example: gotoActivity(ctx, null) or gotoActivity(ctx, "") selects and bolds index 1;
        // gotoActivity(ctx, "x") selects and bolds index 0. Tab, pager and bold text are set
        // together so they agree from the start.
        if (TextUtils.isEmpty(title)) {
            mTabLayout.setCurrentTab(1);
            mViewPager.setCurrentItem(1);
            mTabLayout.setTextBold(1);
        } else {
            mTabLayout.setCurrentTab(0);
            mViewPager.setCurrentItem(0);
            mTabLayout.setTextBold(0);
        }
        //监听View change
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in line with a swipe and moves the bold text to the newly
                // chosen page; the setCurrentItem call targets the page already selected.
                mTabLayout.setCurrentTab(position);
                mViewPager.setCurrentItem(position);
                mTabLayout.setTextBold(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Opens the approval screen, passing title as the "key_title" extra that decides which tab
     * opens first.
     */
    public static void gotoActivity(Context context, String title) {
        Intent intent = new Intent(context, PracticeSelectionActivity.class);
        intent.putExtra("key_title", title);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK in Android, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
