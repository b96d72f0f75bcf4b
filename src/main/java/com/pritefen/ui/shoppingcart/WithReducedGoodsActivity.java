/*
 * Shows the goods that belong to one promotion in a two-column grid with pull-to-refresh and
 * load-more. initData reads the promote_id extra, creates a WithReduceGoodsPresenter and asks it
 * for the first page. The presenter then calls completeWithReduceGoodsData, which replaces or
 * appends rows and turns load-more on or off from the hasMore flag. A header TextView built in
 * initView shows the promotion's tag text. Requests are cancelled by the presenter's detach before
 * a refresh and again when the activity is destroyed.
 */
package com.pritefen.ui.shoppingcart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.entity.resp.ResWithReduceGoodsEntity;
import com.pritefen.ui.shoppingcart.adapter.WithReduceGoodsAdapter;
import com.pritefen.utils.NetworkUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

public class WithReducedGoodsActivity extends BaseActivity implements WithReduceGoodsConTract.View{
    /**
     * Assigned by the ViewBinding class from the layout ids, so these fields must not be private.
     */
    public RecyclerView recyclerView;
    public PullToRefreshView refreshView;
    private WithReduceGoodsAdapter mAdapter;
    private WithReduceGoodsConTract.Presenter mPresenter;
    /**
     * Set from the intent in initData; the screen closes if that value is empty.
     */
    private String promoteId = "";
    private TextView tvPromotionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_with_reduced_goods_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Built in code rather than in the layout; initData adds it as the adapter's header row.
        tvPromotionInfo = new TextView(this);
        tvPromotionInfo.setPadding(YHDXUtils.dip2px(4), YHDXUtils.dip2px(16), YHDXUtils.dip2px(4), YHDXUtils.dip2px(18));
        tvPromotionInfo.setTextColor(getResources().getColor(R.color.color_333333));
        tvPromotionInfo.setTextSize(14);


        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        refreshView.setOverScrollBottomShow(false);
        refreshView.setAutoLoadMore(true);
        refreshView.setEnableLoadmore(true);
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Without a network connection the refresh spinner is stopped right away, so it
                // does not keep spinning.
                if(!NetworkUtils.isOpenNetwork()){
                    ToastUtils.showToast(getString(R.string.error_network_page));
                    refreshView.finishRefreshing();
                    return;
                }

                // detach cancels any page request still running before the reset. Load-more is
                // turned back on because a last page loaded earlier may have turned it off.
                if(mPresenter!=null){
                    mPresenter.detach();
                    refreshView.setOverScrollBottomShow(false);
                    refreshView.setAutoLoadMore(true);
                    refreshView.setEnableLoadmore(true);
                    mPresenter.getWithReduceGoodsData(true,promoteId);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mPresenter.getWithReduceGoodsData(false,promoteId);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog stays up until the presenter's response hides it.
        showLoadingView();
        mHeadView.setLayoutColor(R.color.white);
        mHeadView.setTitle(R.string.with_reduce_goods_tile);
        promoteId = getIntent().getStringExtra("promote_id");
        // A missing id ends the screen before a presenter exists, so mPresenter stays null and
        // onRefresh skips its request.
        if(TextUtils.isEmpty(promoteId)){
            finish();
            return;
        }
        // The presenter's constructor calls setPresenter, which also assigns mPresenter.
        mPresenter = new WithReduceGoodsPresenter(this);
        // Passing false still loads page 1, because the page index goes from 0 to 1. The response
        // therefore arrives with isReset true.
        mPresenter.getWithReduceGoodsData(false,promoteId);
        mAdapter = new WithReduceGoodsAdapter(R.layout.item_with_reduce_goods,null);
        mAdapter.addHeaderView(tvPromotionInfo);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
        if (mPresenter != null) {
            mPresenter.detach();
        }
        RequestHandler.cancalTag(this);
    }

    public static void gotoActivity(Context context,String promoteId){
        Intent intent = new Intent(context,WithReducedGoodsActivity.class);
        // Only an Activity context can start an activity without FLAG_ACTIVITY_NEW_TASK.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("promote_id",promoteId);
        context.startActivity(intent);
    }

    @Override
    public void completeWithReduceGoodsData(boolean isReset, ResWithReduceGoodsEntity.WithReduceGoodsData data, boolean hasMore) {
        // The presenter's hasMore decides whether scrolling to the bottom asks for another page.
        if (hasMore) {
            refreshView.setAutoLoadMore(true);
            refreshView.setEnableLoadmore(true);
        } else {
            refreshView.setAutoLoadMore(false);
            refreshView.setEnableLoadmore(false);
        }
        if (isReset) {
            if (!TextUtils.isEmpty(data.promoteTagText)) {
                tvPromotionInfo.setText(data.promoteTagText);
            } else {
                // With no tag text, the header keeps a fixed height of 18 dp as spacing above the
                // grid.
                tvPromotionInfo.setHeight(YHDXUtils.dipToPixels(18));
            }

            // An empty first page leaves the rows already shown in place; only a non-empty page
            // replaces them.
            if (data.data != null && data.data.size() != 0) {
                mAdapter.setTags(data.promoteTag);
                mAdapter.screenTag(data.data);
                mAdapter.setNewData(data.data);
            }
            refreshView.finishRefreshing();
        } else {
            //上拉加载更多
            if (data.data != null && data.data.size() != 0) {
                mAdapter.setTags(data.promoteTag);
                mAdapter.screenTag(data.data);
                mAdapter.addData(data.data);
            } else {
                // An empty extra page ends paging even if hasMore said more pages remained.
                refreshView.setAutoLoadMore(false);
                refreshView.setEnableLoadmore(false);
            }
            refreshView.finishLoadmore();
        }
        hideLoadingView();

    }

    @Override
    public void setPresenter(WithReduceGoodsConTract.Presenter presenter) {
        this.mPresenter = presenter;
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
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String positiveBtn, String negativeBtn) {

    }

    @Override
    public void showErrorView() {
        // A failed page ends the refresh or load-more that asked for it.
        refreshView.finishRefreshing();
        refreshView.finishLoadmore();
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void detach() {

    }
}
