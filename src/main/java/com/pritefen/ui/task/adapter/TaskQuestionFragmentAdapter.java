/*
 * Serves question fragments as pager pages from the public fragmentList, which callers fill
 * directly. The count and the items come straight from that list, so it has to be filled before
 * the pager asks for pages.
 */
package com.pritefen.ui.task.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题页: one page per question fragment in fragmentList.
 */
public class TaskQuestionFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragmentList = new ArrayList<>();

    public TaskQuestionFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
