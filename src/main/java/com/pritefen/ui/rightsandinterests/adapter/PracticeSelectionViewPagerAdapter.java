/*
 * A fragment pager adapter whose pages are PracticeSelectionFragment instances. The pages are
 * supplied through setData, and position maps directly to the list index.
 */
package com.pritefen.ui.rightsandinterests.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pritefen.ui.rightsandinterests.PracticeSelectionFragment;

import java.util.ArrayList;
import java.util.List;

public class PracticeSelectionViewPagerAdapter extends FragmentPagerAdapter {

    private List<PracticeSelectionFragment> mDataList = new ArrayList<>();

    public PracticeSelectionViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<PracticeSelectionFragment> fragmentList) {
        if (fragmentList == null) return;
        // New fragments are appended, not swapped in: two calls with two fragments each give four
        // pages. A null list is ignored.
        mDataList.addAll(fragmentList);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // List.get throws for a position outside the list.
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
