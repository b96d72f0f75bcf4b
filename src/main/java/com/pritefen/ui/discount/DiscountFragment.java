/*
 * Shows one page of the user's discount coupons, either the usable set (type 1) or the other set,
 * in a paging pull-to-refresh list, and lets the user redeem a code or pick a coupon for an order.
 * onCreate unpacks the launch options from the arguments. onCreateView binds the views and calls
 * initData, which builds the adapter and presenter and issues the first load. The presenter
 * answers through completeValidDiscountInfo, completeInvalidDiscountInfo or
 * completeBidingDiscountCode. When the page is opened from an order, valid results are filtered
 * against the order total or the shopping cart before display. Choosing a coupon, clearing the
 * choice or pressing the no-use button publishes a DiscountUtilsMsg and finishes the activity
 * returned by AppContext's current-activity getter.
 */
package com.pritefen.ui.discount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.AppContext;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.msg.BottomMainMsg;
import com.pritefen.common.event.msg.DiscountUtilsMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.GiftDiscountGoldEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.discount.adapter.DiscountCouponInfoAdapter;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.DiscountCouponUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.ClearEditText;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

public class DiscountFragment extends BaseFragment implements DiscountContract.View {


    private static final String TAG = DiscountFragment.class.getName();
    private static final String DISCOUNT_TYPE = "discount_type";
    /**
     * Tab type read from the arguments in onCreate; 1 selects the usable coupons and any other
     * value selects the other list. It is read only there, to set isAvaliableType.
     */
    private int CurrentType = 0;
    /**
     * The view fields down to llBiding are assigned by DiscountFragment_ViewBinding during
     * ButterKnife.bind in onCreateView and set back to null on unbind. They are null before
     * onCreateView and after onDestroyView.
     */
    Button btnDiscountNoUse;
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    LoadingView mLoadingView;
    ClearEditText editDiscountCode;
    Button btnBiding;
    LinearLayout llBiding;

    private DiscountCouponInfoAdapter mDiscountCouponInfoAdapter;

    private Activity act;
    private Unbinder binder;
    /**
     * Amount string from the caller's bundle. It is compared and subtracted with BigDecimalUtils
     * when filtering and selecting coupons, so it must be numeric in the order flow.
     */
    private String discountTotalValue;
    private String avaliableType;
    private String discountTag;
    private boolean isFromOrder;

    /**
     * True only when CurrentType is 1. It picks the presenter call and the adapter mode, and
     * decides whether the redeem row and the no-use button appear.
     */
    private boolean isAvaliableType;

    /**
     * True only when the caller passed the string "1". When it is false in the non-cart order
     * flow, every loaded coupon is marked unavailable.
     */
    private boolean isAvaliableDiscount;


    /**
     * Each accepted selection is appended here; nothing in this class removes entries. The same
     * list object goes into every DiscountUtilsMsg the fragment publishes.
     */
    private List<RespDiscountInfoEntity.DiscountInfoEntity> mySelectList = new ArrayList<>();


    private ShoppingCartOrderEntity shoppingCartOrderEntity;

    private boolean isFromShopCart;




    private DiscountContract.Presenter mPresenter;
    /**
     * Coupon the caller had already chosen. It is preselected in the adapter on each refresh made
     * from an order.
     */
    private RespDiscountInfoEntity.DiscountInfoEntity mSelectedEntity;
    /**
     * Passed through to DiscountCouponUtils.SelectShopCartDiscountEntity when filtering coupons
     * for a shopping cart.
     */
    private boolean isGoldChecked;


    /**
     * The outer bundle holds the tab type plus the caller's bundle nested under its own key, and
     * onCreate unpacks both. A null mBundle leaves every order option at its default, which gives
     * the plain coupon-list mode.
     */
    public static DiscountFragment newInstance(int type, Bundle mBundle) {
        DiscountFragment fragment = new DiscountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DISCOUNT_TYPE, type);
        bundle.putBundle("key_discount_bundle", mBundle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            CurrentType = getArguments().getInt(DISCOUNT_TYPE);
            Bundle bundle = getArguments().getBundle("key_discount_bundle");
            if (bundle != null) {
                // Absent keys yield false for the booleans and null for the strings and
                // serializables.
                isFromOrder = bundle.getBoolean("key_select_discount", false);
                discountTotalValue = bundle.getString("key_select_discount_totalvalue");
                discountTag = bundle.getString("key_select_discount_tag");
                avaliableType = bundle.getString("key_select_discount_isavaliable");
                isFromShopCart = bundle.getBoolean("key_shopcart_is", false);
                shoppingCartOrderEntity = (ShoppingCartOrderEntity) bundle.getSerializable("key_shopcart_check_entity");
                mSelectedEntity = (RespDiscountInfoEntity.DiscountInfoEntity) bundle.getSerializable("key_discount_current_entity");
                isGoldChecked = bundle.getBoolean("key_discount_gold_checked", false);
            }
            if (CurrentType == 1) {
                //可用
                isAvaliableType = true;
            } else {
                isAvaliableType = false;
            }
            // TextUtils.equals accepts null, so a missing value simply makes isAvaliableDiscount
            // false.
            if (TextUtils.equals(avaliableType, "1")) {
                isAvaliableDiscount = true;
            } else {
                isAvaliableDiscount = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        act = getActivity();
        View view = inflater.inflate(R.layout.fragment_discount_layout, container, false);
        binder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAvaliableType) {
            Logger.v(TAG, "isVisibleToUser::" + isVisibleToUser + "未使用");
        } else {
            Logger.v(TAG, "isVisibleToUser::" + isVisibleToUser + "已过期");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The no-use button is offered only when choosing for an order on the usable tab.
        if (isFromOrder && isAvaliableType) {
            btnDiscountNoUse.setVisibility(View.VISIBLE);
        } else {
            btnDiscountNoUse.setVisibility(View.GONE);
        }


        // The redeem row appears only on the usable tab. The adapter is built in mode 1 for that
        // tab and mode 0 otherwise, and isFromOrder is passed in both cases.
        if (isAvaliableType) {
            llBiding.setVisibility(View.VISIBLE);
            mDiscountCouponInfoAdapter = new DiscountCouponInfoAdapter(getContext(), null, 1, isFromOrder);
        } else {
            llBiding.setVisibility(View.GONE);
            mDiscountCouponInfoAdapter = new DiscountCouponInfoAdapter(getContext(), null, 0, isFromOrder);
        }

        // The presenter is created here, and load skips its work while mPresenter is null. No
        // request can go out before initData runs.
        mPresenter = new DiscountPresenter(this);

        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();


        // The empty prompt stays up until a presenter callback hides it or replaces it.
        mLoadingView.prepareEmptyPrompt().show();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        mPagingListView.setAdapter(mDiscountCouponInfoAdapter);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });
        mPagingListView.setDivider(null);
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the action text is the refresh label; any other action text
                // makes the click do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text)))
                    load(true);
            }
        });
        // The first request is issued before the adapter listeners are attached. Results still
        // arrive later through the presenter callbacks.
        load(true);
        setListener();
    }

    private PagingListView mPagingListView;

    /**
     * Passing true restarts from the first page, as pull-to-refresh does; passing false fetches
     * the next page when the list scrolls to its end. On the usable tab, loadValidDiscountInfo
     * gets 1 as its last argument when opened from an order and 0 otherwise. The other tab always
     * calls loadInvalidDiscountInfo(isRefresh, 0, 0).
     */
    protected void load(boolean isRefresh) {
        if (mPresenter != null) {

            if (isFromOrder) {
                if (isAvaliableType) {
                    //可用
                    mPresenter.loadValidDiscountInfo(isRefresh, 1, 1);
                } else {
                    //不可用
                    mPresenter.loadInvalidDiscountInfo(isRefresh, 0, 0);
                }
            } else {
                if (isAvaliableType) {
                    //可用
                    mPresenter.loadValidDiscountInfo(isRefresh, 1, 0);
                } else {
                    //不可用
                    mPresenter.loadInvalidDiscountInfo(isRefresh, 0, 0);
                }
            }


        }
    }

    private void setListener() {

        // If useLimit is 1 or tagId compares equal to "0", the handler closes every activity
        // except MainActivity and publishes a BottomMainMsg for the home page. Otherwise it opens
        // DiscountProductTagActivity with the title, tag id and entity, and records a statistics
        // click for couponId.
        mDiscountCouponInfoAdapter.setOnClickGotoUseListener(new DiscountCouponInfoAdapter.OnClickGotoUseListener() {
            @Override
            public void onGotoUserListener(RespDiscountInfoEntity.DiscountInfoEntity entity) {
                if (entity.useLimit == 1 || BigDecimalUtils.compareTo(entity.tagId, "0") ==
                        0) {
                    // 回到首页
                    LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                    new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_title", entity.title);
                    bundle.putString("key_couponid", entity.tagId);
                    bundle.putSerializable("key_select_discount", entity);
                    DiscountProductTagActivity.gotoActivity(contextView(), bundle);
                    DataStatisticsEngine.getInstance().clickDiscountGotoUse(entity.couponId);
                }
            }
        });

        mDiscountCouponInfoAdapter.setOnDiscountTagClickListener(new DiscountCouponInfoAdapter.OnClickTagClickListener() {
            @Override
            public void onTagClickListener(RespDiscountInfoEntity.DiscountInfoEntity entity) {

                // A tag click is tracked only when the coupon has non-empty tagInfo.
                if (!TextUtils.isEmpty(entity.tagInfo)) {
                    InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_click_my_discount_tag_click));
                    if (!isFromOrder) {
                        if (!isFromShopCart) {
                        }
                    }
                }
            }
        });

        mDiscountCouponInfoAdapter.setOnSelectDiscountClickListener(new DiscountCouponInfoAdapter.OnSelectDiscountClickListener() {
            @Override
            public void onSelectDiscount(RespDiscountInfoEntity.DiscountInfoEntity selectEntity) {

                // A non-null entity means a coupon was chosen; null means the adapter cleared the
                // choice.
                if (selectEntity != null) {
                    //选中
                    if (selectEntity.isAvailable) {
                        mySelectList.add(selectEntity);
                        mDiscountCouponInfoAdapter.setSelectDiscountEntity(selectEntity);
                        // With null money nothing is published, but the activity is still finished
                        // below.
                        if (selectEntity.money != null) {


                            // Cart flow: start from the order total, subtract the totalAmount of
                            // every tag entry named "138", then let getPriceForMsg pick the amount
                            // to publish. For example, a total of "100" with one such entry of
                            // "30" passes "70". If the returned price is empty, the coupon's own
                            // money is published instead.
                            if (isFromShopCart) {
                                // TagPriceEntity is refilled in completeValidDiscountInfo on cart
                                // refreshes. Until then it is the empty initial list, so the loop
                                // is skipped and discountTotalValue passes through unchanged.
                                if (TagPriceEntity != null) {
                                    String disCoumtTagValue = discountTotalValue;
                                    if (TagPriceEntity.size() > 0) {
                                        for (int i = 0; i < TagPriceEntity.size(); i++) {
                                            if (TextUtils.equals(TagPriceEntity.get(i).tagName, "138")) {
                                                disCoumtTagValue = BigDecimalUtils.sub(disCoumtTagValue, TagPriceEntity.get(i).totalAmount);
                                            }
                                        }

                                    }
                                    String price = DiscountCouponUtils.getPriceForMsg(TagPriceEntity, selectEntity, disCoumtTagValue);
                                    if (!TextUtils.isEmpty(price)) {
                                        // 返回上个画面逻辑
                                        DiscountUtilsMsg discounCouponEvent = new DiscountUtilsMsg(getAvaliableDiscountCount(), price, mySelectList, true, 4, DiscountCouponUtils.typeMsg4, selectEntity.money);

                                        discounCouponEvent.publish();
                                    } else {
                                        // 返回上一画面选中--无优惠
                                        DiscountUtilsMsg discountCouponEvent = new DiscountUtilsMsg(getAvaliableDiscountCount(), selectEntity.money, mySelectList, true, 4, DiscountCouponUtils.typeMsg4, selectEntity.money);

                                        discountCouponEvent.publish();
                                    }
                                } else {
                                    // 返回上一画面选中
                                    DiscountUtilsMsg discountCouponEvent = new DiscountUtilsMsg(getAvaliableDiscountCount(), selectEntity.money, mySelectList, true, 4, DiscountCouponUtils.typeMsg4, selectEntity.money);

                                    discountCouponEvent.publish();
                                }
                            } else {
                                // Non-cart flow: if compareTo reports the total as equal to or
                                // below the coupon money (0 or -1), the total is published;
                                // otherwise the coupon money is. For example, a total of 50 with a
                                // coupon of 80 sends 50, and a total of 100 with a coupon of 20
                                // sends 20.
                                if (BigDecimalUtils.compareTo(discountTotalValue, selectEntity.money) == 0 ||
                                        BigDecimalUtils.compareTo(discountTotalValue, selectEntity.money) == -1) {
                                    // 返回上一画面选中
                                    DiscountUtilsMsg discountCouponEvent = new DiscountUtilsMsg(getAvaliableDiscountCount(), discountTotalValue, mySelectList, true, 4, DiscountCouponUtils.typeMsg4, selectEntity.money);

                                    discountCouponEvent.publish();
                                } else {
                                    // 返回上个画面逻辑
                                    DiscountUtilsMsg discountCouponEvent = new DiscountUtilsMsg(getAvaliableDiscountCount(), selectEntity.money, mySelectList, true, 4, DiscountCouponUtils.typeMsg4, selectEntity.money);

                                    discountCouponEvent.publish();
                                }
                            }


                        }
                        // Runs for every available selection, including one with null money, so
                        // the picker always closes after a valid choice.
                        AppContext.getApp().getcurrentActivity().finish();
                    } else {
                        ToastUtils.showToast("这张优惠券不可用");
                    }


                } else {
                    //取消选择
                    DiscountUtilsMsg discountCouponEvent = new DiscountUtilsMsg("0", "0", mySelectList, true, 3, DiscountCouponUtils.typeMsg3, "0");

                    discountCouponEvent.publish();
                    AppContext.getApp().getcurrentActivity().finish();
                }

            }
        });

        btnBiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //兑换优惠券
                if (TextUtils.isEmpty(editDiscountCode.getText().toString())) {
                    return;
                } else {
                    bindDiscountCard();
                }
            }
        });

        btnDiscountNoUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishes message type 5 with a zero amount but the current count of available
                // coupons, then closes the picker.
                if (isFromOrder) {
                    DiscountUtilsMsg discountCouponEvent = new DiscountUtilsMsg(getAvaliableDiscountCount(), "0", mySelectList, true, 5, DiscountCouponUtils.typeMsg5, "0");
                    discountCouponEvent.publish();
                    AppContext.getApp().getcurrentActivity().finish();
                }
            }
        });
    }


    /**
     * Sends the raw text of the code field; the result arrives in completeBidingDiscountCode.
     */
    protected void bindDiscountCard() {
        if (mPresenter != null) {
            mPresenter.submitBidingDiscountCode(editDiscountCode.getText().toString());
        }
    }

    /**
     * 有效优惠券
     */
    @Override
    public void completeValidDiscountInfo(boolean isRefresh, boolean hasMore, boolean isSucceed, RespDiscountInfoEntity.DiscountInfo discountInfo) {
        // A refresh replaces the rows and a paging call appends them. Only a refresh made from an
        // order filters the items or changes their isAvailable flags.
        if (discountInfo != null) {
            if (discountInfo.items != null && discountInfo.items.size() > 0) {
                if (isRefresh) {
                    isValidEmpty = false;
                    if (isFromOrder) {
                        if (mSelectedEntity != null) {
                            mDiscountCouponInfoAdapter.setSelectDiscountEntity(mSelectedEntity);
                        } else {
                            mDiscountCouponInfoAdapter.setSelectDiscountEntity(null);
                        }
                        // Builds the cart's tag price list, then filters the items with
                        // SelectShopCartDiscountEntity. If the filter keeps nothing, every item is
                        // marked unavailable and still shown. If it keeps some, the filter runs a
                        // second time to obtain the rows to display.
                        if (isFromShopCart) {
                            TagPriceEntity = DiscountCouponUtils.getShopTagPriceEntityList(shoppingCartOrderEntity);
                            if (DiscountCouponUtils.SelectShopCartDiscountEntity(discountTotalValue, shoppingCartOrderEntity, discountInfo.items, true, isGoldChecked).size() == 0) {
                                for (int i = 0; i < discountInfo.items.size(); i++) {
                                    discountInfo.items.get(i).isAvailable = false;
                                }
                                mDiscountCouponInfoAdapter.update(discountInfo.items);
                            } else
                                mDiscountCouponInfoAdapter.update(DiscountCouponUtils.SelectShopCartDiscountEntity(discountTotalValue, shoppingCartOrderEntity, discountInfo.items, true, isGoldChecked));
                        } else {
                            if (isAvaliableDiscount) {
                                // Non-cart order: a total of zero or below (compareTo 0 or -1)
                                // greys out every coupon; otherwise SelectEntity filters by the
                                // total and discountTag, passing "1".
                                if (BigDecimalUtils.compareTo(discountTotalValue, String.valueOf(0)) == 0 ||
                                        BigDecimalUtils.compareTo(discountTotalValue, String.valueOf(0)) == -1) {
                                    for (int i = 0; i < discountInfo.items.size(); i++) {
                                        discountInfo.items.get(i).isAvailable = false;
                                    }
                                    mDiscountCouponInfoAdapter.update(discountInfo.items);
                                } else {
                                    mDiscountCouponInfoAdapter.update(DiscountCouponUtils.SelectEntity(discountTotalValue, discountTag, discountInfo.items, "1"));
                                }
                            } else {
                                for (int i = 0; i < discountInfo.items.size(); i++) {
                                    discountInfo.items.get(i).isAvailable = false;
                                }
                                mDiscountCouponInfoAdapter.update(discountInfo.items);
                            }
                        }
                    } else {
                        mDiscountCouponInfoAdapter.update(discountInfo.items);
                    }

                } else {
                    // Later pages are appended as received, without the order filtering applied on
                    // refresh.
                    isValidEmpty = false;
                    mDiscountCouponInfoAdapter.addAll(discountInfo.items);
                }
                mLoadingView.hide();
            } else {
                isValidEmpty = true;
                // The empty image is shown only when the adapter holds no rows, so an empty later
                // page keeps the earlier rows. The activity's listener, if set, receives both
                // emptiness flags.
                if (mDiscountCouponInfoAdapter == null || mDiscountCouponInfoAdapter.getCount() == 0) {
                    isValidEmpty = true;
                    mLoadingView.prepareEmptyPrompt(R.drawable.pic_discount_none, R.string.discount_none).show();
                    //没有无效优惠券的话,activity设置切换其他的状态
                    if (onInvalidListener != null) {
                        onInvalidListener.onIsInvalidEmpty(isValidEmpty, isInvalidEmpty);
                    }
                }
            }
        } else {

            if (mDiscountCouponInfoAdapter == null || mDiscountCouponInfoAdapter.getCount() == 0) {
                isValidEmpty = true;
                mLoadingView.prepareEmptyPrompt();
            }
        }
        // Runs on every branch, so paging and the pull-to-refresh spinner are always reset after a
        // response.
        mPagingListView.setHasMore(hasMore);

        mPullToRefreshPagingListView.onRefreshComplete();
    }


    /**
     * 无效优惠券
     */
    @Override
    public void completeInvalidDiscountInfo(boolean isRefresh, boolean hasMore, boolean isSucceed, RespDiscountInfoEntity.DiscountInfo discountInfo) {

        // Uses the same refresh-replace and page-append pattern as the valid list, with no
        // filtering and a different empty image.
        if (discountInfo != null) {
            if (discountInfo.items != null && discountInfo.items.size() > 0) {
                if (isRefresh) {
                    mDiscountCouponInfoAdapter.update(discountInfo.items);
                } else {
                    mDiscountCouponInfoAdapter.addAll(discountInfo.items);
                }
                mLoadingView.hide();
            } else {
                mLoadingView.hide();
                if (mDiscountCouponInfoAdapter == null || mDiscountCouponInfoAdapter.getCount() == 0) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.myreward_pic_none, R.string.discount_none).show();
                }
            }
        } else {
            // The presenter reports an empty page as null, so an empty refresh clears the rows.
            if (isRefresh) {
                mDiscountCouponInfoAdapter.update(null);
            }
            if (mDiscountCouponInfoAdapter == null || mDiscountCouponInfoAdapter.getCount() == 0) {
                mLoadingView.prepareEmptyPrompt(R.drawable.myreward_pic_none, R.string.discount_none).show();
            }
        }
        mPagingListView.setHasMore(hasMore);

        mPullToRefreshPagingListView.onRefreshComplete();

    }


    /**
     * 优惠码兑换
     */
    @Override
    public void completeBidingDiscountCode(boolean isSucceed, RespGiftCardExChangeEntity.GiftCardExchange giftCardExchange, String msg) {


        // On success it hides the loader, reloads the list from the first page, asks
        // GiftDiscountGoldEngine to fetch again, shows a success toast and clears the code field.
        // On any failure it toasts the server message, or a fallback string when that message is
        // empty. isSucceed is examined only when giftCardExchange is non-null.
        if (giftCardExchange != null) {
            if (isSucceed) {
                mLoadingView.hide();
                load(true);
                GiftDiscountGoldEngine.getInstance().request();
                ToastUtils.showDiscountToast(R.drawable.pic_success, YHDXUtils.getResString(R.string.discount_sucess));
                editDiscountCode.setText("");
            } else {
                mLoadingView.hide();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(msg);
                } else {
                    ToastUtils.showToast(R.string.giftcard_bind_failed);
                }
            }
        } else {
            mLoadingView.hide();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(msg);
            } else {
                ToastUtils.showToast(R.string.giftcard_bind_failed);
            }
        }
    }

    @Override
    public void setPresenter(DiscountContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from the loading dialog is discarded, so showing it or hiding it never
        // propagates an error to the presenter.
        try {
            getLoadingDialog().show();
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        // Does nothing once the views are unbound. Otherwise it shows the I/O error prompt and
        // stops both paging and the refresh spinner.
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
            mPagingListView.setHasMore(false);
            mPullToRefreshPagingListView.onRefreshComplete();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields set by DiscountFragment_ViewBinding.
        binder.unbind();
    }


    /**
     * 有效优惠券数量
     */
    private String getAvaliableDiscountCount() {
        // Counts the adapter rows whose isAvailable flag is set and returns the count as a decimal
        // string, or "0" when there is no data set. For example, three rows with two available
        // give "2". Because the cart filter can mark every row unavailable, the count can be "0"
        // even when rows are shown.
        int count = 0;
        if (mDiscountCouponInfoAdapter.dataSetReference != null) {
            for (int i = 0; i < mDiscountCouponInfoAdapter.dataSetReference.size(); i++) {
                if (mDiscountCouponInfoAdapter.dataSetReference.get(i).isAvailable) {
                    count++;
                }
            }
            return "" + count;
        } else {
            return "0";
        }
    }

    @Override
    public void alertMessage(String title, String message, String confirmTitle, String cancelTitle) {
    }

    /**
     * Read only in completeValidDiscountInfo, and null-checked before use.
     */
    private DiscountCouponActivity.OnInvalidListener onInvalidListener;
    /**
     * Starts true and is passed to onInvalidListener alongside isValidEmpty.
     */
    private volatile boolean isInvalidEmpty = true;
    private volatile boolean isValidEmpty = true;


    /**
     * Per-tag price totals from the shopping cart. They are replaced on each cart refresh of the
     * valid list and read when a coupon is selected.
     */
    List<DiscountCouponUtils.ShopTagPriceEntity> TagPriceEntity = new ArrayList<>();


}
