/*
 * Keeps its rows in mDataList, and the item count is that list's size. addAll appends a page and
 * notifies only the inserted range, so rows already on screen are not rebound.
 */
package com.pritefen.view.scrollableLayout.recyclerloadmore;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over mDataList that grows page by page with addAll; subclasses build and
 * bind their rows in the ...Super methods.
 */
public abstract class RecyclerLoadMoreAdapater<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mDataList = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreateViewHolderSuper(ViewGroup parent, int viewType);

    public abstract void onBindViewHolderSuper(RecyclerView.ViewHolder holder, int position);

    public void addAll(List<T> list) {
        // A null list is ignored. Example: with 20 rows, adding 10 notifies an insert at positions
        // 20 through 29.
        if (list != null) {
            int start = mDataList.size();
            mDataList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolderSuper(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolderSuper(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
