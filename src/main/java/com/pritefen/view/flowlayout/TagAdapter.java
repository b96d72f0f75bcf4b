/*
 * Holds the item list for a TagFlowLayout and builds one view per item through getView. A null
 * list reports a count of zero.
 */
package com.pritefen.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Data of a TagFlowLayout: one tag view per item.
 */
public abstract class TagAdapter<T> {

    private final List<T> mData;

    public TagAdapter(List<T> data) {
        mData = data;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
