/*
 * Shows one tab of the user's gift cards in a pull-to-refresh paging list, either valid or invalid
 * cards depending on the expire argument, and when opened from an order lets the user pick cards
 * to pay with. Arguments are read in onCreate, and views are bound and listeners wired in
 * initData. load asks the GiftCardPresenter for a page, and the presenter answers through
 * completeValidGiftCard or completeInValidGiftCard, which fill the adapter. Selection lives on
 * each card's isSelect flag and is mirrored in mSelectList, which the confirm button sums and
 * publishes as a GiftCardMsg before finishing the activity.
 */
package com.pritefen.ui.giftcard.tab;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.AppContext;
import com.pritefen.BaseSrollabFragment;
import com.pritefen.R;
import com.pritefen.common.event.msg.GiftCardMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.ReqConfigEntity;
import com.pritefen.protocol.entity.resp.RespConfigEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.protocol.entity.resp.RespNewGiftCardIdEntity;
import com.pritefen.ui.giftcard.GiftCardContract;
import com.pritefen.ui.giftcard.GiftCardPresenter;
import com.pritefen.ui.giftcard.GiftCardTradeHistoryActivity;
import com.pritefen.ui.giftcard.adapter.GiftCardRecyclerAdapter;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.GiftCardUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingDialog;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

public class GiftCardInfoFragment extends BaseSrollabFragment implements GiftCardContract.View {
    private final String TAG = "GIFT_CARD_INFO";
    private int mExpire;//0,无效，1有效
    LoadingView mLoadingView;
    private LoadingView.Prompt mPrompt;
    PullToRefreshPagingListView mPullToRefresh;
    private PagingListView mPagingListView;
    private GiftCardContract.Presenter mPresenter;
    private GiftCardRecyclerAdapter mGiftCardRecylerAdapter;
    private boolean mIsFromOrder;//是否从订单进入
    private String mtotalAmount;//订单总金额
    private String mtotalDecimal;//选中礼品卡总金额
    /**
     * Cards currently marked isSelect, in adapter order; rebuilt on each tap and cleared on every
     * refresh.
     */
    private List<RespGiftCardEntity.GiftCardEntity> mSelectList = new ArrayList<RespGiftCardEntity.GiftCardEntity>();
    LinearLayout llGiftcardHelp;
    LinearLayout llGiftCardConfirmed;
    private String mSelectCardID;//已经选中的ID
    /**
     * Ids of cards to preselect, parsed once from the selectCardIds argument; null when none were
     * passed or the argument was "0".
     */
    private String CardId[];

    private Unbinder bind;
    private View view;

    /**
     * Merchandise id for the buy-a-card action; stays null until completeNewGiftCardId answers and
     * is "" after a failed request.
     */
    private String mNewCardId;

    private boolean isCreateView;

    public GiftCardInfoFragment() {
    }

    /**
     * @param isExpire    0，无效礼品卡；1，有效礼品卡
     * @param isFromOrder 是否是订单进入 . true,从订单进入；false,从个人中心进入
     * @param totalAmount 订单总金额
     */
    public static GiftCardInfoFragment newInstance(int isExpire, boolean isFromOrder, String totalAmount, String selectCardId) {
        // Values travel in the argument bundle, so the keys written here must match the ones read
        // back in onCreate.
        GiftCardInfoFragment fragment = new GiftCardInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("expire", isExpire);
        bundle.putBoolean("isFromOrder", isFromOrder);
        bundle.putString("totalAmount", totalAmount);
        bundle.putString("selectCardIds", selectCardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills mPullToRefresh, mLoadingView, llGiftcardHelp and
        // llGiftCardConfirmed through GiftCardInfoFragment_ViewBinding, and initData uses them, so
        // binding has to happen first.
        view = inflater.inflate(R.layout.fragment_gift_tab_layout, null);
        bind = ButterKnife.bind(this, view);
        isCreateView = true;
        initData();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so these fields are set before initData reads them.
        // Preselection is parsed only when the tab was opened from an order and an id string was
        // given.
        mExpire = getArguments().getInt("expire");
        mIsFromOrder = getArguments().getBoolean("isFromOrder");
        mtotalAmount = getArguments().getString("totalAmount");
        mSelectCardID = getArguments().getString("selectCardIds");
        if (mIsFromOrder && !TextUtils.isEmpty(mSelectCardID)) {
            setSelectCardList(mSelectCardID);
        }
    }

    private void setSelectCardList(String cardIds) {
        // "0" means nothing preselected; otherwise the ids are comma-separated, e.g. "12,34" gives
        // {"12","34"} and "12" gives a one-element array.
        if (TextUtils.equals(cardIds, "0")) {
            CardId = null;
        } else {
            CardId = cardIds.split(",");
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (mIsFromOrder) {
            llGiftCardConfirmed.setVisibility(View.VISIBLE);
        } else {
            llGiftCardConfirmed.setVisibility(View.GONE);
        }
        mPagingListView = mPullToRefresh.getRefreshableView();
        // The loading indicator stays up until the first response hides it or replaces it with a
        // prompt.
        mLoadingView.prepareLoading().show();
        mPresenter = new GiftCardPresenter(this);
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same action button serves several prompts, and only the one labelled with
                // the refresh text triggers a reload.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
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
        // The adapter starts with no data, and paging is off until a response reports that more
        // pages exist.
        mGiftCardRecylerAdapter = new GiftCardRecyclerAdapter(getActivity(), null, mExpire, mIsFromOrder);
        mPagingListView.setAdapter(mGiftCardRecylerAdapter);
        mPagingListView.setHasMore(false);
        // isInit is set here and isVisible in setUserVisibleHint, and both places ask the base
        // class checkLoad, so the first load can start from whichever of the two runs when
        // checkLoad allows it.
        isInit = true;
        if (checkLoad()) {
            load(true);
        }
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.v(getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (checkLoad()) {
            load(true);
        }
    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, and showErrorView checks mLoadingView for
        // that case.
        bind.unbind();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void refreshComplete() {

    }

    /**
     * The presenter passed in is ignored; mPresenter is created directly in initData.
     */
    @Override
    public void setPresenter(GiftCardContract.Presenter presenter) {

    }

    public void setListener() {
        mGiftCardRecylerAdapter.setOnTradeHistoryClickListener(new GiftCardRecyclerAdapter.OnTradeHistoryClickListener() {
            @Override
            public void onTradeHistory(String cardId) {
                if (!TextUtils.isEmpty(cardId)) {
                    GiftCardTradeHistoryActivity.gotoActivity(getActivity(), cardId);
                }
            }
        });
        mGiftCardRecylerAdapter.setOnSelectGiftCardClickListener(new GiftCardRecyclerAdapter.OnSelectGiftCardClickListener() {
            @Override
            public void onSeleted(String usercouponId) {
                // The selection is rebuilt on every tap: the loop walks all items, flips the
                // tapped card's flag and collects every card still selected. E.g. with A selected,
                // tapping B gives [A, B], and tapping A afterwards gives [B].
                if (!mSelectList.isEmpty()) {
                    mSelectList.clear();
                }
                for (RespGiftCardEntity.GiftCardEntity item : mGiftCardRecylerAdapter.dataSetReference) {
                    if (TextUtils.equals(item.usercouponId, usercouponId)) {
                        if (item.isSelect) {
                            item.isSelect = false;
                        } else {
                            item.isSelect = true;
                            mSelectList.add(item);
                        }
                    } else {
                        if (item.isSelect) {
                            mSelectList.add(item);
                        }
                    }
                }
                mGiftCardRecylerAdapter.notifyDataSetChanged();
            }
        });
        llGiftcardHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConfig();
            }
        });
        llGiftCardConfirmed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSelectList.isEmpty()) {
                    // 订单总金额不小于选中总额时使用选中总额，否则使用订单总金额
                    if (BigDecimalUtils.compareTo(mtotalAmount, calculateTotal(mSelectList)) == 1 || BigDecimalUtils.compareTo(mtotalAmount, calculateTotal(mSelectList)) == 0) {
                        // E.g. order total 50 and selected balances 30 and 40: the sum 70 makes
                        // compareTo return -1, so the else branch publishes 50. With an order
                        // total of 100, compareTo returns 1 and 70 is published. The ids come from
                        // GiftCardUtils.getGiftCardId on the selected cards.
                        new GiftCardMsg(false, mGiftCardRecylerAdapter.dataSetReference, calculateTotal(mSelectList), GiftCardUtils.getGiftCardId(mSelectList), true, 3).publish();
                    } else {
                        new GiftCardMsg(false, mGiftCardRecylerAdapter.dataSetReference, mtotalAmount, GiftCardUtils.getGiftCardId(mSelectList), true, 3).publish();
                    }
                    getActivity().finish();
                } else {
                    // With nothing selected the amount is "0" and the id string is empty. The
                    // first flag is false and the last argument 2 when the list holds cards, and
                    // they are true and 1 when the list is null or empty.
                    if (mGiftCardRecylerAdapter.dataSetReference != null) {
                        if (mGiftCardRecylerAdapter.dataSetReference.size() > 0) {
                            new GiftCardMsg(false, mGiftCardRecylerAdapter.dataSetReference, "0", "", true, 2).publish();
                        } else {
                            new GiftCardMsg(true, mGiftCardRecylerAdapter.dataSetReference, "0", "", true, 1).publish();
                        }
                    } else {
                        new GiftCardMsg(true, mGiftCardRecylerAdapter.dataSetReference, "0", "", true, 1).publish();
                    }
                    getActivity().finish();
                }

            }
        });
    }

    private String calculateTotal(List<RespGiftCardEntity.GiftCardEntity> mSelectList) {
        // The field is reset to "0" on every call, so the repeated calls in the confirm handler
        // all return the same sum. Each balance is added as a string through BigDecimalUtils.add.
        mtotalDecimal = "0";
        for (RespGiftCardEntity.GiftCardEntity item : mSelectList) {
            mtotalDecimal = BigDecimalUtils.add(mtotalDecimal.toString(), item.balance);
        }
        return mtotalDecimal;
    }

    @Override
    public void alertMessage(String title, String content, String positiveText, String negativeText) {

    }

    @Override
    public void completeCreategroupon(String grouponId, int promotionsNumber, String promotionMerchandiseId, boolean isSuccess, String message) {

    }

    @Override
    public void completeClosegroupon(String tempGrouponId, String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void showToast(String message) {
        // These overrides only delegate to the base class and keep its behaviour.
        super.showToast(message);
    }

    @Override
    protected void showToast(int resId) {
        super.showToast(resId);
    }

    @Override
    public LoadingDialog getLoadingDialog() {
        return super.getLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void setLocationCityID(String locationCityID) {
        super.setLocationCityID(locationCityID);
    }

    public void load(boolean isPullToRefresh) {
        if (isPullToRefresh) {
            // A refresh drops the selection so completeValidGiftCard can add the preselected cards
            // again without duplicates, while loading more pages keeps it.
            mSelectList.clear();
        }
        if (mPresenter != null) {
            // Only 1 requests valid cards; every other value takes the invalid-card path.
            if (mExpire == 1) {
                mPresenter.loadValidGiftCard(isPullToRefresh, mExpire);
            } else {
                mPresenter.loadInvalidGiftCard(isPullToRefresh, mExpire);
            }
        }
    }

    @Override
    public void completeInValidGiftCard(boolean isPullToRefresh, boolean hasMore, boolean isResponseOk, RespGiftCardEntity.GiftCard data) {
        // Adapter and prompt work runs only while the fragment is attached; isOptioning and isLoad
        // are base-class flags marking the request as finished.
        if (isAdded()) {
            isOptioning = false;
            isLoad = true;
            if (data != null) {
                // For a non-empty page, a refresh replaces the list and a paging load appends to
                // it.
                if (data.items != null && data.items.size() > 0) {
                    if (isPullToRefresh) {
                        mGiftCardRecylerAdapter.update(data.items);
                    } else {
                        mGiftCardRecylerAdapter.addAll(data.items);
                    }
                    mLoadingView.hide();
                } else {
                    // An empty page shows the no-invalid-cards prompt only when the adapter holds
                    // nothing yet, so an empty later page leaves earlier cards visible.
                    if (mGiftCardRecylerAdapter == null || mGiftCardRecylerAdapter.getCount() == 0) {
                        mLoadingView.hide();
                        mPrompt = mLoadingView.prepareEmptyPrompt(R.drawable.giftcard_pic_none, R.string.giftcard_invalid_none);
                        mPrompt.show();
                    }
                }
            } else {
                mLoadingView.hide();
                if (mGiftCardRecylerAdapter == null || mGiftCardRecylerAdapter.getCount() == 0) {
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
        }
        // This runs even when the fragment is no longer attached, so the paging flag and the
        // refresh spinner are reset after every response.
        mPagingListView.setHasMore(hasMore);
        mPullToRefresh.onRefreshComplete();
    }

    @Override
    public void completeValidGiftCard(boolean isPullToRefresh, boolean hasMore, boolean isResponseOk, RespGiftCardEntity.GiftCard data) {
        if (isAdded()) {
            isOptioning = false;
            isLoad = true;
            if (data != null) {
                if (data.items != null && data.items.size() > 0) {
                    if (isPullToRefresh) {
                        // On a refresh opened from an order, every item whose usercouponId appears
                        // in CardId is marked and added to mSelectList. CardId keeps the argument
                        // ids, so each refresh restores the initial selection rather than the
                        // user's later taps.
                        if (mIsFromOrder) {
                            if (CardId != null) {
                                for (int i = 0; i < CardId.length; i++) {
                                    for (int j = 0; j < data.items.size(); j++) {
                                        if (TextUtils.equals(CardId[i], data.items.get(j).usercouponId)) {
                                            data.items.get(j).isSelect = true;
                                            mSelectList.add(data.items.get(j));
                                        }
                                    }
                                }
                                mGiftCardRecylerAdapter.update(data.items);
                            } else {
                                mGiftCardRecylerAdapter.update(data.items);
                            }
                        } else {
                            mGiftCardRecylerAdapter.update(data.items);
                        }
                    } else {
                        // Cards from later pages are not matched against CardId.
                        mGiftCardRecylerAdapter.addAll(data.items);
                    }
                    mLoadingView.hide();
                } else {
                    // An empty page on an empty list hides the confirm bar for order entry, and no
                    // empty prompt is shown on this tab.
                    if (mIsFromOrder && (mGiftCardRecylerAdapter == null || mGiftCardRecylerAdapter.getCount() == 0)) {
                        llGiftCardConfirmed.setVisibility(View.GONE);
                    }
                    if (mGiftCardRecylerAdapter == null || mGiftCardRecylerAdapter.getCount() == 0) {
                        mLoadingView.hide();
                    }
                }
            } else {
                // A null response on an empty list hides the confirm bar for order entry and shows
                // the buy-a-card prompt.
                if (mIsFromOrder && (mGiftCardRecylerAdapter == null || mGiftCardRecylerAdapter.getCount() == 0)) {
                    llGiftCardConfirmed.setVisibility(View.GONE);
                }
                mLoadingView.hide();
                if (mGiftCardRecylerAdapter == null || mGiftCardRecylerAdapter.getCount() == 0) {
                    if (mIsFromOrder) {//下单进入
                        llGiftcardHelp.setVisibility(View.GONE);
                        // The buy action reads mNewCardId, which getNewGiftCardId below fills in
                        // later, so a tap before the answer arrives, or after the request fails,
                        // does nothing.
                        mPrompt = mLoadingView.prepareGiftCardBuyPrompt(R.drawable.giftcard_pic_none, R.string.giftcard_none);
                        mPrompt.show();
                        mLoadingView.setBuyCardAction(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(mNewCardId)) {
                                    Product product = new Product();
                                    product.merchandiseId = mNewCardId;
                                    product.onsale = "1";
                                    // The product page opens from the app's current activity taken
                                    // from AppContext, and only the merchandise id is passed.
                                    ProductDetailThirdActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), product.merchandiseId);
                                }
                            }
                        });
                        mLoadingView.setGiftCardHelp(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getConfig();
                            }
                        });
                        mPresenter.getNewGiftCardId();
                    } else {
                        llGiftcardHelp.setVisibility(View.GONE);
                        mPrompt = mLoadingView.prepareGiftCardBuyPrompt(R.drawable.giftcard_pic_none, R.string.giftcard_none);
                        mPrompt.show();
                        mLoadingView.setBuyCardAction(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(mNewCardId)) {
                                    Product product = new Product();
                                    product.merchandiseId = mNewCardId;
                                    product.onsale = "1";
                                    ProductDetailThirdActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), product.merchandiseId);
                                }
                            }
                        });
                        mLoadingView.setGiftCardHelp(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getConfig();
                            }
                        });
                        mPresenter.getNewGiftCardId();
                    }

                }
            }
        }
        mPagingListView.setHasMore(hasMore);
        mPullToRefresh.onRefreshComplete();
    }

    @Override
    public void completeExChangeGiftCard(boolean isSuccess, RespGiftCardExChangeEntity.GiftCardExchange data, String msg) {

    }

    @Override
    public void showErrorView() {
        // mLoadingView is null after onDestroyView unbinds the views.
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
            mPagingListView.setHasMore(false);
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void completeNewGiftCardId(boolean isSuccess, RespNewGiftCardIdEntity data) {
        if (isSuccess) {
            // On success the response's data field holds the merchandise id used by the buy
            // action.
            mNewCardId = data.data;
        } else {
            mNewCardId = "";
        }
    }

    @Override
    public void completeGiftCardTradeHistory(boolean isPullToRefresh, boolean hasMore, boolean isResponseOk, RespGiftCardDetailEntity.GiftCardDetail data) {

    }

    @Override
    public void completeGiftCardNum(boolean isSuccess, RespGiftCardNumEntity.GiftCardNum data) {

    }

    public void getConfig() {
        showLoadingView();
        // The blocking dialog is shown before the request and hidden first thing in onResponse,
        // whatever the outcome.
        RequestHandler.configMisparamter(new ReqConfigEntity(2), new HttpTaskListener<RespConfigEntity>(RespConfigEntity.class) {
            @Override
            public void onResponse(RespConfigEntity entity, ResponseStatus status) {
                hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    // The help page opens only when the transport status succeeds and code equals
                    // Constants.COMPLETE. It uses entity.data.url and the giftcard_help string as
                    // its title; otherwise entity.msg is toasted.
                    if (entity.code == Constants.COMPLETE) {
                        WebViewActivity.gotoActivity(getActivity(), entity.data.url, YHDXUtils.getResString(R.string.giftcard_help));
                    } else {
                        ToastUtils.showToast(entity.msg);
                    }
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, null);
    }

    @Override
    public void showLoadingView() {
        // Uses the base class dialog, the same one getLoadingDialog returns.
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {

        super.getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String errMessage) {
        ToastUtils.showToast(errMessage);
    }

    @Override
    public void detach() {
        // Same release as in onDestroyView, for callers that detach the view directly.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        // The presenter gets the hosting activity as its context, which is null while the fragment
        // is detached.
        return getActivity();
    }
}
