/*
 * Drives the order-confirmation screen for one product. It shows the product's purchasable types
 * in a list, with an address header and a totals footer, and keeps the delivery address and, for
 * overseas goods, the recipient's ID card in step with it. Pricing runs as a chain of events. A
 * quantity change or a reload starts a coupon pass. The resulting DiscountUtilsMsg is handled by
 * discountMsg, which moves on to gotoGiftCardHandler, and the GiftCardMsg that follows ends in
 * refreshTotal. Presenter replies arrive through the OrderContract.View callbacks, and payment
 * goes through PayEngine, with its outcome returned as a PayResultMsg tagged with TAG.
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
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.AppContext;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.AddressMsg;
import com.pritefen.common.event.msg.AddressSelectMsg;
import com.pritefen.common.event.msg.AfterSaleMsg;
import com.pritefen.common.event.msg.DiscountUtilsMsg;
import com.pritefen.common.event.msg.GiftCardMsg;
import com.pritefen.common.event.msg.NoWeChatPayMsg;
import com.pritefen.common.event.msg.OrderGoldCheckMsg;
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
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.DiscountSelectEntity;
import com.pritefen.protocol.entity.GiftSelectEntity;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.TotalEntity;
import com.pritefen.protocol.entity.reqeust.ReqProductDetail;
import com.pritefen.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.protocol.entity.resp.RespGoldAmountEntity;
import com.pritefen.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.ui.address.AddressManagerActivity;
import com.pritefen.ui.dialog.builder.DialogProductController;
import com.pritefen.ui.dialog.builder.OnItemClickListener;
import com.pritefen.ui.dialog.check.PayBackNotifyDialog;
import com.pritefen.ui.order.adapter.OrderMerchandiseSpecificationAdapter;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.DiscountCouponUtils;
import com.pritefen.utils.GiftCardUtils;
import com.pritefen.utils.IdentityCardVerificationUtils;
import com.pritefen.utils.InputUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.AddressEmptyView;
import com.pritefen.view.AddressManagerView;
import com.pritefen.view.BuyConditionView;
import com.pritefen.view.IdentityCardVerificationView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.OrderAddress;
import com.pritefen.view.OrderAffrimBar;
import com.pritefen.view.OrderSubimtWalletView;
import com.pritefen.view.PayPasswordDialog;
import com.pritefen.view.PaySelectView;
import com.pritefen.view.ViewOrderAffrimBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves four roles. It is the presenter's view, the totals bar's edit listener, the adapter's
 * quantity-change listener and the password dialog's callback, so each role's callbacks land in
 * this one object and share its fields.
 */
public class OrderMerchandiseFragment extends BaseFragment implements OrderContract.View, ViewOrderAffrimBar.OrderEditChange, OrderMerchandiseSpecificationAdapter.IntgMerchTypeEditChange, PayPasswordDialog.PayPwdInputCallback{


    /**
     * Fully qualified class name. payJob passes it to PayEngine as the origin tag, and the
     * PayResultMsg subscriber drops any result whose from field does not equal it.
     */
    public static final String TAG = OrderMerchandiseFragment.class.getName().toString();

    private int mFrom;
    /**
     * Repaints promotion countdowns in the adapter. It is cancelled during touch scrolling,
     * restarted when the list goes idle, replaced by each startConfig run and cancelled in
     * onDestroyView.
     */
    protected CountDownTimer mPromotionCountDownTimer;
    /**
     * Product being ordered. newInstance assigns it directly rather than through the arguments
     * bundle. handelrProductItem later overwrites its type list, shipping threshold, tag and
     * coupon flag with freshly loaded values.
     */
    public Product mProduct;
    /**
     * Holds the product detail built from the specification reply in loadProduct; only its type
     * list and pricing fields are merged into mProduct.
     */
    private Product mNewProduct;
    /**
     * Latest coupon selection returned by mOrderInfoView.discountMode. It is handed back into
     * discountMode with the next DiscountUtilsMsg, and its userCouponId is copied into
     * mUserCouponId for payment.
     */
    public  DiscountSelectEntity mDiscountSelectEntity;
    @BindView(R.id.view_order_title)
    LoadingView loadingView;
    @BindView(R.id.buycondition_view)
    BuyConditionView mBuyConditionView;
    /**
     * True while a pricing chain started by a quantity change is running; addOption and
     * reduceOption ignore taps while it is set. It is cleared when the gift-card message is
     * handled, when discountMsg fails, or when the selected count drops to zero.
     */
    private boolean mCalculate;
    /**
     * Set to true whenever a coupon pass starts, and back to false when the gift-card result
     * arrives or fails.
     */
    private boolean mDiscountHandler = false;
    @BindView(R.id.view_select_way)
    PaySelectView mPaySelectView;
    /**
     * Set when the user saves an ID card. The next ID-history reply then only clears it instead of
     * re-running checkIdentityCardVerification, so the card just shown by
     * completeUserVerifySaveIdInfo is not replaced.
     */
    private boolean mSaveIdCard;
    private OrderContract.Presenter mPresenter;
    /**
     * Currently chosen delivery address, null until the default address loads or the user picks
     * one. The address subscriber treats null as a first selection, and payment reads its
     * addressId and type.
     */
    private RespAddressListEntity.AddressEntity mSelectAddressEntity;
    private OrderMerchandiseSpecificationAdapter mSpecificationAdapter;

    /**
     * Returns an empty string instead of null, so callers can concatenate or compare without a
     * null check.
     */
    public String getCardIds() {
        if (mGiftCardIds != null) {
            return mGiftCardIds;
        }
        return "";
    }


    public boolean isCalculate() {
        return mCalculate;
    }

    /**
     * Handles a coupon result. Each branch stores the new selection and coupon id, then continues
     * to the gift-card step with the freight-inclusive total. For a message of type 4 arriving
     * while gold is checked, gold is unchecked first. Any exception is logged and mCalculate is
     * cleared so quantity buttons stay usable.
     */
    private void discountMsg(DiscountUtilsMsg msg) {
        try {
            if(msg.typeDiscount == 4 && mOrderInfoView != null){
                if(mOrderInfoView.isGoldChecked){
                    mOrderInfoView.setGoldCheckedStatus(false);
                    mDiscountSelectEntity = mOrderInfoView.discountMode(msg, mDiscountSelectEntity);
                    mUserCouponId = mDiscountSelectEntity.userCouponId;
                    gotoGiftCardHandler(mOrderInfoView.getMerchandiseFregihtTotal(),msg.isManually);
                }else{
                    mDiscountSelectEntity = mOrderInfoView.discountMode(msg, mDiscountSelectEntity);
                    mUserCouponId = mDiscountSelectEntity.userCouponId;
                    gotoGiftCardHandler(mOrderInfoView.getMerchandiseFregihtTotal(),msg.isManually);
                }
            }else{
                mDiscountSelectEntity = mOrderInfoView.discountMode(msg, mDiscountSelectEntity);
                mUserCouponId = mDiscountSelectEntity.userCouponId;
                gotoGiftCardHandler(mOrderInfoView.getMerchandiseFregihtTotal(),msg.isManually);
            }
        }catch (Exception e){
            Logger.exception(e);
            mCalculate = false;
        }
    }


    /**
     * Single-button alert; the empty negative label means only the positive button text is
     * supplied.
     */
    public void showMsg(String msg){
        alertMessage("",msg,"知道了","");
    }

    /**
     * Used by several payment-failure codes. It opens the order manager on its payment tab and
     * finishes this screen, so the user leaves the confirmation page.
     */
    private void gotoOrderPayActivity() {
        //支付失败
        OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_PAYMENT);
        getActivity().finish();
    }

    /**
     * ButterKnife binding created in onCreateView and released in onDestroyView.
     */
    private Unbinder bind;
    /**
     * 会掉的事件
     */
    private EventHub.Subscriber<AddressMsg> mDddressManagerMsg = new EventHub.Subscriber<AddressMsg>() {
        @Override
        public void onPublish(AddressMsg msg) {
            if (msg.tag != AddressMsg.FROM_MANAGER) {
                return;
            }
            switch (msg.action) {
                case 2:
                    deleteAddress(msg.entity);
                    break;
                case 3:
                    mEditAddress = msg.entity;
                    editAddress(mEditAddress);
                    break;
            }
        }
    }.subsribe();


    /**
     * Runs when the user picks an address. It hides the empty state, shows the address and applies
     * its express fee as freight. It fetches ID-card history if none is cached, or re-checks
     * against the cached list, and then reloads product detail for the new region. Messages that
     * arrive before initData has built the views are ignored by the null check.
     */
    private EventHub.Subscriber<AddressSelectMsg> mAddressMsg = new EventHub.Subscriber<AddressSelectMsg>() {
        @Override
        public void onPublish(AddressSelectMsg msg) {
            if (addressEmpty != null) {
                addressEmpty.setVisibility(View.GONE);
            }
            if (mDddressManager != null) {
                mDddressManager.setVisibility(View.VISIBLE);
                // A first selection is passed to loadProduct so that the "quantity changed" toast
                // is suppressed when no address existed before.
                boolean firstSelect = false;
                if (mSelectAddressEntity == null) {
                    firstSelect = true;
                }
                mSelectAddressEntity = msg.entity;
                mDddressManager.setData(msg.entity);
                mOrderInfoView.setFreight(mSelectAddressEntity.expressfee);
                mOrderInfoView.setAddressFreight(mSelectAddressEntity.expressfee);
                if (mListhistoryIdCard == null || mListhistoryIdCard.size() == 0) {
                    showLoadingView();
                    mPresenter.addressListHistoryIdcard(mSelectAddressEntity.addressId);
                } else {
                    checkIdentityCardVerification();
                }
                loadProduct(firstSelect);
            }
        }
    }.subsribe();


    /**
     * Forwards every coupon result to discountMsg, the second step of the pricing chain.
     */
    private EventHub.Subscriber<DiscountUtilsMsg> mDiscountUtilsMsg = new EventHub.Subscriber<DiscountUtilsMsg>() {
        @Override
        public void onPublish(DiscountUtilsMsg msg) {
            discountMsg(msg);
        }
    }.subsribe();


    /**
     * Final step of the pricing chain. It stores the gift-card amount and card ids that giftMode
     * derives from the message, recalculates the totals for payment with the current gold state,
     * and clears mCalculate so the next quantity change is accepted. The recalculation is the same
     * whether or not the choice was manual.
     */
    private EventHub.Subscriber<GiftCardMsg> mGiftCardMsg = new EventHub.Subscriber<GiftCardMsg>() {
        @Override
        public void onPublish(GiftCardMsg msg) {
            try {
                mDiscountHandler = false;
                GiftSelectEntity entity = mOrderInfoView.giftMode(msg);
                mGiftCardMoney = entity.giftCardMoney;
                mGiftCardIds = entity.giftCardIds;
                if (msg.isManually) {
                    refreshTotal(true,mOrderInfoView.isGoldChecked);
                } else {
                    refreshTotal(true,mOrderInfoView.isGoldChecked);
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
     * Required by the totals bar's edit listener; the totals are driven by the event messages
     * instead, so this and the next two callbacks do nothing.
     */
    @Override
    public void discountChange(String total) {

    }

    @Override
    public void giftCardChange(String total) {

    }

    @Override
    public void goldChange(String total) {

    }


    /**
     * Set to true by gold, discountInfo and giftCardInfo once each value or list has been
     * received, whether from the cache or from the network.
     */
    private boolean mGoldFinsh;
    private boolean mDiscountCardFinsh;
    private boolean mGiftCardFinsh;


    /**
     * Records whether the pending payment goes through WeChat; on success the PayResultMsg handler
     * uses it to pick the success page or the order list.
     */
    private EventHub.Subscriber<NoWeChatPayMsg> mNoWeChatPayMsgMsg = new EventHub.Subscriber<NoWeChatPayMsg>() {
        @Override
        public void onPublish(NoWeChatPayMsg msg) {
            if(msg == null){
                return;
            }
            mIsByWeChatPay = msg.isByWeChatPay;
        }
    }.subsribe();


    /**
     * Reacts to the gold checkbox. Checking it rebuilds the screen and rechecks totals. When no
     * address is set, the empty view is visible, so the isUpdateItems argument is true and
     * zero-count types are hidden. Unchecking sets isCancelGold, so the next gift-card step
     * republishes the full card list, and reruns the gold-rule coupon lookup on total plus freight
     * minus the satisfy amount.
     */
    private EventHub.Subscriber<OrderGoldCheckMsg> mOrderGoldCheckMs = new EventHub.Subscriber<OrderGoldCheckMsg>() {
        @Override
        public void onPublish(OrderGoldCheckMsg msg) {
            boolean isAddress = (addressEmpty != null && addressEmpty.getVisibility() == View.VISIBLE);
            if (msg.isGoldCheck) {
                startConfig(false, true,isAddress);
            } else {
                isCancelGold = true;
                // Example: with totalPrice 100.00, a freight result of 10.00 and a satisfy total
                // of 5.00, the coupon lookup receives 105.00.
                DiscountCouponUtils.getEntityForGoldRule(BigDecimalUtils.sub(BigDecimalUtils.add(mTotalEntityCheck.totalPrice,mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount,mTotalEntityCheck.totalPrice,mOrderInfoView.calculateFregihtTotal(mTotalEntityCheck))),mOrderInfoView.getSatisFyTotal()),mProduct.tagid,mDiscounts,false,mProduct.canUseCoupon);
            }
        }
    }.subsribe();

    /**
     * Shows the shared loading dialog; the full-screen loadingView is a separate view used only
     * for the first load.
     */
    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }


    /**
     * Order id read back from PayEngine's shared-preferences entry after a payment result, used
     * only for statistics.
     */
    private String mOrderId;
    /**
     * Defaults to true, so without a NoWeChatPayMsg a successful payment leads to
     * OrderSucceedActivity.
     */
    private boolean mIsByWeChatPay = true;
    /**
     * One-shot flag. It is set when gold is unchecked and cleared by the next gotoGiftCardHandler
     * run that honours it.
     */
    private boolean isCancelGold = false;


    /**
     * Handles payment results. Results from other screens are dropped by the TAG comparison. The
     * submit button is re-enabled and the loading dialog hidden before branching on success or the
     * server code.
     */
    private EventHub.Subscriber<PayResultMsg> mPayResultMsg = new EventHub.Subscriber<PayResultMsg>() {
        @Override
        public void onPublish(PayResultMsg msg) {
            Logger.d(TAG, "code:" + msg.serverCode + ",msg" + msg.msg);
            if (!TextUtils.equals(String.valueOf(TAG), msg.from)) {
                return;
            }
            getLoadingDialog().hide();
            mOrderSubimt.setEnabled(true);
            if (msg.isSucceed()) {
                //成功
                if(mPayPasswordDialog != null) {
                    mPayPasswordDialog.hideDialog();
                }
                // The 200 ms delay runs navigation after the dialog is hidden. The getActivity
                // check stops navigation if the fragment has detached meanwhile, while the
                // statistics and AfterSaleMsg have already gone out.
                mOrderSubimt.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mOrderId = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, "");
                        DataStatisticsEngine.getInstance().clickpaySuccess("" + LoginEngine.getUser().userid, mOrderId, "y");
                        new AfterSaleMsg(true).publish();
                        if (getActivity() == null) {
                            return;
                        }
                        if (!mIsByWeChatPay) {
                            ToastUtils.showToast("支付成功");
                            OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_SEND);
                            getActivity().finish();
                        } else {
                            OrderSucceedActivity.gotoActivitys(AppContext.getApp(), mProduct.merchandiseId, mOrderId);
                            getActivity().finish();
                        }
                    }
                }, 200L);
            } else {
                // On failure the password dialog, if one is open, is cleared and the keyboard
                // reopened so the user can retry right away.
                if(mPayPasswordDialog != null){
                    mPayPasswordDialog.reset();
                    mPayPasswordDialog.showKeyboard();
                }
                mOrderId = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, "");
                DataStatisticsEngine.getInstance().clickpaySuccess("" + LoginEngine.getUser().userid, mOrderId, "n");
                // Each failure code below has its own handling. These two open two-button dialogs
                // tagged "order_exist" and "order_date"; the second also records a tracking event.
                if (msg.serverCode == 310010) {
                    startMessageDialog("", msg.msg, YHDXUtils.getResString(R.string.dialog_notice_cancel), YHDXUtils.getResString(R.string.order_openwechat), "order_exist");
                } else if (msg.serverCode == 310011) {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_count));
                    startMessageDialog("", msg.msg, YHDXUtils.getResString(R.string.dialog_notice_cancel), YHDXUtils.getResString(R.string.order_backhome), "order_date");
                } else if (msg.serverCode == 3) {
                    ToastUtils.showToast(R.string.order_reset);
                    gotoOrderPayActivity();
                } else if (msg.serverCode == -2) {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_back));
                    ToastUtils.showToast(msg.msg);
                    SharedPreferencesUtils.setParam("weChatPayCancel", 2);
                    gotoOrderPayActivity();
                } else if (msg.serverCode == 3001) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.order_isnstall));
                }else if(msg.serverCode == 310013){
                    ToastUtils.showToast(msg.msg);
                }else if(msg.serverCode == 200030){
                    // The notice dialog cannot be cancelled by the back button, and both of its
                    // actions, GOTO_PAY and PAY_CLOSE, only dismiss it.
                    payBackNotifyDialog = new DialogProductController().construct(AppContext.getApp().getcurrentActivity(), new PayBackNotifyDialog().isFullScreen(false).cancelAble(false).setClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(String action, Object data, int position) {
                            if(TextUtils.equals(action,"GOTO_PAY")){
                                payBackNotifyDialog.disMissDialog();
                            }
                            if(TextUtils.equals(action,"PAY_CLOSE")){
                                payBackNotifyDialog.disMissDialog();
                            }
                        }
                    }).setData(msg.msg));
                    payBackNotifyDialog.showDialog();
                }else if(msg.serverCode == 500075){
                    alertMessage("",msg.msg, YHDXUtils.getResString(R.string.verifypay_confirm), YHDXUtils.getResString(R.string.common_cancel));
                } else {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_back));
                    if(TextUtils.isEmpty(msg.msg)){
                        showMsg("支付失败");
                    }else {
                        showMsg(msg.msg);
                    }
                }
            }
        }
    }.subsribe();

    /**
     * The product is kept in a field while only "from" goes into the arguments bundle, which
     * onCreate reads back; the orderId parameter is not stored.
     */
    public static OrderMerchandiseFragment newInstance(int from, Product mProduct, String orderId) {
        OrderMerchandiseFragment fragment = new OrderMerchandiseFragment();
        fragment.mProduct = mProduct;
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Views must be bound before initData, which uses the bound list, loading view and submit bar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_merchandise_layout, container, false);
        bind = ButterKnife.bind(this, view);
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_enter));
        initData();
        return view;
    }

    /**
     * When the address manager's isRefresh reports true for the deleted entity, the screen falls
     * back to the empty-address state and hides the ID-card form. A null entity is ignored and any
     * exception is only logged.
     */
    public void deleteAddress(RespAddressListEntity.AddressEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            if (mDddressManager.isRefresh(entity)) {
                addressEmpty.setVisibility(View.VISIBLE);
                mDddressManager.setVisibility(View.GONE);
                mIdentityCardVerificationView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    private RespAddressListEntity.AddressEntity mEditAddress;


    /**
     * Makes the edited address current and redraws it. For overseas goods it either fetches
     * ID-card history for that address or re-checks against the cached list. Unlike address
     * selection, it does not reload product detail or freight.
     */
    public void editAddress(RespAddressListEntity.AddressEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            mSelectAddressEntity = entity;
            mDddressManager.isRefresh(entity);
            mDddressManager.setVisibility(View.VISIBLE);
            addressEmpty.setVisibility(View.GONE);
            if (BusinessUtils.checkOverSeasGoods(mProduct.isForeignGood)) {
                if (mListhistoryIdCard == null || mListhistoryIdCard.size() == 0) {
                    showLoadingView();
                    mPresenter.addressListHistoryIdcard(mSelectAddressEntity.addressId);
                } else {
                    checkIdentityCardVerification();
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * True when mFromDinding is non-zero.
     */
    public boolean checkLoginWithin() {
        if (mFromDinding != 0) {
            return true;
        } else {
            return false;
        }
    }

    private int mFromDinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; newInstance always attaches a bundle.
        mFrom = getArguments().getInt("from");

    }

    OrderAddress mOrderAddress;
    AddressEmptyView addressEmpty;
    AddressManagerView mDddressManager;
    IdentityCardVerificationView mIdentityCardVerificationView;
    @BindView(R.id.listview_type)
    ListView mListviewType;
    OrderAffrimBar mOrderAffrimBar;


    ViewOrderAffrimBar mOrderInfoView;

    /**
     * Builds the list's header, with address and ID card, and its footer, the totals bar. It wires
     * the ID-card save, address and refresh clicks, then calls startConfig to render the initial
     * totals and request the default address.
     */
    @Override
    public void initData() {
        super.initData();
        mOrderAddress = new OrderAddress(getActivity());
        addressEmpty = mOrderAddress.getAddressEmpty();
        mDddressManager = mOrderAddress.getAddressManager();
        mIdentityCardVerificationView = mOrderAddress.getIdentityCardVerificationView();
        mIdentityCardVerificationView.setSaveOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter == null) {
                    return;
                }
                if (mDddressManager == null) {
                    return;
                }
                // When the form is being modified, the ID number and name are validated before
                // saving; otherwise the click only switches the form into edit mode.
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
                    mSaveIdCard = true;
                    mPresenter.userVerifySaveIdInfo(mIdentityCardVerificationView.getName(), mIdentityCardVerificationView.getIdenitycard());
                } else {
                    mIdentityCardVerificationView.eidtMode();
                }
            }
        });
        mOrderAffrimBar = new OrderAffrimBar(getActivity());
        mOrderInfoView = mOrderAffrimBar.getVieworderaffrim();
        // Header and footer are added before setAdapter, which older ListView implementations
        // require.
        mListviewType.addHeaderView(mOrderAddress);
        mListviewType.addFooterView(mOrderAffrimBar);
        // Products with merchandiseTypeAllReturn equal to 1 hide the whole totals bar.
        if(mProduct != null && mProduct.merchandiseTypeAllReturn == 1){
            mOrderAffrimBar.setVisibility(View.GONE);
        }
        mListviewType.setDivider(null);
        mOrderInfoView.setOrderEditChange(this);
        // The adapter starts with no data; startConfig fills it from mProduct. mProduct must
        // already be set, because the next line dereferences it.
        mSpecificationAdapter = new OrderMerchandiseSpecificationAdapter(getActivity(), null, this, mListviewType, this);
        mSpecificationAdapter.setSvipDiscount(mProduct.svipDiscount);
        loadingView.prepareLoading().show();
        mListviewType.setAdapter(mSpecificationAdapter);
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reloads only while it shows the refresh label, so taps in
                // other loading states do nothing.
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        addressEmpty.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_select_address));
                if (mProduct == null) {
                    return;
                }
                // The address manager receives the current address id, or an empty string when
                // none is chosen, so it can mark the selection.
                String id = "";
                if (mSelectAddressEntity != null) {
                    id = mSelectAddressEntity.addressId;
                }
                AddressManagerActivity.gotoActivity(getActivity(), "from_order", mProduct.merchandiseId, id, mProduct.deliveryArea);
            }
        });
        mDddressManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_select_address));
                if (mProduct == null) {
                    return;
                }
                String id = "";
                if (mSelectAddressEntity != null) {
                    id = mSelectAddressEntity.addressId;
                }
                AddressManagerActivity.gotoActivity(getActivity(), "from_order", mProduct.merchandiseId, id, mProduct.deliveryArea);
            }
        });

        // Only this call passes loadAddress true, so the default-address request is made once here
        // and again only from load().
        startConfig(true, false,false);
        if (UserInfoEngine.getInstante().isEmpty()) {
            UserInfoEngine.getInstante().request();
        }
    }


    /**
     * Shows only types with a positive editCount; mProduct's own list is left untouched. Removing
     * from a CopyOnWriteArrayList inside the for-each is allowed because the iterator walks a
     * snapshot. Example: counts 2, 0 and 1 leave two rows.
     */
    private void setCurrentItemList(){
        List<Product.IntgMerchTypeList> mIntgMerchTypeList = new CopyOnWriteArrayList<>();
        mIntgMerchTypeList.addAll(mProduct.intgMerchTypeList);
        for(Product.IntgMerchTypeList item : mIntgMerchTypeList){
            if(item.editCount <= 0){
                mIntgMerchTypeList.remove(item);
            }
        }
        mSpecificationAdapter.update(mIntgMerchTypeList);
    }


    /**
     * Re-renders the screen from mProduct's type list. It binds pay buttons, refreshes the
     * adapter, stores the adapter total in mTotalEntityCheck and pushes totals into the bar. It
     * then sets the minimum-count banner and the promotion timer. Finally it either requests the
     * default address, which takes precedence, or runs check, and optionally trims zero-count
     * rows.
     */
    private void startConfig(boolean loadAddress, boolean checkMerch,boolean isUpdateItems) {
        initPay();
        mSpecificationAdapter.update(mProduct.intgMerchTypeList);
        TotalEntity total = mSpecificationAdapter.getTotal();
        mTotalEntityCheck = total;
        mOrderInfoView.setPrductEntity(mProduct);
        mOrderInfoView.setdiscountDetail(total.promotionNewTotal, total.promotionSVIPTotal, total.promotionTotal, total.promotionSatifyTotal);
        // The satisfy amount restarts at "0.00" on every rebuild; quantity edits later set it from
        // the adapter total.
        mOrderInfoView.setSatifyAmount("0.00");
        mOrderInfoView.setFreeShippingAmount(mProduct.freeShippingAmount);
        mOrderInfoView.setTagId(mProduct.tagid);
        mOrderInfoView.setTotalMoney(total.totalPrice);
        mOrderInfoView.setProductPrice(total.totalPrice);
        mOrderSubimt.setData(total.totalPrice);
        mOrderInfoView.setSpecificationAdapter(mSpecificationAdapter);
        mOrderInfoView.setOrderSubimtView(mOrderSubimt);
        mOrderInfoView.setSelectSubimtView(mPaySelectView);
        mOrderInfoView.setCanUseCoupon(mProduct.canUseCoupon);
        mOrderInfoView.setPromotionTotal(total.promotionTotal);
        mOrderSubimt.setOrderFrom(1);
        // A positive saleItem is a minimum purchase count. The banner gets the totals bar's margin
        // view and the submit bar's focus view, along with the current total count.
        if(mProduct.saleItem > 0){
            mBuyConditionView.setMarginView(mOrderAffrimBar.getMarginView());
            mBuyConditionView.setHideView(mOrderSubimt.getfocusView());
            mBuyConditionView.setVisibility(View.VISIBLE);
            mOrderAffrimBar.visibleBuyConditionView();
            mBuyConditionView.setData(mProduct.saleItem,total.totalCount);
        }else {
            mBuyConditionView.setVisibility(View.GONE);
            mOrderAffrimBar.goneBuyConditionView();
        }

        // Any previous timer is cancelled first, so only one ticks. It fires every
        // mIllisUntilFinished ms for up to mMaxCountDownTimer ms and calls start() again in
        // onFinish, so repaints continue until it is cancelled.
        if(mSpecificationAdapter.isPromotion()){
            mCountTimer = true;
            if(mPromotionCountDownTimer != null){
                mPromotionCountDownTimer.cancel();
                mPromotionCountDownTimer = null;
            }
            mPromotionCountDownTimer = new CountDownTimer(mMaxCountDownTimer,mIllisUntilFinished) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mSpecificationAdapter.updateView();
                }

                @Override
                public void onFinish() { start(); }
            };
            mPromotionCountDownTimer.start();

            // Touch scrolling pauses the timer and the idle state restarts it; other scroll states
            // leave it as it is.
            mListviewType.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState){
                        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                            if(mPromotionCountDownTimer != null){
                                mPromotionCountDownTimer.cancel();
                            }
                            break;
                        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                            if (mPromotionCountDownTimer != null) {
                                Logger.d(TAG, "onScrollStopped");
                                mPromotionCountDownTimer.start();
                            }
                            break;
                    }
                }
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }
            });
        }

        // The default-address reply, completeAddressShopping, later rebuilds the screen itself, so
        // check is skipped on that path.
        if(loadAddress){
            mPresenter.getShoppingAddress(mProduct.merchandiseId);
        } else if(checkMerch){
            check(mTotalEntityCheck);
        }

        if(isUpdateItems){
            setCurrentItemList();
        }

    }

    /**
     * Loads balance, gold and gift cards; it is called after each default-address reply.
     */
    private void init(){
        loadBalance();
        loadGold(true);
        loadGiftCard(true);
    }

    /**
     * Starts a coupon pass when the total is above zero, where BigDecimalUtils.compareTo returns
     * 1. Gift-card products and products with merchandiseTypeAllReturn equal to 1 publish an empty
     * coupon result directly. Others look up a coupon on total plus freight minus the satisfy
     * amount, using the gold rule while gold is checked. A zero total resets the bar instead.
     */
    private void check(TotalEntity total) {
        if (BigDecimalUtils.compareTo(total.totalPrice,"0.0") == 1) {
            mDiscountHandler = true;
            if(mProduct != null && mProduct.isGiftCard == 1){
                new DiscountUtilsMsg("0","0", null, false, 2, DiscountCouponUtils.typeMsg2, "0").publish();
            }else if(mProduct != null && mProduct.merchandiseTypeAllReturn == 1){
                new DiscountUtilsMsg("0","0", null, false, 2, DiscountCouponUtils.typeMsg2, "0").publish();
            }else {
                if(mOrderInfoView != null && mOrderInfoView.isGoldChecked){
                    DiscountCouponUtils.getEntityForGoldRule(BigDecimalUtils.sub(BigDecimalUtils.add(total.totalPrice,mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount,total.totalPrice,mOrderInfoView.calculateFregihtTotal(total))),mOrderInfoView.getSatisFyTotal()),mProduct.tagid,mDiscounts,false,mProduct.canUseCoupon);
                }else {
                    DiscountCouponUtils.getEntity(BigDecimalUtils.sub(BigDecimalUtils.add(total.totalPrice,mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount,total.totalPrice,mOrderInfoView.calculateFregihtTotal(total))),mOrderInfoView.getSatisFyTotal()),mProduct.tagid,mDiscounts,false,mProduct.canUseCoupon);
                }
            }
            mOrderInfoView.setPromotionTotal(total.promotionTotal);
            if(mBuyConditionView != null){
                mBuyConditionView.setData(mProduct.saleItem,total.totalCount);
            }
        } else {
            mOrderInfoView.resetData();
        }
    }

    /**
     * Tick interval of the promotion timer: 1000 ms, one repaint per second.
     */
    private long mIllisUntilFinished = 1000;
    private boolean mCountTimer = false;
    /**
     * 3600 * 1000 = 3,600,000 ms, one hour per timer run before onFinish restarts it.
     */
    private long mMaxCountDownTimer = 3600*1000;



    /**
     * Requests the wallet balance; completeBalancepay caches it in BalancepayEngine.
     */
    private void loadBalance() {
        if (mPresenter != null) {
            mPresenter.balancepay();
        }
    }

    @BindView(R.id.order_subimt)
    OrderSubimtWalletView mOrderSubimt;

    /**
     * The first listener starts pay type 1, tracked as balance, and the second starts pay type 2,
     * tracked as WeChat.
     */
    private void initPay() {
        mOrderSubimt.setPayClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataStatisticsEngine.getInstance().clickcheckPay("" + LoginEngine.getUser().userid, "余额", "");
                toPay(1);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataStatisticsEngine.getInstance().clickcheckPay("" + LoginEngine.getUser().userid, "微信", "");
                toPay(2);
            }
        });
    }


    private int mPayType;

    /**
     * Runs pre-payment checks in order and stops at the first failure with a toast. The checks
     * are: address, type selection, minimum count, overseas ID card, ID form not still being
     * edited, and balance for type 1. Depending on the address type, payment then waits behind a
     * weekend dialog or proceeds.
     */
    private void toPay(int mPayType) {
        this.mPayType = mPayType;
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_wechat_pay));
        if(addressEmpty.getVisibility() == View.VISIBLE && mDddressManager.getVisibility() == View.GONE){
            ToastUtils.showToast(R.string.order_address_empty);
            return;
        }
        if (!mSpecificationAdapter.isSelect()) {
            ToastUtils.showToast(R.string.order_VIP_empty);
            return;
        }
        if (mProduct == null) {
            return;
        }

        if(mProduct.saleItem != 0){
            TotalEntity total = mSpecificationAdapter.getTotal();
            // Example: saleItem 5 with 3 selected gives buyCount 2, so the toast asks for two more
            // and payment stops.
            int buyCount = mProduct.saleItem - total.totalCount;
            if(buyCount > 0){
                ToastUtils.showToast(getString(R.string.order_saleitem_tips,String.valueOf(mProduct.saleItem),String.valueOf(buyCount)));
                return;
            }
        }

        if (BusinessUtils.checkOverSeasGoods(mProduct.isForeignGood)) {
            if (mUserIdCard == null) {
                if (mUserIdCard == null) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.order_idcard_empty));
                    return;
                }
            } else {
                // The chosen card's realNameId is sent with the order for overseas goods.
                mRealNameId = mUserIdCard.realNameId;
            }
        }


        if (BusinessUtils.checkOverSeasGoods(mProduct.isForeignGood) && mIdentityCardVerificationView.isEditStatus()) {
            ToastUtils.showToast(YHDXUtils.getResString(R.string.order_idcard_edit_empty));
            return;
        }

        if (mPayType == 1 && !mOrderSubimt.checkBalance()) {
            ToastUtils.showToast(YHDXUtils.getResString(R.string.order_check_balance));
            // After an insufficient-balance toast, the balance-shortage click is tracked 800 ms
            // later.
            mOrderSubimt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mOrderSubimt.balancepayFewClickTrack();
                }
            },800L);
            return;
        }

        // The dialog's negative button is "继续支付", and onDialogNegativeClick maps the tag
        // "immediatelyConfirmOrder" back to goOnPay. The positive button "取消" therefore just
        // closes the dialog.
        if(YHDXUtils.isShowWeekendDialog(mSelectAddressEntity.type)){// 按地址类型弹出周末提示对话框
            startMessageDialog("", getContext().getResources().getString(R.string.address_dialog_content),
                    "取消",
                    "继续支付", "immediatelyConfirmOrder");
        }else {
            goOnPay(mPayType);
        }
    }

    /**
     * Snapshots gift-card money and gold from the bar. Balance payments with a positive amount
     * open a password dialog, replacing any open one; the password then returns through
     * passwordCallback. A zero amount or WeChat payment goes straight to payJob with an empty
     * password. An exception only hides the loading dialog.
     */
    private void goOnPay(int mPayType){
        mGiftCardMoney = mOrderInfoView.getGiftCardValue();
        mGold = mOrderInfoView.getEditGold();
        try {
            if (mPayType == 1) {
                mOrderSubimt.balancepayPayClickTrack();
            } else {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_wechat_pay));
            }
            if (mPayType == 1) {
                if (BigDecimalUtils.compareTo(mOrderSubimt.getTotal(),"0.0") == 1) {
                    if(mPayPasswordDialog != null){
                        mPayPasswordDialog.hideDialog();
                    }
                    mPayPasswordDialog = new PayPasswordDialog(getActivity(),this, mOrderSubimt.discountPrice());
                    mPayPasswordDialog.showDialog();
                }else {
                    showLoadingView();
                    payJob(this.mPayType,"");
                }
            } else {
                showLoadingView();
                payJob(this.mPayType,"");
            }
        } catch (Exception e) {
            hideLoadingView();
        }
    }



    /**
     * Sends the order with selected suborders, coupon, gift cards, gold and ID. isShopPaActivity
     * is "1" for selector or VIP users. TAG is passed so the result reaches this fragment's
     * subscriber. The host must be an OrderActivity and an address must be chosen, or the cast or
     * the addressId lookup fails.
     */
    private void payJob(int mPayType,String password) {
        String isShopPaActivity  = "0";
        if(BusinessUtils.isSelector() || BusinessUtils.isUsertypeVip()){
            isShopPaActivity = "1";
        }
        PayEngine.getInstante().payOrder(mProduct.merchandiseId, mSelectAddressEntity.addressId,
                isShopPaActivity, PayEngine.getInstante().builderSuborderList("", "", mSpecificationAdapter.dataSetReference),
                mUserCouponId,
                mGiftCardIds, mGiftCardMoney, "0", mGold,
                OrderMerchandiseFragment.TAG, mRealNameId, mProduct.isForeignGood, 1, mPayType, password,
                ((OrderActivity)getActivity()).orderSource);
    }

    /**
     * Gives editCount 1 to the first type that BusinessUtils.checkShouQin accepts and stops there;
     * a null product is ignored.
     */
    private void  initMerchTypeCount() {
        if (mProduct == null) {
            return;
        }
        for (Product.IntgMerchTypeList productMerchType : mProduct.intgMerchTypeList) {
            if (BusinessUtils.checkShouQin(productMerchType.soldout)) {
                productMerchType.editCount = 1;
                break;
            }
        }
    }

    /**
     * Uses cached coupons when present, optionally followed by a check pass. Otherwise it requests
     * them, and completeValidDiscountInfo runs check once they arrive.
     */
    public void loadDiscount( boolean needTotal) {
        if (GiftDiscountGoldEngine.getInstance().isEmptyDiscount()) {
            mPresenter.discountInfo(true, 1, 1);
        } else {
            discountInfo(GiftDiscountGoldEngine.getInstance().getDiscountEntity(),false);
            if (needTotal) {
                check(mTotalEntityCheck);
            }
        }
    }


    /**
     * Uses the cached gold amount when present; otherwise completeGoldTotalAmount caches and
     * applies the fetched value.
     */
    public void loadGold(boolean needTitle) {
        if (GiftDiscountGoldEngine.getInstance().isEmptyGold()) {
            mPresenter.loadGoldTotalAmount(true);
        } else {
            gold(GiftDiscountGoldEngine.getInstance().getIntegerGold());
        }
    }


    /**
     * When no gift cards are cached, the request is posted 800 ms later on the submit bar's
     * handler; otherwise the cached list is applied at once.
     */
    public void loadGiftCard( boolean isLoadDiscount) {
        if (GiftDiscountGoldEngine.getInstance().isEmptyGift()) {
            //空延迟加载
            mOrderSubimt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.giftcardInfo(true, 1, 2);
                }
            },800L);
        } else {
            giftCardInfo(GiftDiscountGoldEngine.getInstance().getGiftCardList(),false);
        }
    }






    /**
     * Used by the refresh button. It re-requests the address, gold and coupons at once, and gift
     * cards after the same 800 ms delay.
     */
    public void load() {
        mPresenter.getShoppingAddress(mProduct.merchandiseId);
        mPresenter.loadGoldTotalAmount(true);
        mPresenter.discountInfo(true, 1, 1);
        mOrderSubimt.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.giftcardInfo(true, 1, 2);
            }
        },800L);
    }

    @Override
    public void detach() {
    }


    /**
     * Only forwards to the base class; v.getId() has no effect on state.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }


    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void showErrorView() {

    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String positiveBtn, String negativeBtn) {
        startMessageDialog(title, message, positiveBtn, negativeBtn, OrderMerchandiseFragment.class.getName().toString());
    }


    @Override
    public Context contextView() {
        return getContext();
    }

    /**
     * Cancels the address view's work and the timer, unsubscribes all seven subscribers created at
     * construction and unbinds views. After this no event reaches the released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDddressManager != null) {
            mDddressManager.cancale();
        }
        if (mPromotionCountDownTimer != null) {
            mPromotionCountDownTimer.cancel();
            mPromotionCountDownTimer = null;
        }
        mPayResultMsg.unsubscribe();
        mAddressMsg.unsubscribe();
        mDddressManagerMsg.unsubscribe();
        mDiscountUtilsMsg.unsubscribe();
        mGiftCardMsg.unsubscribe();
        mNoWeChatPayMsgMsg.unsubscribe();
        mOrderGoldCheckMs.unsubscribe();
        bind.unbind();
        detach();
    }

    /**
     * ID card chosen for the recipient; toPay requires it for overseas goods.
     */
    private ReseAddressListhistoryIdCardEntity.Entity mUserIdCard;
    private String mRealNameId;
    /**
     * Cached ID-card history for the current address. While it is empty, an address change fetches
     * it again instead of checking locally.
     */
    private List<ReseAddressListhistoryIdCardEntity.Entity> mListhistoryIdCard = new ArrayList<>();

    /**
     * Total from the latest quantity edit, set by resetCalculate and reduceOption.
     */
    private TotalEntity mTotalEntity;
    /**
     * Total captured by startConfig; check and the gold-uncheck coupon lookup price from this
     * snapshot.
     */
    private TotalEntity mTotalEntityCheck;

    /**
     * Reply to the default-address request, ignored when the fragment is not attached. With no
     * address it shows the empty state and a blank ID form for overseas goods, rebuilds with
     * zero-count rows hidden and loads coupons. With an address it applies freight, fetches ID
     * history for overseas goods and reloads product detail. Both paths then call init.
     */
    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity entity) {
        if (!isAdded()) {
            return;
        }
        loadingView.hide();
        if (entity == null || entity.data == null || TextUtils.isEmpty(entity.data.addressId)) {
            addressEmpty.setVisibility(View.VISIBLE);
            mDddressManager.setVisibility(View.GONE);
            if (BusinessUtils.checkOverSeasGoods(mProduct.isForeignGood)) {
                mIdentityCardVerificationView.editMode(null);
                mIdentityCardVerificationView.setVisibility(View.VISIBLE);
            }
            startConfig(false, true,true);
            loadDiscount(true);
        } else {
            addressEmpty.setVisibility(View.GONE);
            mDddressManager.setVisibility(View.VISIBLE);
            mSelectAddressEntity = entity.data;
            mDddressManager.setData(entity.data);
            mOrderInfoView.setFregihtValue(mSelectAddressEntity.expressfee);
            mOrderInfoView.setAddressFreight(mSelectAddressEntity.expressfee);
            if (BusinessUtils.checkOverSeasGoods(mProduct.isForeignGood)) {
                mPresenter.addressListHistoryIdcard(entity.data.addressId);
            }
            loadProduct(true);
        }
        init();
        loadingView.hide();
    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity entity) {

    }


    /**
     * Wraps the raw amount in a response entity so GiftDiscountGoldEngine can cache it, then
     * applies it to the bar.
     */
    @Override
    public void completeGoldTotalAmount(boolean finsh, int totalAmount) {
        RespGoldAmountEntity mRespGoldAmountEntity = new RespGoldAmountEntity();
        RespGoldAmountEntity.GoldAmount mGoldAmount = new RespGoldAmountEntity.GoldAmount();
        mGoldAmount.totalGold = totalAmount;
        mRespGoldAmountEntity.data = mGoldAmount;
        GiftDiscountGoldEngine.getInstance().setGoldAmount(mRespGoldAmountEntity);
        gold(totalAmount);
    }

    /**
     * A null entity keeps the existing mDiscounts but still runs a check pass, so totals refresh
     * either way.
     */
    @Override
    public void completeValidDiscountInfo(boolean finsh, int pageNo, int pageSize, RespDiscountInfoEntity.DiscountInfo entity) {
        if(entity==null){
            check(mTotalEntityCheck);
        }else{
            GiftDiscountGoldEngine.getInstance().setDiscountEntity(entity.items);
            discountInfo(entity.items,false);
            check(mTotalEntityCheck);
        }
    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity entity) {

    }

    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity entity) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity entity) {

    }

    /**
     * Caches the fetched cards and stores them as mGift; entity must be non-null.
     */
    @Override
    public void completeValidGiftCardInfo(boolean finsh, int pageNo, int pageSize, RespGiftCardEntity.GiftCard entity) {
        GiftDiscountGoldEngine.getInstance().setGiftCardList(entity.items);
        giftCardInfo(entity.items,false);
    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity entity) {

    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity entity) {

    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity entity) {

    }

    /**
     * Turns the save reply into a history entry, shows it in the form and selects it. It then
     * refetches ID history for the shown address; mSaveIdCard, set before saving, keeps that reply
     * from re-running the match.
     */
    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {
        hideLoadingView();
        if (entity != null && entity.data != null) {
            ReseAddressListhistoryIdCardEntity.Entity mEntity = new ReseAddressListhistoryIdCardEntity.Entity();
            mEntity.idCard = entity.data.idCard;
            mEntity.idName = entity.data.idName;
            mEntity.realNameId = entity.data.realNameId;
            mIdentityCardVerificationView.editMode(mEntity);
            mUserIdCard = mEntity;
        }
        if (mDddressManager.getEntity() != null) {
            mPresenter.addressListHistoryIdcard(mDddressManager.getEntity().addressId);
        }
    }

    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity) {

    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity entity) {

    }

    /**
     * Replaces the cached history only when the reply carries data, so a failed reply keeps the
     * old list.
     */
    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {
        if (!isAdded()) {
            return;
        }
        if (entity != null && entity.data != null) {
            mListhistoryIdCard = entity.data.idcardList;
        }
        if (mSaveIdCard) {
            mSaveIdCard = false;
        } else {
            checkIdentityCardVerification();
        }
    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity entity) {
    }


    /**
     * A null reply leaves the previously cached balance in place.
     */
    @Override
    public void completeBalancepay(ReseBalancepayEntity entity) {
        if (entity != null) {
            BalancepayEngine.getInstante().setBalancepayEntity(entity.data);
        }
    }

    @Override
    public void completePayStatus(boolean finsh, boolean isSuccee, RespPayStatusEntity entity) {

    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity entity) {

    }



    /**
     * Only overseas goods need an ID card. With history and a recipient name, the card matching
     * that name is selected and shown. With no history, an empty form is shown and the display is
     * tracked. With history but no recipient, nothing changes.
     */
    public void checkIdentityCardVerification() {
        if (BusinessUtils.checkOverSeasGoods(mProduct.isForeignGood)) {
            if (mListhistoryIdCard != null && mListhistoryIdCard.size() > 0) {
                if (mDddressManager.getEntity() != null && ! TextUtils.isEmpty(mDddressManager.getEntity().recipient)) {
                    mUserIdCard = IdentityCardVerificationUtils.findIdCard(mListhistoryIdCard, mDddressManager.getEntity().recipient);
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

    /**
     * Marks gold as loaded and passes the amount to the bar.
     */
    public void gold(int gold) {
        mGoldFinsh = true;
        mOrderInfoView.setGold(gold);
    }


    /**
     * Keeps the coupon list that later coupon lookups receive; the finsh argument is not used.
     */
    public void discountInfo(List<RespDiscountInfoEntity.DiscountInfoEntity> list,boolean finsh) {
        mDiscountCardFinsh = true;
        mDiscounts = list;
    }

    private List<RespDiscountInfoEntity.DiscountInfoEntity> mDiscounts;

    /**
     * Keeps the gift-card list for gotoGiftCardHandler; the finsh argument is not used.
     */
    public void giftCardInfo(List<RespGiftCardEntity.GiftCardEntity> list,boolean finsh) {
        mGiftCardFinsh = true;
        mGift = list;
    }


    private List<RespGiftCardEntity.GiftCardEntity> mGift;
    private static final int DISCOUNT_CARD = 1;
    private static final int GIFT_CARD = 2;

    /**
     * Payment parameters with their defaults: no coupon, no cards, zero card money and zero gold,
     * all as strings passed to payOrder.
     */
    private String mUserCouponId = "";
    private String mGiftCardIds = "";
    private String mGiftCardMoney = "0";
    private String mGold = "0";


    @Override
    public void onDialogPositiveClick(String tag) {
    }

    /**
     * Only the weekend dialog's tag resumes payment, using the pay type saved in toPay.
     */
    @Override
    public void onDialogNegativeClick(String tag) {
        if(tag.equals("immediatelyConfirmOrder")){
            goOnPay(mPayType);
        }
    }

    /**
     * Hides the full-screen loading view and lets the bar recompute totals for the given pay and
     * gold state.
     */
    public void refreshTotal(boolean isPay,boolean isGold) {
        loadingView.hide();
        mOrderInfoView.calculateTotal(isPay,isGold);
    }


    /**
     * Works out what the gift cards may cover: remain minus the coupon amount. Example: remain
     * 120.00 with a 20.00 coupon leaves 100.00. Gift-card products, and all-return products, get
     * an empty card result. Gold checked republishes the full cached list as manual. A pending
     * isCancelGold republishes the full list once. Otherwise GiftCardUtils.getEntity computes the
     * cards for the amount.
     */
    public void gotoGiftCardHandler(String remain,boolean isManually){
        String giftCardTotal = BigDecimalUtils.sub(remain,mOrderInfoView.getDiscountMoney());
        if (BigDecimalUtils.compareTo(giftCardTotal,"0.0") == 1){
            if(mProduct.isGiftCard == 1){
                Logger.d(TAG,"当前商品为礼品卡，不可以 使用礼品卡作为支付手段");
                new GiftCardMsg(true, null, "0", "",isManually, 1).publish();
            }else if(mProduct != null && mProduct.merchandiseTypeAllReturn == 1){
                new GiftCardMsg(true, null, "0", "",isManually, 2).publish();
            }else{
                if(mOrderInfoView != null && mOrderInfoView.isGoldChecked){
                    new GiftCardMsg(true, GiftDiscountGoldEngine.getInstance().getGiftCardList(), "0", "",true, 2).publish();
                }else {
                    Logger.d(TAG,"传入减去优惠券后的金额 计算礼品卡可折扣"+giftCardTotal);
                    // The card list is taken lazily from the cache if no reply has set it yet.
                    if(this.mGift == null){
                        this.mGift =  GiftDiscountGoldEngine.getInstance().getGiftCardList();
                    }
                    if(isCancelGold){
                        new GiftCardMsg(true, mGift, "0", "",isManually, 2).publish();
                        isCancelGold = false;
                    }else {
                        GiftCardUtils.getEntity(giftCardTotal,mProduct.tagid, mGift, isManually);
                    }
                }
            }
        }else {
            if(mProduct.isGiftCard == 1){
                Logger.d(TAG,"当前商品为礼品卡，不可以 使用礼品卡作为支付手段");
                new GiftCardMsg(true, null, "0", "",isManually, 1).publish();
            }else if(mProduct != null && mProduct.merchandiseTypeAllReturn == 1){
                new GiftCardMsg(true, null, "0", "", isManually,1).publish();
            }else{
                if(mOrderInfoView != null && mOrderInfoView.isGoldChecked){
                    new GiftCardMsg(true, GiftDiscountGoldEngine.getInstance().getGiftCardList(), "0", "",true, 2).publish();
                }else {
                    Logger.d(TAG,"传入减去优惠券后的金额 计算礼品卡可折扣 0.00");
                    if(this.mGift == null){
                        this.mGift =  GiftDiscountGoldEngine.getInstance().getGiftCardList();
                    }
                    if(isCancelGold){
                        new GiftCardMsg(true, mGift, "0", "", true,2).publish();
                        isCancelGold = false;
                    }else {
                        GiftCardUtils.getEntity(giftCardTotal,mProduct.tagid, mGift,isManually);
                    }
                }
            }
        }
    }

    /**
     * Called after an added unit. It takes a fresh adapter total, and if nothing is selected it
     * resets the bar and releases mCalculate. Otherwise it updates the product price and satisfy
     * amount and starts a coupon pass with the same product and gold rules as check.
     */
    public void resetCalculate(){
        TotalEntity total = mSpecificationAdapter.getTotal();
        mTotalEntity = total;
        if (mTotalEntity.totalCount == 0) {
            mOrderInfoView.resetData();
            mCalculate = false;
            return;
        }
        mOrderInfoView.setProductPrice(total.totalPrice);
        mOrderInfoView.setSatifyAmount(total.promotionSatifyTotal);
        mDiscountHandler = true;
        if(mProduct != null && mProduct.isGiftCard == 1){
            new DiscountUtilsMsg("0","0", null, false, 2, DiscountCouponUtils.typeMsg2, "0").publish();
        }else if(mProduct != null && mProduct.merchandiseTypeAllReturn == 1){
            new DiscountUtilsMsg("0","0", null, false, 2, DiscountCouponUtils.typeMsg2, "0").publish();
        }else {
            if(mOrderInfoView != null && mOrderInfoView.isGoldChecked){
                DiscountCouponUtils.getEntityForGoldRule(BigDecimalUtils.sub(BigDecimalUtils.add(total.totalPrice,mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount,total.totalPrice,mOrderInfoView.calculateFregihtTotal(total))),mOrderInfoView.getSatisFyTotal()),mProduct.tagid,mDiscounts,false,mProduct.canUseCoupon);
            }else {
                DiscountCouponUtils.getEntity(BigDecimalUtils.sub(BigDecimalUtils.add(total.totalPrice,mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount,total.totalPrice,mOrderInfoView.calculateFregihtTotal(total))),mOrderInfoView.getSatisFyTotal()),mProduct.tagid,mDiscounts,false,mProduct.canUseCoupon);
            }
        }
        mOrderInfoView.setPromotionTotal(total.promotionTotal);
        if(mBuyConditionView != null){
            mBuyConditionView.setData(mProduct.saleItem,total.totalCount);
        }
    }

    /**
     * Ignored while a previous change is still being priced; the flag is set before the bar
     * records the change.
     */
    @Override
    public void addOption(Product.IntgMerchTypeList mListItem, int count){
        if (mCalculate) {
            return;
        }
        mCalculate = true;
        mOrderInfoView.addOption(mListItem,count);
        resetCalculate();

    }

    /**
     * Mirrors addOption, with two differences. On a zero count it also updates the minimum-count
     * banner. Otherwise the product price shown is the total plus the new-user, promotion and SVIP
     * promotion totals. Example: 80.00 + 5.00 + 10.00 + 5.00 = 100.00.
     */
    @Override
    public void reduceOption(Product.IntgMerchTypeList mListItem, int count){
        if (mCalculate) {
            return;
        }
        mCalculate = true;
        mOrderInfoView.reduceOption(mListItem,count);
        TotalEntity total = mSpecificationAdapter.getTotal();
        mTotalEntity = total;
        mOrderInfoView.setSatifyAmount(total.promotionSatifyTotal);
        if (mTotalEntity.totalCount == 0) {
            mOrderInfoView.resetData();
            mCalculate = false;
            if(mBuyConditionView != null){
                mBuyConditionView.setData(mProduct.saleItem,total.totalCount);
            }
            return;
        }
        mDiscountHandler = true;
        if(mProduct.isGiftCard == 1){
            new DiscountUtilsMsg("0","0", null, false, 2, DiscountCouponUtils.typeMsg2, "0").publish();
        }else if(mProduct != null && mProduct.merchandiseTypeAllReturn == 1){
            new DiscountUtilsMsg("0","0", null, false, 2, DiscountCouponUtils.typeMsg2, "0").publish();
        }else {
            if(mOrderInfoView != null && mOrderInfoView.isGoldChecked){
                DiscountCouponUtils.getEntityForGoldRule(BigDecimalUtils.sub(BigDecimalUtils.add(total.totalPrice,mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount,total.totalPrice,mOrderInfoView.calculateFregihtTotal(total))),mOrderInfoView.getSatisFyTotal()),mProduct.tagid,mDiscounts,false,mProduct.canUseCoupon);
            }else {
                DiscountCouponUtils.getEntity(BigDecimalUtils.sub(BigDecimalUtils.add(total.totalPrice,mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount,total.totalPrice,mOrderInfoView.calculateFregihtTotal(total))),mOrderInfoView.getSatisFyTotal()),mProduct.tagid,mDiscounts,false,mProduct.canUseCoupon);
            }
        }
        if(mBuyConditionView != null){
            mBuyConditionView.setData(mProduct.saleItem,total.totalCount);
        }
        String productSum = BigDecimalUtils.add(BigDecimalUtils.add(BigDecimalUtils.add(total.totalPrice,total.promotionNewTotal),total.promotionTotal),total.promotionSVIPTotal);
        mOrderInfoView.setProductPrice(productSum);
        mOrderInfoView.setPromotionTotal(total.promotionTotal);
    }

    DialogProductController payBackNotifyDialog;
    /**
     * Receives the entered password and passes the result of BusinessUtils.md5PayPassword, not the
     * raw input, to payJob with the saved pay type.
     */
    @Override
    public void passwordCallback(String password) {
        showLoadingView();
        payJob(this.mPayType,BusinessUtils.md5PayPassword(password));
    }

    private PayPasswordDialog mPayPasswordDialog;

    /**
     * Reloads the selected types' specifications for the address's region. On a successful reply
     * with data it merges stock into mProduct, rebuilds the screen and reruns coupons, and it
     * shows a "quantity changed" toast unless firstSelect is true. Every other outcome only hides
     * the loading dialog. Without a product or address it does nothing.
     */
    private void loadProduct(final boolean firstSelect) {
        if(mProduct != null && mSelectAddressEntity != null){
            showLoadingView();
            ReqProductDetail requestProductDetail = new ReqProductDetail(mProduct.merchandiseId);
            String provinceId = mSelectAddressEntity.province;
            // For these four province ids the province id itself is sent as cityId; all other
            // addresses send their city id.
            if(TextUtils.equals(provinceId,"1") || TextUtils.equals(provinceId,"2") || TextUtils.equals(provinceId,"9") || TextUtils.equals(provinceId,"22")){
                requestProductDetail.cityId = provinceId;
            }else {
                requestProductDetail.cityId = mSelectAddressEntity.city;
            }
            requestProductDetail.merchTypeIdList = getintgMerchTypeListId();
            RequestHandler.getProductDetailSpcifyType(requestProductDetail, new HttpTaskListener<RespProductSpecifyType>(RespProductSpecifyType.class) {
                @Override
                public void onResponse(RespProductSpecifyType entity, ResponseStatus status) {
                    if (ResponseStatus.isSucceed(status)) {
                        if (entity.code == Constants.COMPLETE) {
                            if (entity.data != null) {
                                if(!firstSelect){
                                    ToastUtils.showToast("商品数量已变化，请重新核对");
                                }
                                // The existing instance is only used to call buildForBuyRightNow,
                                // whose return value replaces it.
                                if(mNewProduct == null){
                                    mNewProduct = new Product();
                                }
                                mNewProduct = mNewProduct.buildForBuyRightNow(entity);
                                handelrProductItem();
                                startConfig(false,true,false);
                                loadDiscount(true);
                                hideLoadingView();
                            }else {
                                hideLoadingView();
                            }
                        }else {
                            hideLoadingView();
                        }
                    }else {
                        hideLoadingView();
                    }
                }
            }, this);
        }
    }

    /**
     * Joins the ids of types with a positive editCount, separated by commas, and trims the
     * trailing comma. Example: ids 11, 12 and 13 with counts 2, 0 and 1 give "11,13"; no selection
     * gives "".
     */
    public String getintgMerchTypeListId() {
        StringBuilder sb = new StringBuilder();
        for (Product.IntgMerchTypeList intgMerchTypeList : mProduct.intgMerchTypeList) {
            if(intgMerchTypeList.editCount > 0){
                sb.append(String.valueOf(intgMerchTypeList.merchTypeId));
                sb.append(",");
            }
        }
        return  !TextUtils.isEmpty(sb.toString()) ? sb.toString().substring(0,sb.length() - 1) : "";
    }


    /**
     * Merges the fresh types with the old selection. Each fresh type matched by merchTypeId takes
     * min(old count, fresh quantity), and it is dropped when both counts are zero or less.
     * Example: old 3 with quantity 2 gives 2, and old 0 with quantity 5 is removed. Fresh types
     * with no match keep the counts from the reply.
     */
    private void handelrProductItem(){
        List<Product.IntgMerchTypeList> mOldIntgMerchantList = new CopyOnWriteArrayList<>();
        List<Product.IntgMerchTypeList> mIntgMerchTypeList = new CopyOnWriteArrayList<>();

        mOldIntgMerchantList.addAll(mProduct.intgMerchTypeList);
        mIntgMerchTypeList.addAll(mNewProduct.intgMerchTypeList);

        for(Product.IntgMerchTypeList loadItem : mIntgMerchTypeList){
            for(Product.IntgMerchTypeList BuyItem : mOldIntgMerchantList){
                if(TextUtils.equals(loadItem.merchTypeId,BuyItem.merchTypeId)){
                    if(BuyItem.editCount > loadItem.quantity){
                        loadItem.editCount = loadItem.quantity;
                    }else {
                        loadItem.editCount = BuyItem.editCount;
                    }
                    if(loadItem.editCount <= 0 && BuyItem.editCount <= 0){
                        mIntgMerchTypeList.remove(loadItem);
                    }else {
                        loadItem.editCount = Math.min(BuyItem.editCount, loadItem.quantity);
                    }
                }
            }
        }

        // Shipping threshold, tag and coupon flag come from the fresh product, so later freight
        // and coupon calculations use current values.
        mProduct.freeShippingAmount = mNewProduct.freeShippingAmount;
        mProduct.tagid = mNewProduct.tagid;
        mProduct.canUseCoupon = mNewProduct.canUseCoupon;
        mProduct.intgMerchTypeList = mIntgMerchTypeList;
        if(mSpecificationAdapter != null){
            mSpecificationAdapter.update(mProduct.intgMerchTypeList);
        }
    }

}
