/*
 * One product tab of MySelectManagerActivity. The fragment owns only the list view and adapter;
 * loading goes through the host activity. Its own first page is requested when its view is
 * created, and later pages when the list reaches its end. The activity routes each response back
 * through show(). Group create and close results simply reload the tab from page 1.
 */
package com.pritefen.ui.myselect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritefen.BaseSrollabFragment;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.ui.myselect.adapter.MySelectAdapter;
import com.pritefen.view.pagingListView.PagingListView;

import java.util.List;

/**
 * One tab of MySelectManagerActivity (0 推荐, 1 分类, 2 销量). The activity loads the pages and
 * hands them over through show(); group create/close results reload the tab.
 */
public class MySelectListFragment extends BaseSrollabFragment {

    private int mType;
    private PagingListView mListView;
    private MySelectAdapter mAdapter;

    public static MySelectListFragment newInstance(int type) {
        MySelectListFragment fragment = new MySelectListFragment();
        Bundle args = new Bundle();
        args.putInt("key_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab type from newInstance picks which of the activity's three loaders serves this
        // tab.
        mType = getArguments().getInt("key_type");
        mListView = new PagingListView(getActivity());
        mAdapter = new MySelectAdapter(getActivity(), null);
        mAdapter.setFragment(this);
        mListView.setAdapter(mAdapter);
        mListView.setDivider(null);
        mListView.setHasMore(false);
        // Asks the host for the next page of this tab; the cast requires the host to be
        // MySelectManagerActivity.
        mListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                ((MySelectManagerActivity) getActivity()).load(mType, false);
            }
        });
        // The first page is requested as soon as the view exists; rows arrive later through
        // show().
        pullToRefresh();
        return mListView;
    }

    public void show(boolean refresh, boolean hasMore, List<ProductLine> rows) {
        // Before onCreateView there is no adapter, and rows sent to show() are dropped.
        if (mAdapter == null) {
            return;
        }
        // refresh marks a first-page response: update replaces the rows, while addAll appends a
        // following page.
        if (refresh) {
            mAdapter.update(rows);
        } else {
            mAdapter.addAll(rows);
        }
        mListView.setHasMore(hasMore);
    }

    @Override
    public void pullToRefresh() {
        ((MySelectManagerActivity) getActivity()).load(mType, true);
    }

    @Override
    public void refreshComplete() {
        ((MySelectManagerActivity) getActivity()).refreshComplete();
    }

    @Override
    public void completeCreategroupon(String grouponId, int promotionsNumber, String promotionMerchandiseId, boolean isSuccess, String message) {
        // The create details are ignored; the whole tab reloads from page 1 to show the new group
        // state.
        pullToRefresh();
    }

    @Override
    public void completeClosegroupon(String grouponId, String message) {
        pullToRefresh();
    }
}
