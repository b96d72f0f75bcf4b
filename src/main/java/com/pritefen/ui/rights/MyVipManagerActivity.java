/*
 * Shows the user's fan count in a list header above a pull-to-refresh list of fans, and reuses the
 * team screen's layout. initData builds the header and list, creates a PresenterTeamVip and asks
 * it for VIP info. Results return through completeMyVipInfo, and request errors through
 * showErrorView and showMessage. Unlike the team screen, this one sets no load-more listener. Its
 * error path only ends the pull-to-refresh and leaves the loading view as it was.
 */
package com.pritefen.ui.rights;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespInvitedMemberInfoEntity;
import com.pritefen.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.protocol.entity.resp.RespMyVipEntity;
import com.pritefen.ui.rights.adapter.MyVipManagerAdapter;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class MyVipManagerActivity extends BaseActivity implements MyTeamContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.lv_team_info)
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private PagingListView mPagingListView;
    private View headerView;
    private TextView tv_fan_num;
    private MyVipManagerAdapter adapter;
    private MyTeamContract.Presenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Shares the team screen's layout, which provides the same three view ids the binding
        // looks up.
        setContentView(R.layout.activity_team_manager_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.view_vip_info_header, null);
        tv_fan_num = (TextView) headerView.findViewById(R.id.tv_fan_num);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        initHeaderView();

        commonHeadView.setTitle(R.string.rights_vip_title);
        commonHeadView.setLayoutColor(R.color.color_ffe46f);

        mPresenter = new PresenterTeamVip(this);
        mLoadingView.prepareLoading().show();

        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the refresh label triggers a reload; other action texts are ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        adapter = new MyVipManagerAdapter(this, null);

        if (headerView != null) {
            mPagingListView.addHeaderView(headerView);
        }

        mPagingListView.setAdapter(adapter);
        // Paging is disabled and no load-more listener is set, so the list is filled only by whole
        // reloads.
        mPagingListView.setHasMore(false);
        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);

        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });

        load(true);
    }

    private void load(boolean refresh) {
        if (mPresenter != null) {
            // The refresh flag is passed on, but the presenter's loadMyVipInfo does not use it.
            mPresenter.loadMyVipInfo(refresh);
        }
    }

    private void setHeaderData(RespMyVipEntity resp) {
        // Each link is checked, so a null response, null data or a header not yet inflated leaves
        // the count untouched; an empty fansNum also keeps the old text.
        if (resp != null && resp.data != null && tv_fan_num != null) {
            if (!TextUtils.isEmpty(resp.data.fansNum)) {
                tv_fan_num.setText(resp.data.fansNum);
            }
        }
    }

    @Override
    public void setPresenter(MyTeamContract.Presenter presenter) {
        // Called from PresenterTeamVip's constructor, so the presenter is already stored before
        // initData assigns the same object.
        mPresenter = presenter;
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showErrorView() {
        // Only stops the pull-to-refresh spinner; the LoadingView is not changed here.
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void detach() {

    }

    @Override
    public void alertMessage(String title, String msg, String postive, String negative) {

    }

    @Override
    public void completeMyVipInfo(boolean noData, RespMyVipEntity resp) {
        // With noData true the presenter found data null, so setHeaderData skips it and the list
        // keeps its items. Otherwise the header and the list are refreshed from data. Both paths
        // end by turning paging off and stopping the refresh spinner.
        mLoadingView.hide();
        if (noData) {
            setHeaderData(resp);
        } else {
            setHeaderData(resp);
            adapter.update(resp.data.fansList);
        }

        mPagingListView.setHasMore(false);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void completeMyTeamInfo(boolean noData, RespMyTeamInfoEntity resp) {

    }

    @Override
    public void completeInvitedListInfo(boolean noData, RespInvitedMemberInfoEntity respInvitedMemberInfoEntity) {

    }

    @Override
    public void completeInvitedRecord(boolean noData, RespInvitedRecordEntity respInvitedRecordEntity) {

    }

    public static void gotoActivty(Activity activity) {
        // Opens the screen with no extras.
        activity.startActivity(new Intent(activity, MyVipManagerActivity.class));
    }
}
