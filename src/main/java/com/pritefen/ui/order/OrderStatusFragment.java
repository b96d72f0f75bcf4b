/*
 * Shows one tab of the user's order list, picked by the integer passed to newInstance, and serves
 * as the view side of OrderContract. It asks the presenter for pages through load and gets them
 * back in completePayStatus, which fills the adapter or shows the empty or error prompt. A
 * one-hour CountDownTimer redraws the rows each second while the adapter reports countdowns;
 * scrolling, pausing and visibility changes cancel or restart it. Three EventHub subscribers
 * reload the list after payment, after-sale and evaluation events. A pending payment retry is
 * shared through the preference keys weChatPayCancel and payEntity, which pulling or paging resets
 * and onDialogNegativeClick replays.
 */
package com.pritefen.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.AfterSaleMsg;
import com.pritefen.common.event.msg.BottomMainMsg;
import com.pritefen.common.event.msg.EvaluateMsg;
import com.pritefen.common.event.msg.PayResultMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.PayEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.protocol.entity.PayEntity;
import com.pritefen.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderCarEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.order.adapter.OrderStatusAdapter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GsonUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.EvaluateImageView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class OrderStatusFragment extends BaseFragment implements OrderContract.View {

    /**
     * Tab index read from the "payOrder" argument in onCreate. It goes to the presenter on every
     * load and is the "from" tag given to PayEngine. PayResultMsg.from is compared with it, so
     * only the tab that started a payment acts on its result. Tab 1 can show the payRetain dialog
     * and finishes its activity on success; tab 4 can get an evaluation header.
     */
    private int mPayOrder;
    private OrderContract.Presenter mPresenter;
    private OrderStatusAdapter mAdapter;

    @BindView(R.id.pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPulltorefreshListview;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.layout_framelayout)
    RelativeLayout mLayoutFramelayout;
    /**
     * The list inside mPulltorefreshListview, taken in initData; it holds the adapter, the
     * optional header and the paging listener.
     */
    private PagingListView mPagingListView;
    private Unbinder bind;
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    private boolean isVisible = false;
    public static final String TAG = OrderStatusFragment.class.getSimpleName().toString();
    /**
     * Set once the layout is inflated, so setUserVisibleHint only touches the timer after the
     * views exist.
     */
    private boolean isCreateView;
    /**
     * Null when no countdown has been built; countTimerHandler only builds one while this is null,
     * so at most one timer is held at a time.
     */
    protected CountDownTimer mPromotionCountDownTimer;
    /**
     * One hour in milliseconds (3600 * 1000 = 3,600,000) as the countdown's total length, ticking
     * every 1000 ms. onFinish builds the next hour's timer, so redraws go on.
     */
    private long mMaxCountDownTimer = 3600 * 1000;
    /**
     * Tick interval in ms, so onTick redraws the rows once a second.
     */
    private long mIllisUntilFinished = 1000;
    /**
     * Retry kind from the weChatPayCancel preference: 1 replays a car payment, 2 replays a
     * PayEntity payment, and 0 or any other value replays nothing.
     */
    private int mWeChatPayCancelType;

    /**
     * The index travels in the arguments Bundle, so it is kept when the system recreates the
     * fragment and is read back in onCreate. For example, newInstance(4) gives mPayOrder 4 and the
     * evaluation header.
     */
    public static OrderStatusFragment newInstance(int payIndex) {
        OrderStatusFragment fragment = new OrderStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("payOrder", payIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_status_layout, container, false);
        // Must run before initData, which uses the bound fields mPulltorefreshListview and
        // mLoadingView.
        bind = ButterKnife.bind(this, v);
        isCreateView = true;
        initData();
        return v;
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPulltorefreshListview.getRefreshableView();
        //loading
        mLoadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPulltorefreshListview, getResources());
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button only reloads while it shows the refresh text; with any other
                // text the click does nothing here.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        //load
        mPulltorefreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // Clears the saved retry kind and payment JSON, so the next completePayStatus
                // reads 0 and shows no payRetain dialog.
                SharedPreferencesUtils.setParam("weChatPayCancel", 0);
                SharedPreferencesUtils.setParam("payEntity", "");
                load(true);

            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {

            @Override
            public void onLoadMoreItems() {
                // Same reset as a pull refresh, but fetches the next page instead of the first.
                SharedPreferencesUtils.setParam("weChatPayCancel", 0);
                SharedPreferencesUtils.setParam("payEntity", "");
                load(false);
            }

        });

        //adapter
        mAdapter = new OrderStatusAdapter(getActivity(), null, mPresenter, mPagingListView);
        mPagingListView.setAdapter(mAdapter);

        // Paging stays off until completePayStatus passes on the server's isMore flag.
        mPagingListView.setHasMore(false);
        // Tab 4 adds the user's evaluation image as a header, but only when the profile has an
        // evaluation result. Any exception while building it is swallowed and leaves the list
        // without a header.
        if (4 == mPayOrder) {
            try {
                EvaluateImageView evaluateImageView = new EvaluateImageView(getActivity());
                if (UserInfoEngine.getInstante().getMyPageEntity().evaluationResult != null) {
                    evaluateImageView.showImage(UserInfoEngine.getInstante().getMyPageEntity().evaluationResult.evaluationImage);
                    mPagingListView.addHeaderView(evaluateImageView);
                }
            }catch (Exception e){
            }
        }

        //滑动后播放
        mPagingListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Idle restarts the timer and fling cancels it; touch scrolling leaves it as it
                // is.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        resumeCountTime();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        pauseCounTime();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Marks the view as ready. If the base class's checkLoad() now returns true, the first
        // page loads at once; otherwise a later setUserVisibleHint can start it.
        isInit = true;
        if (checkLoad()) {
            load(true);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.v(getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // A true checkLoad() starts a refresh. Otherwise, once the tab is visible, initialised and
        // loaded, the timer restarts when the adapter has rows that need countdowns and is
        // cancelled if not.
        if (checkLoad()) {
            load(true);
        } else {
            if (isVisible && isInit && isLoad) {
                if (isVisible) {
                    if (isCreateView) {
                        Logger.d(TAG, "mPayOrder" + mPayOrder + "onHiddenChanged " + isVisible);
                        if (mAdapter != null && mAdapter.getCount() > 0 && mAdapter.isCountTimer()) {
                            resumeCountTime();
                        } else {
                            pauseCounTime();
                        }
                    }

                } else {
                    Logger.d(TAG, "mPayOrder" + mPayOrder + "onHiddenChanged " + isVisible);
                    pauseCounTime();
                }
            }
        }
    }

    /**
     * Does nothing until setPresenter has supplied a presenter; isRefresh true asks for the first
     * page and false for the next one.
     */
    private void load(boolean isRefresh) {
        if (mPresenter != null) {
            mPresenter.loadPayStatus(isRefresh, mPayOrder);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops redraws while the fragment is not in front; onResume restarts them only if rows
        // still need countdowns.
        pauseCounTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null && mAdapter.getCount() > 0 && mAdapter.isCountTimer()) {
            resumeCountTime();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        mPayOrder = getArguments().getInt("payOrder");
        // Picks up a retry kind saved before this fragment was created.
        mWeChatPayCancelType = SharedPreferencesUtils.getParam("weChatPayCancel", 0);

    }

    public void emptyShow() {
        // The empty prompt's button leaves the order list: it calls finishNotTragetActivity with
        // MainActivity, reopens MainActivity and publishes a BottomMainMsg for the home page.
        mLoadingView.prepareOrderEmptyPrompt(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                MainActivity.gotoActivity(getActivity());
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        }).show();
    }

    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoadingView() {
        // Shown only when the base class supplies a loading dialog.
        if (getLoadingDialog() != null) {
            super.getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            super.getLoadingDialog().hide();
        }
    }

    @Override
    public void alertMessage(String title, String message, String positiveBtnText, String negativeBtnText) {
        // Uses an empty tag, so neither dialog callback below acts on this dialog's buttons.
        super.startMessageDialog(title, message, positiveBtnText, negativeBtnText, "");
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        // Skipped once the fragment is detached. The error prompt covers the list only when it has
        // no rows; with rows the refresh spinner just stops.
        if (isAdded()) {
            mPulltorefreshListview.onRefreshComplete();
            if (mAdapter == null || mAdapter.getCount() == 0) {
                if (mLoadingView != null) {
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so no view may be used through them after this.
        bind.unbind();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        pauseCounTime();
        // Dropping the reference lets countTimerHandler build a new timer when the view is created
        // again.
        mPromotionCountDownTimer = null;
    }

    /**
     * Called after every non-empty page and starts a timer only when the adapter has countdown
     * rows and none is held. onFinish clears the field and calls this again, so a new hour begins
     * while rows still need countdowns, and the redraws stop once none do.
     */
    public void countTimerHandler() {
        if (mAdapter.isCountTimer() && mPromotionCountDownTimer == null) {
            mPromotionCountDownTimer = new CountDownTimer(mMaxCountDownTimer, mIllisUntilFinished) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mAdapter.updateView();
                }

                @Override
                public void onFinish() {
                    mPromotionCountDownTimer = null;
                    countTimerHandler();
                }
            };
            mPromotionCountDownTimer.start();
        }
    }

    /**
     * Cancels without clearing the field, so resumeCountTime can start the same timer again.
     */
    public void pauseCounTime() {
        if (mPromotionCountDownTimer != null) {
            mPromotionCountDownTimer.cancel();
        }
    }

    /**
     * Does nothing if no timer was built. CountDownTimer.start() begins a fresh full hour rather
     * than the remainder, but redraws still come once a second.
     */
    public void resumeCountTime() {
        if (mPromotionCountDownTimer != null) {
            mPromotionCountDownTimer.start();
        }
    }

    /**
     * Field subscribers are subscribed when the fragment is constructed, before any view exists,
     * so the isAdded check skips events while the fragment is not attached.
     */
    private EventHub.Subscriber<PayResultMsg> mPayResultMsg = new EventHub.Subscriber<PayResultMsg>() {
        @Override
        public void onPublish(PayResultMsg msg) {
            if (!isAdded()) {
                return;
            }
            Logger.d(TAG, "code:" + msg.serverCode + "," + "msg" + msg.msg);
            if (getLoadingDialog() != null) {
                getLoadingDialog().hide();
            }
            // Every attached tab reloads on success. Only the tab whose index matches msg.from,
            // the tag given to PayEngine in completeToPay or onDialogNegativeClick, goes on to the
            // success screen.
            if (msg.isSucceed()) {
                load(true);

                if (!TextUtils.equals(String.valueOf(mPayOrder), msg.from)) {
                    //不是当前页面
                    return;
                }

                // After 200 ms the saved order id is read and the retry state is cleared, then
                // OrderSucceedActivity opens. Tab 1 calls finish on its activity before opening
                // it.
                mPagingListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String orderId = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, "");
                        SharedPreferencesUtils.setParam("weChatPayCancel", 0);
                        mWeChatPayCancelType = SharedPreferencesUtils.getParam("weChatPayCancel", 0);
                        SharedPreferencesUtils.setParam("payEntity", "");
                        if (mPayOrder == 1) {
                            getActivity().finish();
                        }
                        OrderSucceedActivity.gotoActivity(getActivity(), "", orderId);


                    }
                }, 200);

            } else {
                if (!TextUtils.equals(String.valueOf(mPayOrder), msg.from)) {
                    //不是当前页面
                    return;
                }
                // Only the tab that paid reaches this point. Codes 310010 and 310011 show nothing,
                // 3001 shows a resource-string toast, and 310013 and any unlisted code toast the
                // server message. 500075 opens a confirm/cancel alert, and -2 opens the payRetain
                // dialog to try the payment again.
                if (msg.serverCode == 310010 || msg.serverCode == 310011) {
                    // nothing is shown for these codes

                } else if (msg.serverCode == 3001) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.order_isnstall));
                } else if (msg.serverCode == 310013) {
                    ToastUtils.showToast(msg.msg);
                } else if (msg.serverCode == 500075) {
                    alertMessage("", msg.msg, YHDXUtils.getResString(R.string.verifypay_confirm), YHDXUtils.getResString(R.string.common_cancel));
                } else if (msg.serverCode == -2) {
                    startMessageDialog("", "您尚未完成支付,喜欢的商品可能被抢空哦", "暂不支付", "继续支付", "payRetain");
                } else {
                    ToastUtils.showToast(msg.msg);
                }
            }
        }
    }.subsribe();

    /**
     * Any after-sale event reloads the first page, including the one this fragment publishes in
     * completeConfirmgoods.
     */
    private EventHub.Subscriber<AfterSaleMsg> mAfterSaleMsg = new EventHub.Subscriber<AfterSaleMsg>() {
        @Override
        public void onPublish(AfterSaleMsg msg) {
            try {
                load(true);
            } catch (Exception e) {
                Logger.exception(e);
            }
        }

    }.subsribe();

    private EventHub.Subscriber<EvaluateMsg> mEvaluateMsg = new EventHub.Subscriber<EvaluateMsg>() {
        @Override
        public void onPublish(EvaluateMsg msg) {
            try {
                // Only a successful evaluation triggers a reload.
                if (msg.evaluateSuccess){
                    load(true);
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }

    }.subsribe();

    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity entity) {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity entity) {

    }

    @Override
    public void completeBalancepay(ReseBalancepayEntity entity) {

    }

    /**
     * Reads the order id and the first item's id, name and image from entity.oldEntity; these stay
     * empty when the order has no items. isMultiple is true for more than one item. VIP
     * merchandise orders only get a confirmation alert. Others publish AfterSaleMsg, which makes
     * this fragment's own subscriber reload, then open OrderAffirmActivity with the gold and
     * return values from entity.data.
     */
    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity entity) {
        String orderid = "";
        String merchandiseId = "";
        String orderName = "";
        String imageUrl = "";
        if (entity.oldEntity != null && entity.oldEntity.getMerchandiseList() != null && entity.oldEntity.getMerchandiseList().size() > 0) {
            orderid = entity.oldEntity.getOrderId();
            merchandiseId = entity.oldEntity.getMerchandiseList().get(0).getMerchandiseId();
            orderName = entity.oldEntity.getMerchandiseList().get(0).getAbbreviation();
            imageUrl = entity.oldEntity.getMerchandiseList().get(0).getSquareCoverImage();
        }
        boolean isMultiple = false;
        if (entity.oldEntity != null && entity.oldEntity.getMerchandiseList() != null && entity.oldEntity.getMerchandiseList().size() > 1) {
            isMultiple = true;
        }

        String expressId = "";
        if (entity.oldEntity != null) {
            // expressId stays empty when there is no old order.
            expressId = entity.oldEntity.getExpressId();
        }
        if (BusinessUtils.checkisVipUserMerchandiseJob(mAdapter.getIndexPayType())) {
            alertMessage("", "已确认收货", "知道了", "");
        } else {
            String totalGetGold = "";
            String content = "";
            if (entity != null && entity.data != null) {
                totalGetGold = entity.data.gold;
                content = entity.data.is_all_return;

            }
            new AfterSaleMsg(true).publish();
            OrderAffirmActivity.gotoActivity(getActivity(), merchandiseId, orderid, expressId, orderName, imageUrl, isMultiple, BusinessUtils.checkisVipUserMerchandiseJob(mAdapter.getIndexPayType()), totalGetGold, content);
        }
    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity entity) {

    }

    @Override
    public void completeGoldTotalAmount(boolean isSuccess, int errCode) {

    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity entity) {

    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity entity) {

    }

    /**
     * Ignored once the fragment is detached. Clears the base flag isOptioning, sets isLoad and
     * hides the loading view before choosing a case.
     */
    @Override
    public void completePayStatus(boolean isRefresh, boolean isMore, RespPayStatusEntity entity) {
        if (isAdded()) {
            isOptioning = false;
            isLoad = true;
            mLoadingView.hide();
            if (entity != null) {
                if (entity.data != null && entity.data.getData() != null && entity.data.getData().size() > 0) {
                    if (isRefresh) {
                        // A refresh replaces the rows; a later page is appended to them.
                        mAdapter.update(entity.data.getData());
                    } else {
                        mAdapter.addAll(entity.data.getData());
                    }
                    mPagingListView.setHasMore(isMore);
                    mPulltorefreshListview.onRefreshComplete();
                    // The new rows may carry countdowns, so the timer is started if needed.
                    countTimerHandler();
                    // Re-read on each non-empty load. On tab 1 any non-zero value shows the
                    // payRetain dialog; for example, a 2 lets onDialogNegativeClick replay a saved
                    // PayEntity.
                    mWeChatPayCancelType = SharedPreferencesUtils.getParam("weChatPayCancel", 0);

                    if (mPayOrder == 1 && mWeChatPayCancelType != 0){
                        startMessageDialog("", "您尚未完成支付,喜欢的商品可能被抢空哦", "暂不支付", "继续支付", "payRetain");
                    }

                } else {
                    // With no rows yet, the empty prompt shows for both a refresh and a load-more.
                    if (mAdapter == null || mAdapter.getCount() == 0) {
                        emptyShow();
                    } else {
                        // An empty refresh clears the old rows and shows the empty prompt. An
                        // empty load-more keeps the rows it already has.
                        if (isRefresh) {
                            mAdapter.clear();
                            mAdapter.postChange();
                            emptyShow();
                        }
                    }
                }
            } else {
                // A null response shows the network error prompt even when rows are already
                // listed.
                mLoadingView.prepareIOErrPrompt().show();
            }
            // Runs in every case, so the spinner always stops and paging follows the latest
            // isMore.
            mPagingListView.setHasMore(isMore);
            mPulltorefreshListview.onRefreshComplete();
        }
    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity entity) {
        // A null response starts nothing. Otherwise the loading dialog opens, and the PayResultMsg
        // subscriber hides it. The payment is tagged with this tab's index so the result comes
        // back to this tab.
        if (entity != null) {
            showLoadingView();
            PayEntity payEntity = new PayEntity(entity.data.appId, entity.data.partnerId, entity.data.prepayId, entity.data.extended, entity.data.nonceStr, entity.data.timeStamp, entity.data.sign);
            PayEngine.getInstante().pay(payEntity, String.valueOf(mPayOrder));
        }
    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity entity) {

    }

    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity entity) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity entity) {

    }

    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {

    }

    @Override
    public void completeValidDiscountInfo(boolean isSuccess, int payOrder, int discountType, RespDiscountInfoEntity.DiscountInfo discountInfo) {

    }

    @Override
    public void completeValidGiftCardInfo(boolean isSuccess, int payOrder, int discountType, RespGiftCardEntity.GiftCard mProvider) {

    }

    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity) {

    }

    @Override
    public void detach() {

    }

    @Override
    public void onDialogNegativeClick(String tag) {
        // For the payRetain dialog, the saved payEntity JSON is parsed by retry kind: kind 1 as a
        // car order sent to payCar, kind 2 as a PayEntity sent to pay. An empty string, any other
        // kind, or an exception while parsing or paying leaves paying false, which hides the
        // loading dialog again. Otherwise the PayResultMsg handler hides it.
        if (tag.equals("payRetain")) {
            showLoadingView();
            boolean paying = false;
            String payEntityString = SharedPreferencesUtils.getParam("payEntity", "");
            if (mWeChatPayCancelType == 1) {
                if (!TextUtils.isEmpty(payEntityString)) {
                    try {
                        RespPayOrderCarEntity.Entity carEntity = GsonUtils.fromJson(RespPayOrderCarEntity.Entity.class, payEntityString);
                        PayEngine.getInstante().payCar(carEntity, mPayOrder + "");
                        paying = true;
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
            } else if (mWeChatPayCancelType == 2) {
                if (!TextUtils.isEmpty(payEntityString)) {
                    try {
                        PayEntity payEntity = GsonUtils.fromJson(PayEntity.class, payEntityString);
                        PayEngine.getInstante().pay(payEntity, mPayOrder + "");
                        paying = true;
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
            }
            if (!paying) {
                hideLoadingView();
            }
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {

    }
}
