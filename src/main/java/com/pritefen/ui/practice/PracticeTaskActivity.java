/*
 * Shows the practice task: a header with the task info above a pull-to-refresh list of share
 * material, whose items open a product detail screen. initView creates the presenter, shows the
 * full-screen loading view and starts both loads. The presenter then answers through
 * completePracticeInfo and completePracticeShareMatList. Pulling down reloads from the first page,
 * and reaching the end asks for the next page. Once a response reports that no pages remain,
 * loading more is turned off.
 */
package com.pritefen.ui.practice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.reqeust.ReqPracticeTaskEntity;
import com.pritefen.protocol.entity.resp.ResePracticeShareMatListEntity;
import com.pritefen.protocol.entity.resp.ResePracticeTaskEntity;
import com.pritefen.ui.practice.adapter.PracticeMerchandiseAdapter;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.PracticeZXSHeaderView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

/**
 * 责任：实践任务的入口
 */

public class PracticeTaskActivity extends BaseActivity implements PracticeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;

    @BindView(R.id.loading_view)
    LoadingView loading_view;

    private PracticeMerchandiseAdapter mPracticeMerchandiseAdapter;

    private PracticeContract.Presenter mPresenter;

    private PracticeZXSHeaderView mPracticeZXSHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and bindings come before super.onCreate, so the bound fields exist if the
        // base class uses them while it is being created.
        setContentView(R.layout.activity_practice_task);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.practice_title);
        loading_view.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The presenter's constructor calls setPresenter back on this activity, so the field ends
        // up holding the same object twice.
        mPresenter = new PracticePresenter(this);
        // Stays visible until completePracticeInfo or a successful list result hides it.
        loading_view.prepareLoading().show();
        mPracticeZXSHeaderView = new PracticeZXSHeaderView(this);
        initRecyclerView();
        initPullToRefreshView();

        ReqPracticeTaskEntity reqPracticeTaskEntity = new ReqPracticeTaskEntity();
        mPresenter.loadPracticeInfo(reqPracticeTaskEntity);
        mPresenter.loadPracticeShareMatList(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mPracticeMerchandiseAdapter = new PracticeMerchandiseAdapter(this,R.layout.item_practice_merchandise_home,null);
        // The header is added before the adapter is attached, so it sits above the list rows from
        // the first layout.
        mPracticeMerchandiseAdapter.addHeaderView(mPracticeZXSHeaderView);
        recyclerView.setAdapter(mPracticeMerchandiseAdapter);
        mPracticeMerchandiseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is cast to ShareMat. A null item is ignored instead of opening
                // the detail screen.
                ResePracticeShareMatListEntity.ShareMat shareMat = (ResePracticeShareMatListEntity.ShareMat) adapter.getItem(position);
                if (null == shareMat){
                    return;
                }
                String merchandiseId = shareMat.merchandiseId;
                ProductDetailThirdActivity.gotoActivity(PracticeTaskActivity.this,merchandiseId);
            }
        });
    }

    private void initPullToRefreshView(){
        // 禁止回弹
        pullToRefresh.setOverScrollBottomShow(false);
        // Both load-more switches start on; setNoMore turns them off once the last page has been
        // reached.
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A zero-delay post runs the reload on a later pass of the main thread's message
                // loop, not inside the layout's callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadPracticeShareMatList(true);
                    }
                },0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Posted the same way; false asks the presenter for the next page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadPracticeShareMatList(false);
                    }
                },0);
            }
        });
    }

    /**
     * Returns true when the adapter holds no rows, whether its list is null or empty.
     */
    private boolean judgeStatusColor(){
        if (null == mPracticeMerchandiseAdapter.getData() || mPracticeMerchandiseAdapter.getData().size() == 0){
            return true;
        }
        return false;
    }

    /**
     * A 60dp top margin is set only when the list is empty, and a 45dp bottom margin only when
     * isAutoLoad is true. Both are converted with dip2px. For example, a filled list with
     * isAutoLoad false gets zero on every side.
     */
    private void changePullToRefreshBottom(boolean isAutoLoad){

        // The refresh layout must sit inside a RelativeLayout, otherwise this cast throws.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pullToRefresh.getLayoutParams();
        if (this.judgeStatusColor()){
            if (isAutoLoad){
                layoutParams.setMargins(0, YHDXUtils.dip2px(60),0,YHDXUtils.dip2px(45));
            }else {
                layoutParams.setMargins(0,YHDXUtils.dip2px(60),0,0);
            }
        }else {
            if (isAutoLoad){
                layoutParams.setMargins(0, 0,0,YHDXUtils.dip2px(45));
            }else {
                layoutParams.setMargins(0,0,0,0);
            }
        }
        pullToRefresh.setLayoutParams(layoutParams);
    }

    /**
     * Called when hasMore is false; after this, reaching the end of the list no longer starts a
     * load.
     */
    private void setNoMore(){
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, the header is released and this activity is deactivated on
        // EventHub.
        if (null != mPracticeZXSHeaderView){
            mPracticeZXSHeaderView.destory();
        }
        EventHub.deactivate(this);
    }

    /**
     * Because super is not called, the framework saves no view or fragment state for this
     * activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    public static void gotoActivity(Activity activity){
        Intent intent = new Intent(activity, PracticeTaskActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen in a new task with an order id extra, and closes the calling activity.
     */
    public static void gotoNewTaskActivity(Activity activity, String orderId){
        Intent intent = new Intent(activity, PracticeTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_order_id",orderId);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void detach() {

    }

    @Override
    public void setPresenter(@NonNull PracticeContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // The presenter calls this on every response. It hides the loading dialog, not the
        // full-screen loading_view.
        getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showErrorView() {
        loading_view.prepareIOErrPrompt().show();
    }

    @Override
    public void alertMessage(String str, String alertMsg, String confirm, String cancel) {

    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void completePracticeInfo(ResePracticeTaskEntity data) {
        // The full-screen loading view is hidden even when data is null, and the header receives
        // whatever value arrives.
        loading_view.hide();

        mPracticeZXSHeaderView.setData(data);
    }

    @Override
    public void completePracticeShareMatList(boolean unshift,boolean hasMore,ResePracticeShareMatListEntity.Entity data) {
        if (null != data){
            loading_view.hide();
            // A reload replaces the rows and ends the pull-down spinner; a next page appends its
            // rows and ends the load-more spinner.
            if (unshift){
                mPracticeMerchandiseAdapter.setNewData(data.data);
                pullToRefresh.finishRefreshing();
            }else {
                mPracticeMerchandiseAdapter.addData(data.data);
                pullToRefresh.finishLoadmore();
            }

            if (!hasMore){
                setNoMore();
            }
        }else {
            // On a failed load, both spinners are ended and the rows already shown are kept.
            pullToRefresh.finishRefreshing();
            pullToRefresh.finishLoadmore();
        }
    }


}
