/*
 * Runs the wallet screen: a header with balance, income and expenditure above a pull-to-refresh,
 * paged list of wallet entries. initData builds the views, creates the presenter and starts the
 * first load, and the presenter answers through completeWalletSummary, completeWalletInfoList or
 * showErrorView. load(true) asks for both the summary and page one of the list, while load(false)
 * asks only for the next page. The isCreated flag is set when the withdraw screen opens, so that
 * onResume reloads once on return. A dismissible top banner is shown at most once per day, tracked
 * by a date stored in shared preferences.
 */
package com.pritefen.ui.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.protocol.entity.resp.RespBalanceNote;
import com.pritefen.protocol.entity.resp.RespWalletDetailEntity;
import com.pritefen.protocol.entity.resp.RespWalletSummaryEntity;
import com.pritefen.ui.wallet.adapter.WalletManagerAdapter;
import com.pritefen.ui.withdrawdeposit.WithdrawManagerActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WalletManagerActivity extends BaseActivity implements WalletContract.View{

    /**
     * Read from the launching intent in onCreate, so it is null when the screen is started without
     * that extra; the withdraw click handler checks for this.
     */
    private MyPageEntity mMyPageEntity;
    CommonHeadView commonHeadView;
    LoadingView mLoadingView;
    PullToRefreshPagingListView mPullToRefreshPagingListView;

    /**
     * Date string loaded from shared preferences, or "-1" when nothing has been stored yet.
     */
    private String historyTime;
    /**
     * Today's date, formatted when isShowTopView runs; the banner click handler later saves it so
     * the banner stays hidden for the rest of that day.
     */
    private String currentTime;

    private PagingListView mPagingListView;
    private WalletContract.Presenter mPresenter;
    private View headview;
    private RespBalanceNote.BalanceNote mBalanceNoteEntity;
    private WalletManagerAdapter mWalletManagerAdapter;
    private TextView tv_wallet_info;
    private RelativeLayout rl_wallet_withdraw;
    private RelativeLayout rl_wallet_float;
    private TextView tv_wallet_discount_amount;
    private TextView tv_wallet_cash_flow;

    private TextView tv_wallet_income;
    private TextView tv_wallet_outcome;
    /**
     * Set only when the withdraw screen is opened, and cleared after the single reload in
     * onResume.
     */
    private boolean isCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife binds, since the binding looks the views
        // up in this layout.
        setContentView(R.layout.activity_wallet_manager_layout);
        mMyPageEntity = new MyPageEntity();
        ButterKnife.bind(this);
        InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_wallet_enter));
        // Replaces the empty entity created above, so this field ends up null if the intent has no
        // extra under this key.
        mMyPageEntity = (MyPageEntity) getIntent().getSerializableExtra("key_mypageentity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when coming back from the withdraw screen, not on every resume, and then
        // clears the flag.
        if (isCreated) {
            load(true);
            isCreated = false;
        }
    }

    /**
     * Returns true when no date has been stored or the stored date differs from today. For
     * example, a date saved by a banner click on an earlier day does not match today's formatted
     * string, so the banner shows again.
     */
    private boolean isShowTopView() {
        boolean isShow = false;
        historyTime = SharedPreferencesUtils.getParam("the_float_wallet_view", "-1");
        currentTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (TextUtils.equals(historyTime, "-1")) {
            //表示sp中没存任何的日期,所以要显示顶部view
            historyTime = currentTime;
            isShow = true;
        } else {
            //和sp中的如果为同一天,那么就代表不需要显示,否则都要展示
            if (TextUtils.equals(historyTime, currentTime)) {
                isShow = false;
            } else {
                isShow = true;
            }
        }
        return isShow;
    }

    protected void initHeaderView() {
        headview = LayoutInflater.from(this).inflate(R.layout.view_wallet_head,null);
        tv_wallet_info = (TextView) headview.findViewById(R.id.tv_wallet_info);
        // These two views are looked up in the activity's own layout, unlike the others, which
        // come from the inflated list header.
        rl_wallet_float = (RelativeLayout) findViewById(R.id.rl_wallet_float);
        tv_wallet_discount_amount = (TextView) findViewById(R.id.tv_wallet_discount_amount);
        rl_wallet_withdraw = (RelativeLayout) headview.findViewById(R.id.rl_withdraw_button);
        tv_wallet_income = (TextView) headview.findViewById(R.id.tv_income_number);
        tv_wallet_outcome = (TextView) headview.findViewById(R.id.tv_outcome_number);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();
        initHeaderView();
        commonHeadView.setTitle(R.string.wallet_title);
        mPresenter = new WalletManagerPresenter(this);
        mLoadingView.prepareLoading().show();
        //初始化pulltorefresh
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        // The header is added before setAdapter is called, which older ListView versions require.
        mPagingListView.addHeaderView(headview);
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView,getResources());
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries only when the loading view shows the refresh action text, so a tap
                // during a plain loading state does nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        // Starts with no data; the first completeWalletInfoList call fills it.
        mWalletManagerAdapter = new WalletManagerAdapter(this,null);
        mPagingListView.setAdapter(mWalletManagerAdapter);
        // Paging stays off until a response reports whether more pages exist.
        mPagingListView.setHasMore(false);
        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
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
        setListener();
        load(true);
    }

    private void setListener() {
        mWalletManagerAdapter.setOnGetTypeClickListener(new WalletManagerAdapter.OnGetTypeClickListener() {
            @Override
            public void OnGetTypeClickListener(int type,String id) {
                InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_wallet_details_list_click));
                // Type 3 entries are tracked but open nothing; every other type is passed to
                // WalletUtils, which ignores types it does not know.
                if (type == 3) {
                    // type == 3 点击无跳转
                    return;
                }
                WalletUtils.dealItemClick(type,id);
            }
        });

        if(rl_wallet_withdraw != null){
            rl_wallet_withdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A dialog appears only when the withdraw info is missing or disabled and has
                    // a message. In every case the handler still marks a reload and opens the
                    // withdraw screen.
                    if (mMyPageEntity != null) {
                        if (mMyPageEntity.withdraw == null || mMyPageEntity.withdraw.enabled == 0) {
                            if (mMyPageEntity.withdraw != null && !TextUtils.isEmpty(mMyPageEntity.withdraw.msg)) {
                                startBigVDialog(mMyPageEntity.withdraw.msg);
                            }
                        }
                    } else {
                        BusinessUtils.optionFailToast("网络异常，请重试");
                    }
                    isCreated = true;
                    InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_wallet_withdraw_click));
                    WithdrawManagerActivity.gotoActivity(AppContext.getApp().getcurrentActivity());
                }
            });
        }
    }

    /**
     * A refresh resets the presenter's page counter to one and also reloads the header summary; a
     * load-more fetches only the next list page.
     */
    private void load(boolean isRefresh) {
        if (isRefresh) {
            mPresenter.loadWalletInfolist(isRefresh);
            mPresenter.loadWalletSummary();
        } else {
            mPresenter.loadWalletInfolist(isRefresh);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setPresenter(WalletContract.Presenter presenter) {
        mPresenter = presenter;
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
    public void alertMessage(String title, String message, String yes, String no) {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {
        mPresenter.detach();
    }

    @Override
    public void showErrorView() {
        if (mLoadingView!=null){
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeWalletSummary(boolean isEmpty, RespWalletSummaryEntity.WalletSummary summary) {
        mLoadingView.hide();
        if (isEmpty) {
            setHeaderData("0.00","0.00","0.00");
        } else {
            setHeaderData(summary.balance,summary.income,summary.expenditure);
        }
    }

    @Override
    public void completeWalletInfoList(boolean refresh, boolean hasMore, boolean isEmpty, RespWalletDetailEntity.WalletDetail detail) {
        // Only a non-empty page changes the adapter: a refresh replaces the list and a load-more
        // appends to it. A null or empty page leaves the current rows in place.
        if (detail != null && detail.data != null && detail.data.size() > 0) {
            if (refresh) {
                mWalletManagerAdapter.update(detail.data);
            } else {
                mWalletManagerAdapter.addAll(detail.data);
            }
            mLoadingView.hide();
        } else {
            if (mWalletManagerAdapter == null || mWalletManagerAdapter.getCount() == 0)
                mLoadingView.hide();
        }
        mLoadingView.hide();
        // Taken from the presenter's check of the current page against the total pages, and it
        // decides whether scrolling to the end calls load(false).
        mPagingListView.setHasMore(hasMore);
        // Ends the pull gesture whether or not any rows arrived.
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    private void setHeaderData(String balance, String income, String expenditure) {
        tv_wallet_info.setText(balance);
        tv_wallet_income.setText(income);
        tv_wallet_outcome.setText(expenditure);
    }

    /**
     * Requests the balance note and, on a COMPLETE code, stores it and passes it to TopViewLogic;
     * otherwise it shows the server message as a toast.
     */
    private void pullNoteData() {
        ReqGoldAmount reqGoldAmount = new ReqGoldAmount();
        RequestHandler.balancePayNote(reqGoldAmount, new HttpTaskListener<RespBalanceNote>(RespBalanceNote.class) {
            @Override
            public void onResponse(RespBalanceNote respBalanceNote, ResponseStatus refreshHolder) {
                if (ResponseStatus.isSucceed(refreshHolder)) {
                    if (respBalanceNote.code == Constants.COMPLETE) {
                        mBalanceNoteEntity = respBalanceNote.data;
                        TopViewLogic(mBalanceNoteEntity);
                    } else {
                        ToastUtils.showToast(respBalanceNote.msg);
                    }
                } else {
                    ToastUtils.showToast(respBalanceNote.msg);
                }
            }
        }, this);

    }

    public RespBalanceNote.BalanceNote getBalanceNoteEntity() {

        return mBalanceNoteEntity;
    }

    /**
     * The banner stays visible only when isShowTopView allows it and the note has a non-empty
     * message. Tapping it saves today's date and hides it for the rest of the day.
     */
    private void TopViewLogic(RespBalanceNote.BalanceNote entity) {
        boolean isShow;
        isShow = isShowTopView();
        if (isShow) {
            rl_wallet_float.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.message)) {
                tv_wallet_discount_amount.setText(entity.message);
            } else {
                rl_wallet_float.setVisibility(View.GONE);
            }
            rl_wallet_float.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击之后保存时间
                    SharedPreferencesUtils.setParam("the_float_wallet_view", currentTime);
                    rl_wallet_float.setVisibility(View.GONE);
                }
            });
        } else {
            rl_wallet_float.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the entity under the same key that onCreate reads back.
     */
    public static void gotoActivity(Activity context, MyPageEntity entity) {
        Intent intent = new Intent(context,WalletManagerActivity.class);
        intent.putExtra("key_mypageentity", entity);
        context.startActivity(intent);
    }
    private void startBigVDialog(String message) {
        // Empty title and confirm text, with "bigv" passed as the dialog's tag to the base
        // activity's message dialog.
        startMessageDialog("", message, "", "我知道了", "bigv");
    }

}
