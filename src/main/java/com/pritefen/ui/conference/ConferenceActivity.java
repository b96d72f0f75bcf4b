/*
 * Shows a paged, pull-to-refresh list of presentations and acts as the View side of
 * ConferenceContract. initData wires the widgets, creates the presenter and starts the first load.
 * Pulling down calls load(true) and reaching the list end calls load(false); both go to the
 * presenter's loadPresentationLists. Answers arrive through completePresentationLists, which
 * replaces or appends the adapter's rows, or through showErrorView. The error and empty prompts on
 * mLoadingView appear only while the adapter holds no rows, so a failed or empty later load keeps
 * what is already listed.
 */
package com.pritefen.ui.conference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.engine.SeekServiceEngine;
import com.pritefen.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.protocol.entity.resp.RespChatroomEntity;
import com.pritefen.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.protocol.entity.resp.RespPresentationEntity;
import com.pritefen.ui.conference.adapter.ConferenceAdapter;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class ConferenceActivity extends BaseActivity implements ConferenceContract.View {

    // bound in ConferenceActivity_ViewBinding
    PullToRefreshPagingListView mPullToRefresh;

    LoadingView mLoadingView;

    private PagingListView mPagingListView;
    private ConferenceAdapter mConferenceAdapter;
    private ConferenceContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_conference_list_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        super.initData();

        mHeadView.setTitle(R.string.conference_title);


        mPresenter = new ConferncePresenter(this);

        mPagingListView = mPullToRefresh.getRefreshableView();
        // A tap reloads from the first page only when the button's text equals the refresh label.
        // Any other action text shown on the loading view is ignored.
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });


        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());

        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }

        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {

            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });

        mPagingListView.setSelector(R.color.transparent);
        // Paging stays off until the first response supplies hasMore. The adapter starts with no
        // data, which is why the loading prompt is shown before the first load.
        mPagingListView.setHasMore(false);
        mConferenceAdapter = new ConferenceAdapter(this, null);
        mPagingListView.setAdapter(mConferenceAdapter);
        mLoadingView.prepareLoading().show();
        load(true);
    }


    /**
     * true requests the first page, whose result later replaces the rows; false requests the next
     * page, whose result is appended. Nothing is requested while mPresenter is null.
     */
    private void load(boolean refresh) {

        if (mPresenter != null) {
            mPresenter.loadPresentationLists(refresh);
        }
    }

    @Override
    public void showLoadingView() {

        super.getLoadingDialog().show();


    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }


    @Override
    public void showErrorView() {

        // The IO error prompt is shown only over an empty list, so rows that are already listed
        // stay visible after a failed refresh or page load. The pull-to-refresh indicator is
        // stopped in either case.
        if (mConferenceAdapter == null || mConferenceAdapter.getCount() == 0) {
            if (mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
        if (mPullToRefresh != null) {
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {

    }

    @Override
    public void alertMessage(String title, String message, String cancel, String action) {

    }

    @Override
    public void showMessage(String txt) {

    }

    @Override
    public void completePresentationLists(boolean isRefresh, boolean hasMore, RespPresentationEntity.Presentation presentation) {
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
        // A refresh swaps the adapter's whole content for the new list, and a page load appends to
        // it. Both lists are first built from presentation.presentation by SeekServiceEngine.
        if (presentation != null) {

            if (isRefresh) {
                this.mConferenceAdapter.update(SeekServiceEngine.getInstante().builder(presentation.presentation));
            } else {
                mLoadingView.hide();
                this.mConferenceAdapter.addAll(SeekServiceEngine.getInstante().builder(presentation.presentation));
            }

        } else {
            // A null result shows the empty prompt only when nothing is listed, so a null next
            // page keeps the current rows on screen.
            if (this.mConferenceAdapter == null || this.mConferenceAdapter.getCount() == 0) {
                mLoadingView.prepareEmptyPrompt().show();
            }
        }
        // Runs for every outcome. With hasMore false the list's paging is switched off until a
        // later response turns it back on, and the pull-to-refresh indicator is always stopped.
        mPagingListView.setHasMore(hasMore);
        mPullToRefresh.onRefreshComplete();

    }


    @Override
    public void compelteStartup(RespChatroomEntity chatroomEntity) {

    }

    @Override
    public void compeltePresentationdetail(RespChatroomDetailEntity.ChatroomEntity chatroomEntity) {

    }

    @Override
    public void compelteGoing(RespChatroomGoingEntity.ChatroomEntity chatroomEntity) {

    }

    @Override
    public void setPresenter(ConferenceContract.Presenter presenter) {

        mPresenter = presenter;

    }


    public static void gotoActivity(Activity activity) {
        Intent mIntent = new Intent(activity, ConferenceActivity.class);
        activity.startActivity(mIntent);
    }

    // 从任意地方进入（新任务栈）
    public static void gotoActivityNetTask() {
        // The application context is not an Activity, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(AppContext.getApp(), ConferenceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Tells the presenter through detach that this view is being destroyed.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }

    }
}
