/*
 * Backs a ViewPager with a caller-supplied list of fragments, one page per entry at the same
 * index. The list is stored as given, not copied.
 */
package com.pritefen.ui.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pritefen.BaseFragment;

import java.util.List;

/**
 * 一页一个 fragment 的 ViewPager adapter, 页的顺序即列表的顺序.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
