/*
 * Shows one order, identified by the key_order_id intent extra, and lets the user pay for it,
 * cancel it or share it, with a recommendation grid below. initData assembles the screen: the
 * goods list, with an order header view and a status footer view, sits inside mHeaderlayout, which
 * becomes the header of the two-column recommendation RecyclerView. load() asks the order
 * presenter for the balance and the pay detail. completePayDetail stores the response in
 * mRespPayOrderDetailEntity, and the pay bar, countdown, cancel updates and recommendation paging
 * all read it, so none of them act until it arrives. Payment goes either through the balance, with
 * a password dialog when there is something to pay, or through PayEngine, whose outcome returns as
 * a PayResultMsg on EventHub, while AfterSaleMsg and EvaluateMsg events reload the order.
 */
package com.pritefen.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.AfterSaleMsg;
import com.pritefen.common.event.msg.EvaluateMsg;
import com.pritefen.common.event.msg.PayResultMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.BalancepayEngine;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.PayEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.PayEntity;
import com.pritefen.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.ui.order.adapter.OrderDetailsAdapter;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.recommend.RecommedContract;
import com.pritefen.ui.recommend.RecommedPresenter;
import com.pritefen.ui.recommend.adapter.RecommendAdapter;
import com.pritefen.ui.share.ShareActivity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.DateUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.HeaderRecommend;
import com.pritefen.view.IdentityCardVerificationView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyListView;
import com.pritefen.view.OrderDetailView;
import com.pritefen.view.OrderDetailsHeaderView;
import com.pritefen.view.OrderSubimtWalletView;
import com.pritefen.view.PayPasswordDialog;
import com.pritefen.view.SelectRevokeOrderFragment;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity implements OrderContract.View, OrderDetailView.OrderStatusCallback,
        SelectRevokeOrderFragment.SelectDialogListener, PayPasswordDialog.PayPwdInputCallback,RecommedContract.View {


    /**
     * Share button: its click in initData asks the presenter for share data, and
     * completeShareMerchandise opens ShareActivity with the result.
     */
    SimpleDraweeView ivShare;

    private RecommedContract.Presenter mRecommedPresenter;
    /**
     * recyclerView holds the recommendation grid whose adapter header is mHeaderlayout;
     * pullToRefresh drives its refresh and load-more; headerRecommend is the recommendation title,
     * hidden until completeRecommeds finds items.
     */
    RecyclerView recyclerView;
    PullToRefreshView pullToRefresh;
    HeaderRecommend headerRecommend;

    private static final String TAG = OrderDetailsActivity.class.getName();
    /**
     * Sent as the from tag ("10") when PayEngine is started here and compared with
     * PayResultMsg.from, so the order-specific branches of mPayResultMsg ignore results tagged by
     * other screens.
     */
    private final static int PAYDETAILS =10;
    private OrderContract.Presenter mPresenter;
    private MyListView mPagingListView;
    private OrderDetailsHeaderView mOrderDetailsHeaderView;
    private IdentityCardVerificationView mIdentityCardVerificationView;
    private OrderDetailsAdapter mOrderDetailsAdapter;
    private OrderDetailView mOrderDetailView;
    private String mOrderId;
    private RecommendAdapter mRecommendAdapter;
    private LinearLayout mHeaderlayout;

    /**
     * Last pay detail response; null until completePayDetail receives one. Later callbacks
     * dereference data.order on it, and completeRevokeorder edits its orderStatus in place.
     */
    private RespPayOrderDetailEntity mRespPayOrderDetailEntity;
    /**
     * Cached cancel reasons; getRevokeOrderReqeust asks the server only while this is null or
     * empty.
     */
    private List<RespRevokeOrderEntity.Entity> mListRevokeOrder;
    /**
     * Set to 1 when the balance path opens the password dialog and to 2 for the other pay channel
     * or a retry; completeToPay branches on it, and a failed result reopens the password dialog
     * only when it is 1.
     */
    private int mPayType;
    /**
     * Current password dialog; toPay hides any previous one before creating a new one.
     */
    private PayPasswordDialog mPayPasswordDialog;
    /**
     * Ticks once per second for an unpaid order; it is created only in setCountDownStyle and
     * cancelled there at "00:00" or in onDestroy.
     */
    protected CountDownTimer mOrderCountDownTimer;

    /**
     * mRlLayout gets 60dp of bottom padding while the pay bar mOrderSubimtWallet is visible;
     * mLoadingView is the in-layout loading and error view, separate from getLoadingDialog().
     */
    RelativeLayout  mRlLayout;
    OrderSubimtWalletView mOrderSubimtWallet;
    LoadingView mLoadingView;
    /**
     * Acts only on the "payRetain" dialog, which is opened for pay result code -2: a negative
     * click retries payment type 2, showing the loading dialog and disabling that button first,
     * just like the pay bar's second button. Other tags are ignored.
     */
    @Override
    public void onDialogNegativeClick(String mFrom) {
        if(mFrom.equals("payRetain")){
            showLoadingView();
            mPayType = 2;//微信支付
            mOrderSubimtWallet.weachtPayEnabled(false);
            if (mPresenter != null && mRespPayOrderDetailEntity != null) {
                DataStatisticsEngine.getInstance().clickcheckPay(LoginEngine.getUser().userid+"","微信", mRespPayOrderDetailEntity.data.order.orderId);
                mPresenter.toPay(2, mRespPayOrderDetailEntity.data.order.orderId, "");
            }
        }
    }

    /**
     * A positive click on the "payRetain" dialog closes the screen without paying; other tags are
     * ignored.
     */
    @Override
    public void onDialogPositiveClick(String mFrom) {
        if(mFrom.equals("payRetain")){
            finish();
        }
    }

    /**
     * The layout is set and views are bound before super.onCreate, so they already exist for any
     * work the base class does there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_order_detail_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    /**
     * Builds the view tree and then starts loading. The order list and the recommendation title
     * are stacked in mHeaderlayout, which initRecyclerView later turns into the adapter header, so
     * the order block and the grid scroll as one list. load() runs last because every response
     * callback writes into the views created here.
     */
    @Override
    protected void initData() {
        super.initData();
        mHeaderlayout = new LinearLayout(this);
        mHeaderlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // 10dp gap between the order block and the first recommendation row.
        mHeaderlayout.setPadding(0,0,0, YHDXUtils.dip2px(10));
        mHeaderlayout.setOrientation(LinearLayout.VERTICAL);
        mHeadView.setTitle(R.string.order_details_title);
        headerRecommend = new HeaderRecommend(this);
        headerRecommend.setVisibility(View.GONE);
        mPresenter = new OrderPresenter(this);
        mRecommedPresenter = new RecommedPresenter(this); //猜你喜欢请求
        // Order id passed in by gotoActivity; it is used for the pay detail, share, cancel and
        // refund-status requests.
        mOrderId = getIntent().getStringExtra("key_order_id");
        mPagingListView = new MyListView(this);
         
        mHeaderlayout.addView(mPagingListView);
        mHeaderlayout.addView(headerRecommend); 
        mPagingListView.setDivider(null);
        mOrderDetailsHeaderView = new OrderDetailsHeaderView(this);
        mIdentityCardVerificationView = mOrderDetailsHeaderView.getIdentityCardVerificationView();
        mOrderDetailView = new OrderDetailView(this);
        mOrderDetailView.setOrderStatusCallback(this);
        // mOrderDetailsAdapter is still null at this point; completePayDetail builds the real
        // adapter from the response and sets it.
        mPagingListView.setAdapter(mOrderDetailsAdapter);
        mPagingListView.setDividerHeight(YHDXUtils.dip2px(10));
        mPagingListView.addHeaderView(mOrderDetailsHeaderView);
        mPagingListView.addFooterView(mOrderDetailView);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                mPresenter.shareMerchandise(mOrderId);
            }
        });
        // The loading state stays up until completePayDetail hides it or replaces it with the
        // error prompt.
        mLoadingView.prepareLoading().show();
        // initRecyclerView needs mHeaderlayout already filled, since it adds it as the adapter
        // header.
        initRecyclerView();
        initPullToRefreshView();
        load();
    }


    /**
     * 显示或隐藏推荐标题
     * @param bl 是否显示
     */
    public void showRecommendTitle(boolean bl){

        if(bl){
            headerRecommend.setVisibility(View.VISIBLE);
        }else {
            headerRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the grid data with three locally built sample items.
     */
    private void initResp(){
        ReseRecommendMerchandiseEntity resp = new ReseRecommendMerchandiseEntity();
        ReseRecommendMerchandiseEntity.RecmmerdEntity recmmerd1 = resp.new  RecmmerdEntity();
        recmmerd1.price = "100";
        recmmerd1.title="测试1";
        recmmerd1.grouponPrice="80";
        recmmerd1.abbreviation="橘子";
        recmmerd1.merchandiseid="100";
        recmmerd1.grouponFlag ="1";
        recmmerd1.soldout =0;
        recmmerd1.squareCoverImage = "https://imgcdn.example/merchandise/cover/201811/2635/9484739.png";


        ReseRecommendMerchandiseEntity.RecmmerdEntity recmmerd2 = resp.new  RecmmerdEntity();
        recmmerd2.price = "100";
        recmmerd2.title="测试1";
        recmmerd2.grouponPrice="80";
        recmmerd2.abbreviation="橘子";
        recmmerd2.merchandiseid="100";
        recmmerd2.grouponFlag ="1";
        recmmerd2.soldout =0;
        recmmerd1.squareCoverImage = "https://imgcdn.example/merchandise/cover/201811/2635/9484739.png";

        ReseRecommendMerchandiseEntity.RecmmerdEntity recmmerd3 = resp.new  RecmmerdEntity();
        recmmerd3.price = "120";
        recmmerd3.title="测试1";
        recmmerd3.grouponPrice="80";
        recmmerd3.abbreviation="苹果子";
        recmmerd3.merchandiseid="100";
        recmmerd3.grouponFlag ="1";
        recmmerd3.soldout =0;
        recmmerd3.squareCoverImage = "https://imgcdn.example/merchandise/cover/201811/2635/9484739.png";
        List<ReseRecommendMerchandiseEntity.RecmmerdEntity> AData = new ArrayList<ReseRecommendMerchandiseEntity.RecmmerdEntity>();
        AData.add(recmmerd1);
        AData.add(recmmerd2);
        AData.add(recmmerd3);
        mRecommendAdapter.setNewData(AData);

    }
    /**
     * 初始化推荐列表
     */
    private void initRecyclerView() {
        // Two-column grid; the adapter starts with a null list, and completeRecommeds fills it
        // later.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        mRecommendAdapter = new RecommendAdapter(this, R.layout.item_recommend_home, null);

        // The whole order block becomes the adapter's header view, so it scrolls above the grid
        // items.
        mRecommendAdapter.addHeaderView(mHeaderlayout);
        recyclerView.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public  void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReseRecommendMerchandiseEntity.RecmmerdEntity data = (ReseRecommendMerchandiseEntity.RecmmerdEntity)adapter.getItem(position);
                // A null item is ignored.
                if (data == null) {
                    return;
                }
                 String id =data.merchandiseid;
                // Opens the product page for the tapped item, with 2 as the third argument, and
                // logs the click under the "eOrderRecmd" source.
                ProductDetailThirdActivity.gotoActivity(OrderDetailsActivity.this,id,2);
                DataStatisticsEngine.getInstance().enterCommonRecommendDetail("eOrderRecmd",id);

            }
        });
    }
    /**
     * 初始化刷新
     */
    private void initPullToRefreshView() {
        // Load-more starts enabled and auto-triggered; setNoMore turns both off once the server
        // reports no more items.
        pullToRefresh.setOverScrollBottomShow(false);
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
                // A zero-delay post runs loadRecommed on a later pass of the handler's message
                // loop, after this callback has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRecommed(true);
                    }
                }, 0);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e(TAG, "加载更多");
                        loadRecommed(false);
                    }
                }, 0);

            }
        });
    }
    /**
     * Load-more stays off for the rest of this screen's life: only initPullToRefreshView, which
     * runs once from initData, turns it on.
     */
    private void setNoMore(){
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);

    }
    /**
     * Reads the order id from mRespPayOrderDetailEntity; until completePayDetail has stored a
     * response it only ends the refresh or load-more.
     */
    private void loadRecommed(boolean refresh) {
        if (mRespPayOrderDetailEntity == null) {
            pullToRefresh.finishRefreshing();
            pullToRefresh.finishLoadmore();
            return;
        }
        if (mRecommedPresenter != null) {
            // refresh is handed back in completeRecommeds, which replaces the grid data when it is
            // true and appends when it is false; the order id selects the ORDER_DETAILS
            // recommendations.
            mRecommedPresenter.loadRecommeds(refresh,RecommedPresenter.ORDER_DETAILS,"",mRespPayOrderDetailEntity.data.order.orderId);
        }
    }
    /**
     * Requests the balance first and then the pay detail for mOrderId; the answers arrive in
     * completeBalancepay and completePayDetail. The EventHub subscribers call it again to reload.
     */
    protected void load() {
        if (mPresenter != null) {
            mPresenter.balancepay();
            mPresenter.payDetail(mOrderId);
        }
    }

    /**
     * Takes the remaining time in whole seconds as a string. The first call that has time left
     * creates a timer of seconds × 1000 ms that ticks every second, and each tick calls back here,
     * so later calls only update the header text. For example, "90" starts a 90,000 ms timer, and
     * a tick with 89,400 ms left passes "89". When DateUtils formats the value as "00:00", the
     * timer is cancelled and the header keeps its last text.
     */
    public void setCountDownStyle(String millisUntilFinished){
        String result = DateUtils.countdownTime(millisUntilFinished);
        if(TextUtils.equals("00:00",result)){
            if (mOrderCountDownTimer != null) {
                mOrderCountDownTimer.cancel();
                mOrderCountDownTimer = null;
            }
        }else{
            mOrderDetailsHeaderView.setTime(result);
            if (mOrderCountDownTimer == null) {
                // Long.valueOf throws NumberFormatException for a non-numeric string.
                long millis = Long.valueOf(millisUntilFinished)*1000;
                mOrderCountDownTimer = new CountDownTimer(millis, 1000){
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the partial second, so 59,999 ms becomes "59".
                        setCountDownStyle(String.valueOf(millisUntilFinished / 1000));
                    }
                    @Override
                    public void onFinish() {
                    }
                }.start();
            }
        }
    }

    /**
     * 开启支付流程
     */
    private void toPay() {
        // The pay bar is shown only when the detail is loaded, orderStatus is 1 and deliveryStatus
        // is 4; otherwise it is hidden and its reserved padding is removed.
        if (mRespPayOrderDetailEntity == null || mRespPayOrderDetailEntity.data==null || mRespPayOrderDetailEntity.data.order.orderStatus != 1
                || mRespPayOrderDetailEntity.data.order.deliveryStatus != 4
                ) {
            mOrderSubimtWallet.setVisibility(View.GONE);
            mRlLayout.setPadding(0,0,0,0);
            return;
        }
        mOrderSubimtWallet.setOrderFrom(2);
        // remainingTime is treated as seconds by setCountDownStyle.
        setCountDownStyle(mRespPayOrderDetailEntity.data.order.remainingTime);
        mOrderSubimtWallet.setVisibility(View.VISIBLE);
        // 60dp of bottom padding keeps the content clear of the visible pay bar.
        mRlLayout.setPadding(0,0,0,YHDXUtils.dip2px(60));
        mOrderSubimtWallet.setData(mRespPayOrderDetailEntity.data.order.finalCost);
        // The first listener is the balance button and the second is pay type 2. Both listeners
        // are replaced each time toPay runs, which happens on every pay detail reload.
        mOrderSubimtWallet.setPayClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Insufficient balance stops here with a toast and a tracking event.
                if (!mOrderSubimtWallet.checkBalance()) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.order_check_balance));
                    mOrderSubimtWallet.balancepayFewClickTrack();
                    return;
                }
                if (mPresenter != null && mRespPayOrderDetailEntity != null) {
                    DataStatisticsEngine.getInstance().clickcheckPay(LoginEngine.getUser().userid+"","余额", mRespPayOrderDetailEntity.data.order.orderId);
                    // A cost above zero, where compareTo returns 1 (for example "12.50"), goes
                    // through the password dialog. A cost such as "0.00" pays at once with an
                    // empty password.
                    if(BigDecimalUtils.compareTo(mRespPayOrderDetailEntity.data.order.finalCost,"0.0") == 1){
                        // Any dialog left over from an earlier click is hidden before a new one
                        // replaces it.
                        if (mPayPasswordDialog != null) {
                            mPayPasswordDialog.hideDialog();
                        }

                        // The dialog shows the amount that the wallet view's discountPrice returns
                        // for finalCost, not finalCost itself.
                        String price= mOrderSubimtWallet.discountPrice(mRespPayOrderDetailEntity.data.order.finalCost);
                        mPayPasswordDialog = new PayPasswordDialog(OrderDetailsActivity.this, OrderDetailsActivity.this,price);
                        mPayPasswordDialog.showDialog();
                        mPayType = 1;
                    }else {
                        // Nothing to pay, so type 1 is requested directly; the balance button
                        // stays disabled until completeToPay enables it again.
                        showLoadingView();
                        mOrderSubimtWallet.walletPayEnabled(false);
                        mPresenter.toPay(1, mRespPayOrderDetailEntity.data.order.orderId, "");
                    }
                    mOrderSubimtWallet.balancepayPayClickTrack();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 shows the loading dialog and disables this button until completeToPay
                // answers.
                showLoadingView();
                mPayType = 2;//微信支付
                mOrderSubimtWallet.weachtPayEnabled(false);
                if (mPresenter != null && mRespPayOrderDetailEntity != null) {
                    DataStatisticsEngine.getInstance().clickcheckPay(LoginEngine.getUser().userid+"","微信", mRespPayOrderDetailEntity.data.order.orderId);
                    mPresenter.toPay(2, mRespPayOrderDetailEntity.data.order.orderId, "");
                }
            }
        });

        // The first recommendation page is requested here, once the pay detail is stored. Because
        // of the early return above, orders that are not payable get none until the user pulls to
        // refresh.
        loadRecommed(true);
    }
    @Override
    public void setPresenter(OrderContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }
    @Override
    public void setPresenter(RecommedContract.Presenter  presenter) {
        this.mRecommedPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        try {
            getLoadingDialog().show();
        }catch (Exception e){

        }

    }
    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        }catch (Exception e){

        }
    }
    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }
    @Override
    public void alertMessage(String title, String message, String okString, String noString) {
        super.startMessageDialog(title, message, okString, noString,"");
    }
    @Override
    public void detach() {
        // Only the order presenter is detached; mRecommedPresenter is left as it is.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void showErrorView() {
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    /**
     * For callers holding an Activity: starts this screen in the caller's task.
     */
    public static void gotoActivity(Activity context, String orderid) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("key_order_id", orderid);
        context.startActivity(intent);
    }

    /**
     * For non-Activity contexts: Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from
     * outside an Activity context.
     */
    public static void gotoActivity(Context context, String orderid) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("key_order_id", orderid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    /**
     * Cancelling the countdown stops its ticks from updating the header view after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        detach();
        if (mOrderCountDownTimer != null) {
            mOrderCountDownTimer.cancel();
            mOrderCountDownTimer = null;
        }
    }
    /**
     * Applies the cancel result. Success with no resultType sets orderStatus to 3 and shows the
     * stock success text. resultType "2" sets orderStatus to 6 and shows the server's resultMsg,
     * "3" only shows resultMsg, and any other type shows nothing. A non-success code shows
     * entity.msg, and a null entity shows the stock failure text. The footer re-renders from the
     * locally edited order rather than from a reload.
     */
    @Override
    public void completeRevokeorder(RespOrderRevokeEntity entity) {
        String msg;
        if(entity != null){
            if(entity.code==Constants.COMPLETE){
                //重新构建界面
                if(entity.data ==null || TextUtils.isEmpty(entity.data.resultType)){
                    mRespPayOrderDetailEntity.data.order.orderStatus = 3;
                    msg = YHDXUtils.getResString(R.string.order_cancel_succeed_dialog);
                    mOrderDetailView.setOrderStatus(mRespPayOrderDetailEntity.data.order);
                }else{
                    if(TextUtils.equals("2",entity.data.resultType)){
                        mOrderDetailView.setOrderStatus(mRespPayOrderDetailEntity.data.order);
                        mRespPayOrderDetailEntity.data.order.orderStatus = 6;
                        msg = entity.data.resultMsg;
                        mOrderDetailView.setOrderStatus(mRespPayOrderDetailEntity.data.order);
                    }else if(TextUtils.equals("3",entity.data.resultType)){
                        msg = entity.data.resultMsg;
                    }else{
                        msg = "";
                    }
                }
            }else{
                msg = entity.msg;
            }
        }else{
            msg = YHDXUtils.getResString(R.string.order_cancel_fail_dialog);
        }
        // Empty text means no dialog; the dialog is tagged "RevokeorderTag", which neither dialog
        // click handler here acts on.
        if(!TextUtils.isEmpty(msg)){
            startMessageDialog("", msg, YHDXUtils.getObjectString(R.string.common_dialog_ok), "", "RevokeorderTag");
        }
    }

    /**
     * Closes the password dialog only on success; a failure on the balance path clears it and
     * reopens its keyboard for another try. Both pay buttons are enabled again in every case. On
     * success, type 1 ends here: it publishes AfterSaleMsg, opens the success screen and closes
     * this one. Any other type hands the returned payment fields to PayEngine, and the outcome
     * arrives later as a PayResultMsg.
     */
    @Override
    public void completeToPay(RespPayTradeOrderEntity entity) {
        if (mPayPasswordDialog != null && entity != null && entity.code == Constants.COMPLETE){
            mPayPasswordDialog.hideDialog();
        }else{
            if (mPayType == 1 && mPayPasswordDialog!=null) {
                mPayPasswordDialog.reset();
                mPayPasswordDialog.showKeyboard();
            }
        }
        mOrderSubimtWallet.walletPayEnabled(true);
        mOrderSubimtWallet.weachtPayEnabled(true);
        if (entity != null  && entity.code == Constants.COMPLETE) {
            if (mPayType == 1) {
                AfterSaleMsg msg = new AfterSaleMsg(true);
                msg.publish();
                OrderSucceedActivity.gotoActivity(this,"" , entity.data.orderId);
                finish();
            } else {
                // Saves the order id so that the PayResultMsg handler can read it back after the
                // external payment returns.
                SharedPreferencesUtils.setParam(PayEngine.KEY_ORDERID, entity.data.orderId);
                PayEntity payEntity = new PayEntity(entity.data.appId, entity.data.partnerId, entity.data.prepayId, entity.data.extended, entity.data.nonceStr, entity.data.timeStamp, entity.data.sign);
                PayEngine.getInstante().pay(payEntity, String.valueOf(PAYDETAILS));
            }

        }
    }
    /**
     * Stores the detail, fills every part of the screen from it, then calls toPay to set up the
     * pay bar and the recommendations. A null entity leaves the previous mRespPayOrderDetailEntity
     * in place and shows the error prompt.
     */
    @Override
    public void completePayDetail(RespPayOrderDetailEntity entity) {
        if(entity != null){
            mLoadingView.hide();
            mRespPayOrderDetailEntity = entity;
            mOrderDetailsHeaderView.setAddress(entity.data.address);
            mOrderDetailsHeaderView.setOrderStatus(entity.data.order);
            mOrderDetailView.setEntity(entity.data.payHistory, entity.data.order);

            // A new adapter is built on every load, so reloads triggered by events replace the
            // goods list entirely.
            mOrderDetailsAdapter = new OrderDetailsAdapter(this, OrderDetailsAdapter.builder(entity.data.expressMerchandiseList),mOrderId,entity.data.order.payOrderType);
            mPagingListView.setAdapter(mOrderDetailsAdapter);
            if(mOrderDetailsAdapter!=null&&mOrderDetailsAdapter.getCount()>0){
                // The first goods item's isVipUserMerchandise flag is applied to the footer for
                // the whole order.
                String isVipUserMerchandise = mOrderDetailsAdapter.getItem(0).isVipUserMerchandise;
                mOrderDetailView.setIsVipUserMerchandise(isVipUserMerchandise);
            }
            if(!TextUtils.isEmpty(mRespPayOrderDetailEntity.data.address.idCard)){
                // With an id card on file, the verification view is filled and shown after a 50 ms
                // delay posted on the list; without one it is hidden.
                mPagingListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIdentityCardVerificationView.enabled(mRespPayOrderDetailEntity.data.address.idCard, mRespPayOrderDetailEntity.data.address.idName);
                        mIdentityCardVerificationView.setVisibility(View.VISIBLE);
                    }
                },50);
            }else{
                mIdentityCardVerificationView.setVisibility(View.GONE);
            }
            toPay();
        }else{
            mLoadingView.hide();
            mLoadingView.prepareIOErrPrompt().show();
        }
    }
    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity entity) {
        mLoadingView.hide();
        // Caches the reasons and opens the picker; a null entity leaves the cache empty, so the
        // next attempt asks the server again.
        if(entity!=null){
            mListRevokeOrder = entity.data;
            showRevokeOrderDialog();
        }
    }
    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity entity) {
        // Opens the refund dialog screen with the refund fee, account, status and channel from the
        // response.
        if (entity != null) {
            DialogOrderRefundActivity.gotoActivity(OrderDetailsActivity.this,entity.data.refundFee,entity.data.refundRecvAccout,entity.data.refundStatus,entity.data.refundChannel);
        }

    }
    @Override
    public void completeBalancepay(ReseBalancepayEntity entity) {
        // The balance data is kept in the BalancepayEngine singleton rather than in this activity.
        if (entity != null) {
            BalancepayEngine.getInstante().setBalancepayEntity(entity.data);
        }
    }
    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity entity) {
        if (entity != null) {
            InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_share_order_detail_click_name));
            ShareActivity.gotoActivity(OrderDetailsActivity.this,entity);
        }
    }
    /**
     * No-op: this screen does nothing with the recommendation, pay-status and pay-trade callbacks
     * of the implemented interfaces.
     */
    @Override
    public void completeRecommend(ResCategoryListEntity entity, ResponseStatus mStatus) {
    }
    @Override
    public void completePayStatus(boolean refresh, boolean hasMore, RespPayStatusEntity entity) {

    }
    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity entity) {

    }

    /**
     * Routes a footer action by order state: 1 or 5 start the cancel-reason flow, 3 and 4 both
     * request the refund status (only 4 shows the loading dialog first), and any other value does
     * nothing.
     */
    @Override
    public void orderStatusCallback(int orderState) {
        if(1 == orderState || 5 == orderState){
            getRevokeOrderReqeust();
        }else if(3 == orderState){
            if(mPresenter !=null){
                mPresenter.revokeOrderstatus(mOrderId);
            }
        }else if(4 == orderState){
            if(mPresenter !=null){
                showLoadingView();
                mPresenter.revokeOrderstatus(mOrderId);
            }
        }
    }
    /**
     * Fetches reasons only once; with a cached list, the picker opens immediately.
     */
    public void getRevokeOrderReqeust() {
        if (mListRevokeOrder == null || mListRevokeOrder.size() == 0) {
            if (mPresenter != null) {
                showLoadingView();
                mPresenter.orderRevokeReason();
            }
        } else {
            showRevokeOrderDialog();
        }
    }
    public void revokeOrderReqeust(String serviceReason){
        if (mPresenter != null) {
            showLoadingView();
            mPresenter.revokeorder(mOrderId,serviceReason);
        }
    }
    public void showRevokeOrderDialog() {
        // This activity is passed as the SelectDialogListener, so the chosen reason comes back
        // through onDialogSelectClick.
        startRevokeOrderDialog(mListRevokeOrder, "Revoke",this);
    }
    @Override
    public void onDialogSelectClick(CharSequence tag, RespRevokeOrderEntity.Entity data) {
        // A null selection is ignored; otherwise its serviceReason text is sent as the cancel
        // request.
        if(data==null){
            return;
        }
        revokeOrderReqeust(data.serviceReason);
    }

    /**
     * Receives the entered password, hides the keyboard, then pays with type 1, sending the value
     * from BusinessUtils.md5PayPassword rather than the typed text.
     */
    @Override
    public void passwordCallback(String password) {

        if (mPayPasswordDialog!=null) {
            mPayPasswordDialog.hideKeyboard();
        }
        showLoadingView();
        mPresenter.toPay(1, mRespPayOrderDetailEntity.data.order.orderId,BusinessUtils.md5PayPassword(password));
    }
    /**
     * When refresh is true the grid data is replaced; when false it is appended, and in both cases
     * the matching refresh or load-more animation ends. The title shows only while the adapter
     * holds items, and hasMore false turns load-more off for good. A null entity only ends both
     * animations.
     */
    @Override
    public void completeRecommeds(boolean refresh, boolean hasMore, ReseRecommendMerchandiseEntity entity) { //猜你喜欢
        if (entity != null) {
            if (refresh) {
                mRecommendAdapter.setNewData(entity.data.data);
                pullToRefresh.finishRefreshing();
            } else {
                mRecommendAdapter.addData(entity.data.data);
                pullToRefresh.finishLoadmore();

            }
            if(mRecommendAdapter.getData()!=null && mRecommendAdapter.getData().size()!=0){
                showRecommendTitle(true);
            }else {
                showRecommendTitle(false);
            }
            if (!hasMore) {
                setNoMore();
            }
        } else {
            pullToRefresh.finishRefreshing();
            pullToRefresh.finishLoadmore();
        }
    }

    /**
     * Subscribed while the activity object is being constructed; every AfterSaleMsg reloads the
     * balance and pay detail, and failures are logged rather than thrown.
     */
    private EventHub.Subscriber<AfterSaleMsg> mAfterSaleMsg = new EventHub.Subscriber<AfterSaleMsg>() {
        @Override
        public void onPublish(AfterSaleMsg msg) {
            try {
                load();
            }catch (Exception e) {
                Logger.exception(e);
            }

        }
    }.subsribe();
    /**
     * Reloads only when the evaluation succeeded.
     */
    private EventHub.Subscriber<EvaluateMsg> mEvaluateMsg = new EventHub.Subscriber<EvaluateMsg>() {
        @Override
        public void onPublish(EvaluateMsg msg) {
            try {
                if (msg.evaluateSuccess) {
                   load();
                }
            }catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();
    /**
     * Handles payment outcomes. A success always hides the loading dialog and any password dialog
     * and reloads the order; the remaining steps run only for results tagged with PAYDETAILS.
     */
    private EventHub.Subscriber<PayResultMsg> mPayResultMsg = new EventHub.Subscriber<PayResultMsg>() {
        @Override
        public void onPublish(PayResultMsg msg) {
            Logger.d(TAG, "code:" + msg.serverCode + ",msg" + msg.msg);
            if(getLoadingDialog() != null){
                getLoadingDialog().hide();
            }
            if (msg.isSucceed()) {
                if (mPayPasswordDialog != null) {
                    mPayPasswordDialog.hideDialog();
                }
                load();
                // Results from other screens stop after the reload. For this screen's payments,
                // after 200 ms the success screen opens with the order id saved in completeToPay,
                // and this screen closes.
                if (!TextUtils.equals(String.valueOf(PAYDETAILS), msg.from)) return;
                    mPagingListView.postDelayed(new Runnable() {
                      @Override
                        public void run() {
                            String orderid = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, "");
                            DataStatisticsEngine.getInstance().clickpaySuccess(LoginEngine.getUser().userid+"", mOrderId, "y");
                            OrderSucceedActivity.gotoActivity(OrderDetailsActivity.this, orderid,orderid);
                            OrderDetailsActivity.this.finish();
                            }
                        }, 200);
            } else {
                // Failures are handled only for this screen's payments: the attempt is logged as
                // unpaid, the password dialog is cleared and its keyboard reopened, and the
                // message then depends on serverCode.
                if (!TextUtils.equals(String.valueOf(PAYDETAILS), msg.from)) return;
                    String orderid = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, "");
                    DataStatisticsEngine.getInstance().clickpaySuccess(LoginEngine.getUser().userid+"", mOrderId, "n");
                    if (mPayPasswordDialog != null) {
                        mPayPasswordDialog.reset();
                        mPayPasswordDialog.showKeyboard();
                    }
                    // 310010 and 310011 show nothing. 3001 shows the stock order_isnstall text,
                    // 500075 shows an alert with confirm and cancel, and -2 opens the "payRetain"
                    // dialog handled by onDialogPositiveClick and onDialogNegativeClick. 310013
                    // and every other code toast the server message.
                    if (msg.serverCode == 310010 || msg.serverCode == 310011) {
                        // 这两种错误码不提示
                    }else if (msg.serverCode == 3001) {
                        ToastUtils.showToast(YHDXUtils.getResString(R.string.order_isnstall));
                    }else if (msg.serverCode == 310013) {
                        ToastUtils.showToast(msg.msg);
                    }else if (msg.serverCode == 500075) {
                        alertMessage("", msg.msg,   YHDXUtils.getResString(R.string.verifypay_confirm), YHDXUtils.getResString(R.string.common_cancel));
                    }else if (msg.serverCode == -2) {
                        startMessageDialog("","您尚未完成支付,喜欢的商品可能被抢空哦","暂不支付","继续支付","payRetain");
                    } else {
                        ToastUtils.showToast(msg.msg);
                    }
                }
            }

    }.subsribe();
    /**
     * No-op address, recommendation, VIP, goods-confirm, discount, gift card, id-info, share and
     * gold callbacks required by the implemented view interfaces.
     */
    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {

    }
    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity entity) {
    }

    @Override
    public void completeNewRecommends(boolean refresh, boolean hasMore, RespRecommendMerchandiseNewEntity entity) {

    }
    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity) {

    }



    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity entity) {

    }
    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity entity) {

    }
    @Override
    public void completeValidDiscountInfo(boolean refesh, int currentIndex, int totalIndex, RespDiscountInfoEntity.DiscountInfo info) {
    }
    @Override
    public void completeValidGiftCardInfo(boolean refesh, int currentIndex, int totalIndex, RespGiftCardEntity.GiftCard info) {

    }
    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {

    }
    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity entity) {

    }

    @Override
    public void completeGoldTotalAmount(boolean success, int code) {
    }

    @Override
    public Context contextView() {
        return null;
    }
}
