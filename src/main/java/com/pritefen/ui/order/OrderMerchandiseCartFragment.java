/*
 * Runs the confirmation step of a shopping-cart checkout. It shows the address, items, freight and
 * totals from the ShoppingCarSelectEntity given to newInstance, then pays by balance or WeChat.
 * initData wires the views and loads balance, coupons, gold and gift cards, reading the
 * GiftDiscountGoldEngine cache when it holds data and asking the presenter otherwise. Coupon,
 * gift-card and gold choices arrive as EventHub messages: a coupon message leads to
 * gotoGiftCardHandler, and a gift-card message ends in refreshTotal. Payment goes through
 * PayEngine.payOrderCar, and the result returns as a PayResultMsg matched by TAG. setPresenter
 * must run before onCreateView, because the loaders call the presenter unguarded when the cache is
 * empty.
 */
package com.pritefen.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.AppContext;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.AfterSaleMsg;
import com.pritefen.common.event.msg.CarPushMsg;
import com.pritefen.common.event.msg.DiscountUtilsMsg;
import com.pritefen.common.event.msg.GiftCardMsg;
import com.pritefen.common.event.msg.NoWeChatPayMsg;
import com.pritefen.common.event.msg.OrderGoldCheckMsg;
import com.pritefen.common.event.msg.OrderReminderMsg;
import com.pritefen.common.event.msg.PayResultMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.BalancepayEngine;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.GiftDiscountGoldEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.PayEngine;
import com.pritefen.engine.ShoppingCarEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.protocol.entity.DiscountSelectEntity;
import com.pritefen.protocol.entity.GiftSelectEntity;
import com.pritefen.protocol.entity.OrderReminderEntity;
import com.pritefen.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingCheckEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingRemoveEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingSelectEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingSetaddressEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingUpdateEntity;
import com.pritefen.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.protocol.entity.resp.RespCarPromoteEntity;
import com.pritefen.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.protocol.entity.resp.RespGoldAmountEntity;
import com.pritefen.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderCarEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.ui.dialog.ShoppingCarProductListDialog;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.DiscountCouponUtils;
import com.pritefen.utils.GiftCardUtils;
import com.pritefen.utils.GsonUtils;
import com.pritefen.utils.IdentityCardVerificationUtils;
import com.pritefen.utils.InputUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.AddressEmptyView;
import com.pritefen.view.AddressManagerView;
import com.pritefen.view.IdentityCardVerificationView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.OrderAddress;
import com.pritefen.view.OrderAffrimBar;
import com.pritefen.view.OrderSubimtWalletView;
import com.pritefen.view.PayPasswordDialog;
import com.pritefen.view.ShoppingCarInventoryView;
import com.pritefen.view.ViewOrderAffrimBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The summary bar reports edits here, the pay-password dialog returns its input here, and the
 * presenter delivers results through the OrderContract.View methods. All of these share the fields
 * below on one fragment instance.
 */
public class OrderMerchandiseCartFragment extends BaseFragment implements ViewOrderAffrimBar.OrderEditChange, ShoppingCarEngine.ShoppingCarListener, PayPasswordDialog.PayPwdInputCallback, OrderContract.View {
    /**
     * Serves as the log tag and as the from value passed to PayEngine.payOrderCar. The
     * PayResultMsg subscriber acts only on results whose from equals TAG, so changing it stops
     * this screen from seeing its own payment results.
     */
    public static final String TAG = "OrderMerchandiseCartFragment";
    /**
     * ButterKnife fills these in onCreateView. initData then replaces addressEmpty,
     * mAddressManager and mIdentityCardVerificationView with the children held by mOrderAddress,
     * so from then on those three point at the OrderAddress parts.
     */
    @BindView(R.id.addressEmpty)
    AddressEmptyView addressEmpty;
    @BindView(R.id.address_manager)
    AddressManagerView mAddressManager;
    @BindView(R.id.identity_card_Verification)
    IdentityCardVerificationView mIdentityCardVerificationView;
    @BindView(R.id.order_address)
    OrderAddress mOrderAddress;
    @BindView(R.id.order_affrim_vip)
    OrderAffrimBar mOrderAffrimBar;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.order_subimt_layout)
    OrderSubimtWalletView mOrderSubmit;
    @BindView(R.id.shoppingCarInventoryView)
    ShoppingCarInventoryView shoppingCarInventoryView;
    /**
     * Binding handle from onCreateView, released in onDestroyView.
     */
    private Unbinder bind;
    private OrderContract.Presenter mPresenter;
    /**
     * Holds 1 for balance or 2 for WeChat, as set by toPay. passwordCallback reads it again after
     * the password dialog returns.
     */
    private int mPayType;
    /**
     * Set when the user saves an ID card. It makes the next completeAddressListHistoryIdcard skip
     * checkIdentityCardVerification once and clear the flag.
     */
    private boolean mSaveIdCard;

    /**
     * Copied from mDiscountSelectEntity after each coupon message and sent with the payment. It
     * stays empty until a coupon message is handled.
     */
    private String mUserCouponId = "";
    /**
     * Passed back into mOrderInfoView.discountMode with each coupon message and replaced by what
     * that call returns.
     */
    public DiscountSelectEntity mDiscountSelectEntity;
    /**
     * Summary view taken from mOrderAffrimBar. Totals, freight, coupon discount, gift-card value,
     * gold and the gold checkbox state are all read from it.
     */
    ViewOrderAffrimBar mOrderInfoView;
    /**
     * Read from SharedPreferences under PayEngine.KEY_ORDERID once a payment result arrives, then
     * used for statistics and for the success screen.
     */
    private String mOrderId;
    /**
     * Cleared whenever coupon or gift-card handling finishes or throws.
     */
    private boolean mCalculate;
    private static final int DISCOUNT_CARD = 1;
    private static final int GIFT_CARD = 2;
    /**
     * Gift cards, from the engine cache or from completeValidGiftCardInfo. The list is null until
     * one of those supplies it and is passed as is to GiftCardUtils and GiftCardMsg.
     */
    private List<RespGiftCardEntity.GiftCardEntity> mGift;
    /**
     * Coupons, from the engine cache or from completeValidDiscountInfo. The list is null until
     * then and is passed as is to DiscountCouponUtils.
     */
    private List<RespDiscountInfoEntity.DiscountInfoEntity> mDiscounts;
    /**
     * Ids come only from the last GiftCardMsg. Money and gold are decimal strings for
     * BigDecimalUtils, where "" and "0" mean none applied; goOnPay reloads both from the view just
     * before paying.
     */
    private String mGiftCardIds = "";
    private String mGiftCardMoney = "0";
    private String mGold = "0";
    /**
     * Set true by initShoppingCarInfo and set false when a gift-card message is handled or fails.
     */
    private boolean mDiscountHandler = false;
    /**
     * Defaults to true and is overwritten by each NoWeChatPayMsg. After a successful payment it
     * chooses between the order list and the success screen.
     */
    private boolean mIsByWeChatPay = true;
    /**
     * Only one dialog at a time: goOnPay hides any earlier one before creating a new one. Payment
     * results hide it on success and reset it on failure.
     */
    private PayPasswordDialog mPayPasswordDialog;
    /**
     * ID cards stored for the selected address. It starts empty and is replaced only when a
     * history response carries data.
     */
    private List<ReseAddressListhistoryIdCardEntity.Entity> mListhistoryIdCard = new ArrayList<>();
    /**
     * Copied from mUserIdCard in toPay for cross-border orders.
     */
    private String mRealNameId;

    /**
     * Taken from the cart entity's cart_address in initData. A null value makes initAddress show
     * the empty-address view.
     */
    private RespAddressListEntity.AddressEntity mSelectAddressEntity;
    /**
     * Set only by newInstance. initData and most methods dereference it and its checkOrderEntity,
     * so neither may be null by the time the view is created.
     */
    private ShoppingCarSelectEntity mProduct;
    /**
     * ID card used for cross-border goods. It is chosen from the history list by recipient or set
     * after a successful save, and toPay refuses to pay while it is null.
     */
    private ReseAddressListhistoryIdCardEntity.Entity mUserIdCard;

    /**
     * 优惠券
     */
    private EventHub.Subscriber<DiscountUtilsMsg> mDiscountUtilsMsg = new EventHub.Subscriber<DiscountUtilsMsg>() {
        // subsribe() runs while the fragment is being constructed, so this subscriber exists
        // before any view does. Each coupon message is handed to discountMsg.
        @Override
        public void onPublish(DiscountUtilsMsg event) {
            discountMsg(event);
        }
    }.subsribe();

    /**
     * Applies a coupon choice, records the coupon id, then recomputes gift cards on the
     * freight-inclusive total. Any exception, including a summary view that is not yet set, is
     * logged and mCalculate is cleared.
     */
    private void discountMsg(DiscountUtilsMsg msg) {
        try {
            // A coupon message of type 4 clears the gold checkbox before the coupon is applied, so
            // gotoGiftCardHandler then sees gold unchecked.
            if (msg.typeDiscount == 4) {
                if (mOrderInfoView != null && mOrderInfoView.isGoldChecked) {
                    mOrderInfoView.setGoldCheckedStatus(false);
                }
            }
            mDiscountSelectEntity = mOrderInfoView.discountMode(msg, mDiscountSelectEntity);
            mUserCouponId = mDiscountSelectEntity.userCouponId;
            // Gift cards are recomputed after every coupon change, because they can cover only
            // what remains after the coupon discount.
            gotoGiftCardHandler(mOrderInfoView.getMerchandiseFregihtTotal(), msg.isManually);
        } catch (Exception e) {
            Logger.exception(e);
            mCalculate = false;
        }
    }


    /**
     * 礼品卡
     */
    private boolean isCancelGold = false;
    /**
     * Stores the gift-card ids and money that giftMode derives from the event, pushes the ids back
     * to the summary view, and recalculates the total with the current gold state. Errors are
     * logged and both flags are cleared.
     */
    private EventHub.Subscriber<GiftCardMsg> mGiftCardMsg = new EventHub.Subscriber<GiftCardMsg>() {
        @Override
        public void onPublish(GiftCardMsg event) {
            try {

                mDiscountHandler = false;
                GiftSelectEntity entity = mOrderInfoView.giftMode(event);
                mGiftCardMoney = entity.giftCardMoney;
                mGiftCardIds = entity.giftCardIds;
                if (null != mOrderInfoView) {
                    mOrderInfoView.setGiftCardIds(mGiftCardIds);
                }
                if (event.isManually) {
                    refreshTotal(true, mOrderInfoView.isGoldChecked);
                } else {
                    refreshTotal(true, mOrderInfoView.isGoldChecked);
                }
                mCalculate = false;
            } catch (Exception e) {
                Logger.exception(e);
                mDiscountHandler = false;
                mCalculate = false;
            }
        }
    }.subsribe();

    /**
     * 积分事件
     */
    private EventHub.Subscriber<OrderGoldCheckMsg> mOrderGoldCheckMs = new EventHub.Subscriber<OrderGoldCheckMsg>() {
        // Checking gold reruns the cart calculation with true. Unchecking first sets isCancelGold,
        // so the next gotoGiftCardHandler call publishes a zero gift-card message once, and then
        // reruns with false.
        @Override
        public void onPublish(OrderGoldCheckMsg event) {
            if (event.isGoldCheck) {
                initShoppingCarInfo(true);
            } else {
                isCancelGold = true;
                initShoppingCarInfo(false);
            }

        }
    }.subsribe();
    /**
     * 是否走微信支付
     */
    private EventHub.Subscriber<NoWeChatPayMsg> mNoWeChatPayMsgMsg = new EventHub.Subscriber<NoWeChatPayMsg>() {
        @Override
        public void onPublish(NoWeChatPayMsg event) {
            // A null event leaves the previous WeChat choice in place.
            if (event == null) return;
            mIsByWeChatPay = event.isByWeChatPay;
        }
    }.subsribe();

    /**
     * 微信、余额支付
     */
    private EventHub.Subscriber<PayResultMsg> mPayResultMsg = new EventHub.Subscriber<PayResultMsg>() {
        // On success this republishes CarPushMsg, hides the password dialog, and after 200 ms
        // publishes AfterSaleMsg, records statistics and navigates. On failure it resets the
        // password dialog, records a failed payment, and branches on serverCode.
        @Override
        public void onPublish(PayResultMsg event) {
            Logger.d(TAG, "code:" + event.serverCode + ",msg" + event.msg);
            // Results raised for other screens carry a different from value and are ignored.
            if (TextUtils.equals(TAG, event.from)) {
                getLoadingDialog().hide();
                // The submit view is re-enabled and the loading dialog hidden on every result,
                // whether it succeeded or failed.
                mOrderSubmit.setEnabled(true);
                if (event.isSucceed()) {//支付成功
                    new CarPushMsg().publish();
                    if (mPayPasswordDialog != null) {
                        mPayPasswordDialog.hideDialog();
                    }
                    mOrderSubmit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new AfterSaleMsg(true).publish();
                            // builderIds() supplies the default, an empty string, when no order id
                            // is stored.
                            mOrderId = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, builderIds());
                            DataStatisticsEngine.getInstance().clickpaySuccess(LoginEngine.getUser().userid + "", mOrderId, "y");
                            // With an activity attached, the non-WeChat path shows a toast and
                            // opens the ORDER_SEND order list, while the WeChat path opens
                            // OrderSucceedActivity and finishes the host. Without an activity, the
                            // success screen is started from the application context.
                            if (getActivity() != null) {
                                if (!mIsByWeChatPay) {
                                    ToastUtils.showToast("支付成功");
                                    gotoMyOrderNoSend();
                                } else {
                                    OrderSucceedActivity.gotoActivity(OrderMerchandiseCartFragment.this.getActivity(), "", mOrderId);
                                    getActivity().finish();
                                }
                            } else {
                                if (!mIsByWeChatPay) {
                                    gotoMyOrderNoSend();
                                } else {
                                    OrderSucceedActivity.gotoActivitys(AppContext.getApp(), "", mOrderId);
                                }
                            }
                        }
                    }, 200);
                } else {
                    // The dialog stays open so the password can be typed again.
                    if (mPayPasswordDialog != null) {
                        mPayPasswordDialog.reset();
                        mPayPasswordDialog.showKeyboard();
                    }
                    mOrderId = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, "");
                    DataStatisticsEngine.getInstance().clickpaySuccess(LoginEngine.getUser().userid + "", mOrderId, "n");

                    // 310010 and 310011 open two-button dialogs tagged order_exist and order_date,
                    // which the dialog click callbacks receive with those tags.
                    if (event.serverCode == 310010) {
                        startMessageDialog("", event.msg, YHDXUtils.getResString(R.string.dialog_notice_cancel), YHDXUtils.getResString(R.string.order_openwechat), "order_exist");
                    } else if (event.serverCode == 310011) {
                        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_count));
                        startMessageDialog("", event.msg, YHDXUtils.getResString(R.string.dialog_notice_cancel), YHDXUtils.getResString(R.string.order_backhome), "order_date");
                    } else if (event.serverCode == 3) {
                        ToastUtils.showToast(R.string.order_reset);
                        gotoOrderPayActivity();
                    } else if (event.serverCode == -2) {
                        ToastUtils.showToast(event.msg);
                        SharedPreferencesUtils.setParam("weChatPayCancel", 1);
                        gotoOrderPayActivity();
                    } else if (event.serverCode == 3001) {
                        ToastUtils.showToast(YHDXUtils.getResString(R.string.order_isnstall));
                    } else if (event.serverCode == 310013) {
                        if (mPayPasswordDialog != null) {
                            mPayPasswordDialog.hideDialog();
                        }
                        payFailProcess(event.merchs);
                    } else if (event.serverCode == 500075) {
                        alertMessage("", event.msg, YHDXUtils.getResString(R.string.verifypay_confirm), YHDXUtils.getResString(R.string.common_cancel));
                    } else {
                        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_back));
                        payFailProcess(event.merchs);
                        if (TextUtils.isEmpty(event.msg)) {
                            showMsg("支付失败");
                        } else {
                            showMsg(event.msg);
                        }
                    }
                }
            }
        }
    }.subsribe();

    /**
     * 订单提醒后关闭页面
     */
    private EventHub.Subscriber<OrderReminderMsg> mOrderReminderMsg = new EventHub.Subscriber<OrderReminderMsg>() {
        @Override
        public void onPublish(OrderReminderMsg event) {
            // isAdded() guards getActivity(), which is null once the fragment is detached.
            if (isAdded()) {
                getActivity().finish();
            }
        }
    }.subsribe();


    /**
     * One-button alert: the negative label is empty.
     */
    public void showMsg(String msg) {
        alertMessage("", msg, "知道了", "");
    }

    /**
     * Does nothing without an activity. Otherwise it opens the order manager on the ORDER_SEND tab
     * and finishes the host.
     */
    private void gotoMyOrderNoSend() {
        if (getActivity() == null) {
            return;
        }
        OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_SEND);
        getActivity().finish();
    }

    /**
     * Opens the ORDER_PAYMENT tab and finishes the host. It calls getActivity() directly, so it
     * must run while the fragment is attached.
     */
    private void gotoOrderPayActivity() {
        OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_PAYMENT);
        getActivity().finish();
    }

    /**
     * mProduct is assigned only here. The product and its checkOrderEntity must be non-null,
     * because initData reads both as soon as the view is created.
     */
    public static OrderMerchandiseCartFragment newInstance(ShoppingCarSelectEntity product) {
        OrderMerchandiseCartFragment fragment = new OrderMerchandiseCartFragment();
        fragment.mProduct = product;
        new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * initData runs inside onCreateView, right after ButterKnife binding, so every bound view is
     * available to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_cart_layout, container, false);
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Replaces three bound views with the OrderAddress children and wires their click handlers. It
     * then sets up the summary view, shows loading, shows the address, starts the four loaders,
     * wires the pay buttons and finally computes the cart amounts. User info is requested only
     * when UserInfoEngine has none.
     */
    @Override
    public void initData() {
        super.initData();
        addressEmpty = mOrderAddress.getAddressEmpty();
        mAddressManager = mOrderAddress.getAddressManager();
        addressEmpty.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProduct == null) return;
                if (mSelectAddressEntity != null) {
                    String addressId = mSelectAddressEntity.addressId;
                }
            }
        });

        mAddressManager.getRightArrow().setVisibility(View.GONE);
        mAddressManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mIdentityCardVerificationView = mOrderAddress.getIdentityCardVerificationView();
        // The save button works in two modes. While editing, it checks the ID number with
        // InputUtils.isIDCard and requires a name, then shows loading and asks the presenter to
        // save. Otherwise it switches the view into edit mode. It returns silently when there is
        // no presenter or no address entity.
        mIdentityCardVerificationView.setSaveOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter == null) return;
                if (mAddressManager == null) return;
                if (mAddressManager.getEntity() == null) return;
                if (mIdentityCardVerificationView.isModification()) {
                    if (!InputUtils.isIDCard(mIdentityCardVerificationView.getIdenitycard())) {
                        ToastUtils.showToast(R.string.withdraw_unbind_identity_hints);
                        return;
                    }
                    if (TextUtils.isEmpty(mIdentityCardVerificationView.getName())) {
                        ToastUtils.showToast(R.string.shoppingcar_names_sdtips);
                        return;
                    }
                    showLoadingView();
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_identity_save_click));
                    // Set before the request, so the ID card shown after saving is not replaced by
                    // a lookup in the history list on the next history response.
                    mSaveIdCard = true;
                    mPresenter.userVerifySaveIdInfo(mIdentityCardVerificationView.getName(), mIdentityCardVerificationView.getIdenitycard());
                } else {
                    mIdentityCardVerificationView.eidtMode();
                }
            }
        });

        shoppingCarInventoryView.setOnClickMore(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a dialog that lists every product in the cart selection.
                new ShoppingCarProductListDialog(OrderMerchandiseCartFragment.this.getActivity()).dialogShow(mProduct);
            }
        });
        mOrderInfoView = mOrderAffrimBar.getVieworderaffrim();
        // Edit changes made in the summary view are reported back through the OrderEditChange
        // methods of this fragment.
        mOrderInfoView.setOrderEditChange(this);
        mOrderInfoView.setShopType(true);
        mOrderInfoView.setShoppingCartOrderEntity(mProduct.checkOrderEntity);
        // Loading stays visible until initShoppingCarInfo or refreshTotal hides it.
        loadingView.prepareLoading().show();
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the refresh action text triggers load().
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        mSelectAddressEntity = mProduct.checkOrderEntity.cart_address;
        initAddress();
        // Gift cards load last, and when fetched from the presenter they are requested 800 ms
        // later, so mGift may still be null when initShoppingCarInfo runs below.
        loadBalance();
        loadDiscount(true);
        loadGold(true);
        loadGiftCard(true);
        initPay();
        initShoppingCarInfo(true);
        if (UserInfoEngine.getInstante().isEmpty()) {
            UserInfoEngine.getInstante().request();
        }
    }

    /**
     * This is the only loader that checks for a missing presenter. completeBalancepay stores the
     * response in BalancepayEngine.
     */
    private void loadBalance() {
        if (mPresenter != null) {
            mPresenter.balancepay();
        }
    }


    /**
     * Uses the coupon list cached in GiftDiscountGoldEngine when there is one. Otherwise it asks
     * the presenter, and completeValidDiscountInfo fills both the cache and mDiscounts. On a first
     * visit mDiscounts is still null when initShoppingCarInfo runs.
     */
    public void loadDiscount(boolean isDefault) {
        if (GiftDiscountGoldEngine.getInstance().isEmptyDiscount()) {
            mPresenter.discountInfo(true, 1, 1);
        } else {
            mDiscounts = GiftDiscountGoldEngine.getInstance().getDiscountEntity();
        }
    }

    /**
     * Shows cached gold at once when present. Otherwise completeGoldTotalAmount caches the
     * presenter's total and shows it.
     */
    public void loadGold(boolean isDefault) {
        if (GiftDiscountGoldEngine.getInstance().isEmptyGold()) {
            mPresenter.loadGoldTotalAmount(true);
        } else {
            mOrderInfoView.setGold(GiftDiscountGoldEngine.getInstance().getIntegerGold());
        }
    }

    /**
     * When the cache is empty, the presenter request is posted 800 ms later on the summary view,
     * and mGift stays null until completeValidGiftCardInfo delivers a non-empty list.
     */
    public void loadGiftCard(boolean isDefault) {
        if (GiftDiscountGoldEngine.getInstance().isEmptyGift()) {
            mOrderInfoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.giftcardInfo(true, 1, 2);
                }
            }, 800);

        } else {
            mGift = GiftDiscountGoldEngine.getInstance().getGiftCardList();
        }
    }


    /**
     * With an address, it shows the address row and sets freight from its expressfee. For
     * cross-border goods it also requests the ID cards stored for that address, which arrive in
     * completeAddressListHistoryIdcard. Without an address, only the empty view is shown.
     */
    public void initAddress() {
        if (mSelectAddressEntity != null) {
            addressEmpty.setVisibility(View.GONE);
            mAddressManager.setVisibility(View.VISIBLE);
            mAddressManager.setData(mSelectAddressEntity);//地址
            mOrderInfoView.setFregihtValue(mSelectAddressEntity.expressfee);
            mOrderInfoView.setAddressFreight(mSelectAddressEntity.expressfee);
            if (BusinessUtils.checkOverSeasGoods(mProduct.checkOrderEntity.crossborder)) {//跨境身份信息
                mPresenter.addressListHistoryIdcard(mSelectAddressEntity.addressId);
            }
        } else {
            addressEmpty.setVisibility(View.VISIBLE);
            mAddressManager.setVisibility(View.GONE);
        }
    }

    /**
     * 金币积分
     *
     * @param discountMoney
     */
    @Override
    public void goldChange(String discountMoney) {
    }

    /**
     * Subtracts the coupon discount from the given amount and passes the remainder to
     * GiftCardUtils, unless gold is checked or a gold cancel is pending, in which case it
     * publishes a zero gift-card message. For example, money "120.00" minus discount "20.00"
     * leaves "100.00", so the gift cards are computed on 100.00.
     */
    public void gotoGiftCardHandler(String money, boolean isManually) {

        // A discount above the amount gives a negative remainder, for example 50.00 − 60.00 =
        // −10.00, which falls to the branch below.
        String remainMoney = BigDecimalUtils.sub(money, mOrderInfoView.getDiscountMoney());
        if (BigDecimalUtils.compareTo(remainMoney, "0.0") == 1) {
            Logger.d(TAG, "传入减去优惠券后的金额 计算礼品卡可折扣" + remainMoney);
            // With isCancelGold set, or with gold checked, a GiftCardMsg with money "0" and no ids
            // is published instead, so gold and gift cards are not applied together. isCancelGold
            // is cleared in this branch, so only this call takes it.
            if (isCancelGold) {
                new GiftCardMsg(true, mGift, "0", "", isManually, GIFT_CARD).publish();
                isCancelGold = false;
            } else {
                if (mOrderInfoView != null && mOrderInfoView.isGoldChecked) {
                    new GiftCardMsg(true, mGift, "0", "", isManually, GIFT_CARD).publish();
                } else {
                    GiftCardUtils.getEntity(remainMoney, "", mGift, isManually);
                }
            }
        } else {
            if (mOrderInfoView != null && mOrderInfoView.isGoldChecked) {
                new GiftCardMsg(true, mGift, "0", "", isManually, GIFT_CARD).publish();
            } else {
                Logger.d(TAG, "传入减去优惠券后的金额 计算礼品卡可折扣 0.00");
                GiftCardUtils.getEntity("0.00", "", mGift, isManually);
            }
        }

    }

    /**
     * Copies the cart totals into the summary view and submit bar, then picks the base amount for
     * coupon selection from the free-shipping threshold, and hides loading. With isGoldCheck true
     * the last argument follows the current gold checkbox; with false it is passed as true in
     * every branch.
     */
    public void initShoppingCarInfo(boolean isGoldCheck) {
        String free_shipping_amount = mProduct.checkOrderEntity.free_shipping_amount;
        String total_expressfee = mProduct.checkOrderEntity.total_expressfee;
        String total_amount = mProduct.checkOrderEntity.total_amount;//促销满减
        String total_svip_amount = mProduct.checkOrderEntity.total_svip_amount;//会员
        String total_discount = mProduct.checkOrderEntity.total_discount;//优惠券
        mOrderInfoView.setFreeShippingAmount(free_shipping_amount);
        String total_price = mProduct.checkOrderEntity.total_price;
        String total_new_amount = mProduct.checkOrderEntity.total_new_amount;
        // The shown total adds back the coupon discount: price 90.00 with discount 10.00 shows
        // 100.00.
        mOrderInfoView.setTotalMoney(BigDecimalUtils.add(total_price, total_discount));//总金额
        mOrderInfoView.setFreight(total_expressfee);//运费
        mOrderInfoView.setFregihtValue(total_expressfee);//运费
        mOrderInfoView.setAddressFreight(total_expressfee);//运费
        mOrderInfoView.setdiscountDetail(total_new_amount, total_svip_amount, total_amount, total_discount);
        mOrderInfoView.setSatifyAmount(total_discount);
        mOrderSubmit.setData(total_price);
        mOrderInfoView.setOrderSubimtView(mOrderSubmit);
        mOrderInfoView.setCanUseCoupon("1");
        mOrderInfoView.setPromotionTotal(total_amount);
        mOrderSubmit.setOrderFrom(1);
        shoppingCarInventoryView.setData(mProduct.checkOrderEntity.merchEntity);

        mOrderInfoView.setProductPrice(total_price);
        mOrderInfoView.setPromotionTotal(total_amount);
        mDiscountHandler = true;
        boolean isGold = mOrderInfoView != null && mOrderInfoView.isGoldChecked;
        if (isGoldCheck) {
            // A negative threshold adds freight to the base. A zero threshold uses the price
            // alone. A positive threshold uses the price alone once it is met, and price plus
            // freight otherwise.
            if (BigDecimalUtils.compareTo(mProduct.checkOrderEntity.free_shipping_amount, "0") == -1) {
                DiscountCouponUtils.GetShopCartDiscountEntity(BigDecimalUtils.add(total_price, total_expressfee), mProduct.checkOrderEntity, mDiscounts, false, isGold);

            } else if (BigDecimalUtils.compareTo(mProduct.checkOrderEntity.free_shipping_amount, "0") == 0) {
                DiscountCouponUtils.GetShopCartDiscountEntity(total_price, mProduct.checkOrderEntity, mDiscounts, false, isGold);

            } else if (BigDecimalUtils.compareTo(mProduct.checkOrderEntity.free_shipping_amount, "0") == 1) {
                // With a threshold of 99.00 and freight of 10.00, a price of 120.00 gives a base
                // of 120.00, while a price of 80.00 gives 80.00 + 10.00 = 90.00.
                if (BigDecimalUtils.compareTo(total_price, free_shipping_amount) == 1 || BigDecimalUtils.compareTo(total_price, free_shipping_amount) == 0) {
                    DiscountCouponUtils.GetShopCartDiscountEntity(total_price, mProduct.checkOrderEntity, mDiscounts, false, isGold);
                } else {
                    DiscountCouponUtils.GetShopCartDiscountEntity(BigDecimalUtils.add(total_price, total_expressfee), mProduct.checkOrderEntity, mDiscounts, false, isGold);
                }
            } else {
                DiscountCouponUtils.GetShopCartDiscountEntity(total_price, mProduct.checkOrderEntity, mDiscounts, false, isGold);
            }
        } else {
            // Same threshold rules as above, but the last argument is fixed at true.
            if (BigDecimalUtils.compareTo(mProduct.checkOrderEntity.free_shipping_amount, "0") == -1) {
                DiscountCouponUtils.GetShopCartDiscountEntity(BigDecimalUtils.add(total_price, total_expressfee), mProduct.checkOrderEntity, mDiscounts, false, true);
            } else if (BigDecimalUtils.compareTo(mProduct.checkOrderEntity.free_shipping_amount, "0") == 0) {
                DiscountCouponUtils.GetShopCartDiscountEntity(total_price, mProduct.checkOrderEntity, mDiscounts, false, true);
            } else if (BigDecimalUtils.compareTo(mProduct.checkOrderEntity.free_shipping_amount, "0") == 1) {
                if (BigDecimalUtils.compareTo(total_price, free_shipping_amount) == 1 || BigDecimalUtils.compareTo(total_price, free_shipping_amount) == 0) {
                    DiscountCouponUtils.GetShopCartDiscountEntity(total_price, mProduct.checkOrderEntity, mDiscounts, false, true);
                } else {
                    DiscountCouponUtils.GetShopCartDiscountEntity(BigDecimalUtils.add(total_price, total_expressfee), mProduct.checkOrderEntity, mDiscounts, false, true);
                }
            } else {
                DiscountCouponUtils.GetShopCartDiscountEntity(total_price, mProduct.checkOrderEntity, mDiscounts, false, true);
            }
        }
        // Hides the initial loading state that initData showed.
        loadingView.hide();
    }

    @Override
    public void discountChange(String discountMoney) {
    }

    @Override
    public void giftCardChange(String giftCardId) {
    }

    /**
     * Hides loading before the summary view recalculates, so a failure in calculateTotal still
     * leaves loading hidden.
     */
    public void refreshTotal(boolean isRefresh, boolean isGoldChecked) {
        loadingView.hide();
        mOrderInfoView.calculateTotal(isRefresh, isGoldChecked);
    }

    /**
     * The first listener pays by balance (type 1) and the second by WeChat (type 2). Both record
     * the chosen method with the user id first.
     */
    private void initPay() {
        mOrderSubmit.setPayClick(new View.OnClickListener() {//余额支付
            @Override
            public void onClick(View v) {
                DataStatisticsEngine.getInstance().clickcheckPay(LoginEngine.getUser().userid + "", "余额", "");
                toPay(1);
            }
        }, new View.OnClickListener() {//微信支付
            @Override
            public void onClick(View v) {
                DataStatisticsEngine.getInstance().clickcheckPay(LoginEngine.getUser().userid + "", "微信", "");
                toPay(2);
            }
        });
    }


    /**
     * Runs its checks in order: an address is shown; for cross-border goods, an ID card is chosen
     * (its realNameId is recorded) and not being edited; for balance, the balance suffices. The
     * first failing check shows a toast and stops, and only when every check passes does it call
     * goOnPay.
     */
    private void toPay(int type) {
        mPayType = type;
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_wechat_pay));
        // The visibility states compared here are the ones set by initAddress.
        if (addressEmpty.getVisibility() == View.VISIBLE && mAddressManager.getVisibility() == View.GONE) {
            ToastUtils.showToast(R.string.order_address_empty);
            return;
        }

        if (BusinessUtils.checkOverSeasGoods(mProduct.checkOrderEntity.crossborder)) {//跨境身份信息
            if (mUserIdCard == null) {
                if (mUserIdCard == null) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.order_idcard_empty));
                    return;
                }
            } else {
                mRealNameId = mUserIdCard.realNameId;
            }
        }

        if (BusinessUtils.checkOverSeasGoods(mProduct.checkOrderEntity.crossborder) && mIdentityCardVerificationView.isEditStatus()) {
            ToastUtils.showToast(YHDXUtils.getResString(R.string.order_idcard_edit_empty));
            return;
        }

        // When the balance is short, the tracking call is posted 800 ms after the toast.
        if (type == 1 && !mOrderSubmit.checkBalance()) {
            ToastUtils.showToast(YHDXUtils.getResString(R.string.order_check_balance));
            mOrderSubmit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mOrderSubmit.balancepayFewClickTrack();
                }
            }, 800);

            return;
        }
        goOnPay(type);
    }

    /**
     * Reads gift-card money and gold from the view at the moment of payment. A balance payment
     * with a total above zero opens the password dialog, and passwordCallback continues from
     * there. A zero total, for example "0.00", or a WeChat payment goes straight to payJob with an
     * empty password. Any exception hides the loading dialog.
     */
    private void goOnPay(int type) {
        mGiftCardMoney = mOrderInfoView.getGiftCardValue();
        mGold = mOrderInfoView.getEditGold();
        try {
            if (type == 1) {
                mOrderSubmit.balancepayPayClickTrack();
            } else {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_wechat_pay));
            }

            if (type == 1) {
                if (BigDecimalUtils.compareTo(mOrderSubmit.getTotal(), "0.0") == 1) {
                    if (mPayPasswordDialog != null) {
                        mPayPasswordDialog.hideDialog();
                    }
                    mPayPasswordDialog = new PayPasswordDialog(getActivity(), this, mOrderSubmit.discountPrice());
                    mPayPasswordDialog.showDialog();
                } else {
                    showLoadView();
                    payJob(mPayType, "");
                }
            } else {
                showLoadView();
                payJob(mPayType, "");
            }
        } catch (Exception e) {
            hideLoadView();
        }
    }

    /**
     * One entry in the merchandise list that builderMerchTypes serialises with Gson as
     * {"merchTypeId":...,"num":...}.
     */
    class MerchType {
        public String merchTypeId;
        public int num;

        public MerchType(String merchTypeId, int num) {
            this.merchTypeId = merchTypeId;
            this.num = num;
        }
    }

    /**
     * Publishes CarPushMsg, then sends gift-card ids and money, gold, TAG as the source, pay type,
     * hashed password or "", coupon id and the merchandise JSON. The outcome comes back through
     * the PayResultMsg subscriber.
     */
    private void payJob(int type, String payPassword) {
        new CarPushMsg().publish();
        PayEngine.getInstante().payOrderCar(mGiftCardIds, mGiftCardMoney, mGold, TAG, type, payPassword, mUserCouponId, builderMerchTypes(mProduct.merchtypeids));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }


    /**
     * showLoadView and showLoadingView both drive the base class's loading dialog, not the
     * LoadingView bound from the layout.
     */
    @Override
    public void showLoadView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadView() {
        getLoadingDialog().hide();
    }

    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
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
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void hideEmptyView() {

    }


    @Override
    public void refresh() {

    }

    @Override
    public Context contextView() {
        return null;
    }

    /**
     * Uses an empty tag, so the dialog callbacks cannot tell these alerts apart.
     */
    @Override
    public void alertMessage(String titleString, String messageString, String positiveButtonString, String negativeButtonString) {
        super.startMessageDialog(titleString, messageString, positiveButtonString, negativeButtonString, "");
    }

    @Override
    public void onDialogPositiveClick(String from) {

    }

    @Override
    public void onDialogNegativeClick(String from) {

    }

    /**
     * Hashes the entered password with BusinessUtils.md5PayPassword and pays with the type that
     * toPay stored.
     */
    @Override
    public void passwordCallback(String password) {
        showLoadView();
        payJob(mPayType, BusinessUtils.md5PayPassword(password));
    }

    @Override
    public void detach() {

    }

    @Override
    public void shoppingCarCountFinsh(int shoopingCount) {

    }

    @Override
    public void shoppingCarShowFinsh(ReseShoppingShowEntity.Entity showEntity, int getAddressData) {

    }

    @Override
    public void shoppingCarSetAddressFinsh(ReseShoppingSetaddressEntity.Entity setEntity) {

    }

    @Override
    public void shoppingCarPromoteFinsh(RespCarPromoteEntity promoteEntity) {

    }

    @Override
    public void shoppingCarRemoveFinsh(ReseShoppingRemoveEntity.Entity removeEntity) {

    }

    @Override
    public void shoppingCarCheckFinsh(ReseShoppingCheckEntity checkEntity, int getAddressData) {

    }

    @Override
    public void shoppingCarPushFinsh() {

    }

    @Override
    public void shoppingCarCheckSubmitFinsh(ReseShoppingCheckSubmitEntity checkSubmitEntity) {

    }

    /**
     * Wraps the total in a RespGoldAmountEntity so later loadGold calls read the cache instead of
     * asking the presenter again.
     */
    @Override
    public void completeGoldTotalAmount(boolean success, int totalGold) {
        RespGoldAmountEntity respGoldAmountEntity = new RespGoldAmountEntity();
        RespGoldAmountEntity.GoldAmount goldAmount = new RespGoldAmountEntity.GoldAmount();
        goldAmount.totalGold = totalGold;
        respGoldAmountEntity.data = goldAmount;
        GiftDiscountGoldEngine.getInstance().setGoldAmount(respGoldAmountEntity);
        mOrderInfoView.setGold(totalGold);
    }

    /**
     * Only a non-empty list updates the cache and mDiscounts. A null or empty response keeps the
     * previous list and leaves the cache empty, so the next loadDiscount asks again.
     */
    @Override
    public void completeValidDiscountInfo(boolean success, int page, int pageSize, RespDiscountInfoEntity.DiscountInfo discountInfo) {
        if (discountInfo != null && discountInfo.items != null && discountInfo.items.size() > 0) {
            GiftDiscountGoldEngine.getInstance().setDiscountEntity(discountInfo.items);
            mDiscounts = discountInfo.items;
        }
    }

    /**
     * Same rule as coupons: only a non-empty list replaces the cache and mGift.
     */
    @Override
    public void completeValidGiftCardInfo(boolean success, int page, int pageSize, RespGiftCardEntity.GiftCard giftCard) {
        if (giftCard != null && giftCard.items != null && giftCard.items.size() > 0) {
            GiftDiscountGoldEngine.getInstance().setGiftCardList(giftCard.items);
            mGift = giftCard.items;
        }
    }

    /**
     * Converts the saved card into the history-entry form, shows it in read mode and selects it as
     * mUserIdCard, which toPay requires for cross-border goods. A response without data leaves the
     * selection unchanged.
     */
    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {
        hideLoadingView();
        if (entity != null && entity.data != null) {
            ReseAddressListhistoryIdCardEntity.Entity _Entity = new ReseAddressListhistoryIdCardEntity.Entity();
            _Entity.idCard = entity.data.idCard;
            _Entity.idName = entity.data.idName;
            _Entity.realNameId = entity.data.realNameId;
            mIdentityCardVerificationView.editMode(_Entity);
            mUserIdCard = _Entity;
        }

    }

    /**
     * Ignored once detached. Null data keeps the earlier list. A pending save consumes the flag
     * instead of redoing the lookup.
     */
    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity aListhistoryIdCard) {
        if (!isAdded()) return;
        if (aListhistoryIdCard != null && aListhistoryIdCard.data != null) {
            mListhistoryIdCard = aListhistoryIdCard.data.idcardList;
        }
        if (mSaveIdCard) {
            mSaveIdCard = false;
        } else {
            checkIdentityCardVerification();
        }
    }

    /**
     * Applies only to cross-border goods. With stored cards and a recipient on the address, it
     * picks the card matching the recipient name and shows it. With no stored cards, it shows an
     * empty edit form and records that the form was shown. With cards but no recipient, nothing
     * changes.
     */
    public void checkIdentityCardVerification() {
        if (BusinessUtils.checkOverSeasGoods(mProduct.checkOrderEntity.crossborder)) {
            if (mListhistoryIdCard != null && mListhistoryIdCard.size() > 0) {
                if (mAddressManager.getEntity() != null && !TextUtils.isEmpty(mAddressManager.getEntity().recipient)) {
                    mUserIdCard = IdentityCardVerificationUtils.findIdCard(mListhistoryIdCard, mAddressManager.getEntity().recipient);
                    mIdentityCardVerificationView.editMode(mUserIdCard);
                    mIdentityCardVerificationView.setVisibility(View.VISIBLE);
                }
            } else {
                mIdentityCardVerificationView.editMode(null);
                mIdentityCardVerificationView.setVisibility(View.VISIBLE);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_identity_show));
            }
        }
    }

    @Override
    public void completeBalancepay(ReseBalancepayEntity balancepayEntity) {
        if (balancepayEntity != null) {
            BalancepayEngine.getInstante().setBalancepayEntity(balancepayEntity.data);
        }
    }

    public void load() {

    }

    /**
     * Returns when there is no merchandise or no reminder is derived from it. The cast needs
     * reminders to return an ArrayList; any other List type throws, and the error is only logged.
     */
    public void payFailProcess(List<RespPayOrderCarEntity.Merchs> merchs) {
        try {
            if (merchs == null || merchs.size() == 0) return;
            List<OrderReminderEntity> entitys = shoppingCarInventoryView.reminders(merchs);
            if (entitys == null || entitys.size() == 0) return;
            ShopOrderReminderDialogActivity.gotoActivity(getActivity(), (ArrayList<OrderReminderEntity>) entitys);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public void shoppingCarSKUSelectFinsh(ReseShoppingSelectEntity.Entity selectEntity, String style, String skuId) {

    }

    @Override
    public void shoppingCarUpdateFinsh(ReseShoppingUpdateEntity.Entity updateEntity, String style, String skuId) {

    }

    /**
     * Keeps only Merchtype entries and skips other subclasses. Two entries, "a1" with num 2 and
     * "b7" with num 1, give [{"merchTypeId":"a1","num":2},{"merchTypeId":"b7","num":1}]. An empty
     * list gives "[]", and a null list throws inside the try and returns "".
     */
    public String builderMerchTypes(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> merchtypesLists) {
        List<MerchType> merchTypes = new ArrayList<>();
        try {
            for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : merchtypesLists) {
                if (entity instanceof ShoppingCartOrderEntity.Merchtype) {
                    ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) entity;
                    MerchType merchType = new MerchType(merchtype.merchtypeid, merchtype.num);
                    merchTypes.add(merchType);
                }
            }
        } catch (Exception e) {
            return "";
        }
        return GsonUtils.toJson(merchTypes);
    }

    /**
     * Default order id for the success path of the payment result.
     */
    public String builderIds() {
        return "";
    }


    @Override
    public void completePayStatus(boolean success, boolean finished, RespPayStatusEntity info) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity info) {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity info) {

    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity entity) {

    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity entitys) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity entity) {

    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity info) {

    }

    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity entity) {

    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity entity) {

    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity entity) {

    }

    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity) {

    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity entity) {

    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity info) {

    }
}
