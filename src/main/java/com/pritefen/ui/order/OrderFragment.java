/*
 * Drives an order-confirmation screen for a merchandise entity handed in before the view exists:
 * it lists the entity's specifications, shows a delivery address, and keeps a price-plus-freight
 * total in step as either changes. The default address arrives through the presenter's
 * getShoppingAddress request and the completeAddressShopping callback. Later address choices,
 * edits and deletions arrive as event-hub messages that rewrite the shared mSelectAddressEntity
 * selection. Submitting checks the address, the address tag and the specification before handing
 * the order to PayEngine, and the result returns as a PayResultMsg whose server code picks a
 * toast, a dialog or the success screen. The three subscribers are created with the instance and
 * released in onDestroyView.
 */
package com.pritefen.ui.order;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.pritefen.AppContext;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.AddressMsg;
import com.pritefen.common.event.msg.AddressSelectMsg;
import com.pritefen.common.event.msg.PayResultMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.PayEngine;
import com.pritefen.enviroment.LocalActivityManager;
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
import com.pritefen.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.address.AddressManagerActivity;
import com.pritefen.ui.order.adapter.OrderSpecificationAdapter;
import com.pritefen.ui.verification.VerficationActivity;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.AddressEmptyView;
import com.pritefen.view.AddressManagerView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyListView;
import com.pritefen.view.OrderInfoView;
import com.pritefen.view.OrderSubimtView;

/**
 * Implements the order contract's view; of its complete callbacks only completeAddressShopping has
 * a body, so every other presenter result leaves the screen unchanged.
 */
public class OrderFragment extends BaseFragment implements OrderContract.View {

    private final static String TAG = OrderFragment.class.getName().toString();

    @BindView(R.id.addressEmpty)
    AddressEmptyView addressEmpty;
    @BindView(R.id.addressManager)
    AddressManagerView addressManager;
    @BindView(R.id.listviewType)
    MyListView listviewType;
    @BindView(R.id.orderInfoView)
    OrderInfoView orderInfoView;
    @BindView(R.id.orderSubimt)
    OrderSubimtView orderSubimt;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Read from the "from" argument in onCreate and passed on to the success screen after a paid
     * order.
     */
    private int mFrom;
    private int mFromDinding;
    /**
     * Handed to OrderSpecificationAdapter's constructor in initData; it is set only through
     * newInstance, not through the arguments bundle.
     */
    private String mSelectID;
    private Unbinder bind;
    /**
     * Must be non-null with non-null data before onCreateView runs, because initData reads
     * data.intgMerchTypeList and data.merchandiseId directly.
     */
    public ReseVIPMerchadniseEntity mVIPMerchadniseEntity;

    private OrderSpecificationAdapter mSpecificationAdapter;
    /**
     * Chosen address, or null when none; its expressfee feeds every total and its addressId is
     * sent with the order and passed to the address manager screen.
     */
    private RespAddressListEntity.AddressEntity mSelectAddressEntity;
    private OrderContract.Presenter mPresenter;

    // 收货地址更新状态
    private EventHub.Subscriber<AddressMsg> AddressManagerMsg = new EventHub.Subscriber<AddressMsg>() {
        @Override
        public void onPublish(AddressMsg msg) {
            // Only messages tagged FROM_MANAGER are handled here; messages from other sources are
            // ignored.
            if(msg.tag != AddressMsg.FROM_MANAGER) {
                return;
            }
            // Action 2 routes to deleteAddress and action 3 to editAddress; any other action does
            // nothing.
            switch (msg.action) {
                case 2:
                    deleteAddress(msg.entity);
                    break;
                case 3:
                    editAddress(msg.entity);
                    break;
            }
        }
    }.subsribe();

    /**
     * Applies an address chosen elsewhere: it shows the address card, makes the address the
     * selection, and updates the freight and, when a specification is selected, the total.
     */
    private EventHub.Subscriber<AddressSelectMsg> mAddressMsg = new EventHub.Subscriber<AddressSelectMsg>() {
        @Override
        public void onPublish(AddressSelectMsg msg) {
            if (addressEmpty != null) {
                addressEmpty.setVisibility(View.GONE);
            }
            // Bound views are null before onCreateView and after unbind, while the subscription
            // exists from construction, so the update is skipped in those windows.
            if (addressManager != null) {
                addressManager.setVisibility(View.VISIBLE);
                mSelectAddressEntity = msg.entity;
                addressManager.setData(msg.entity);
                orderInfoView.setFreight(msg.entity.expressfee);
                // With no specification selected the freight is still shown but the total keeps
                // its previous value.
                ReseVIPMerchadniseEntity.IntgMerchTypeList typeList = mSpecificationAdapter.getData();
                if (typeList != null) {
                    orderSubimt.setTotal(typeList.price, msg.entity.expressfee);
                }
            }
        }
    }.subsribe();

    /**
     * Always hides the loading dialog and re-enables the submit button first, so every outcome,
     * success or failure, ends the pending state started by the submit click.
     */
    private EventHub.Subscriber<PayResultMsg> mPayResultMsg = new EventHub.Subscriber<PayResultMsg>() {
        @Override
        public void onPublish(PayResultMsg msg) {
            Logger.d(TAG, "code:" + msg.serverCode + ",msg" + msg.msg);
            getLoadingDialog().hide();
            orderSubimt.setEnabled(true);
            // On success the success screen opens after a 200 ms delay and the hosting activity
            // finishes.
            if (msg.isSucceed()) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_enter));
                orderSubimt.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BuySucceedActivity.gotoActivity(getActivity(), mFrom);
                        getActivity().finish();
                    }
                }, 200);
            } else if (msg.serverCode == 310010) {
                // Code 310010 shows a dialog tagged order_exist; its negative button calls
                // startWechat in onDialogNegativeClick.
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_order_count));
                startMessageDialog("", msg.msg, YHDXUtils.getResString(R.string.dialog_notice_cancel), YHDXUtils.getResString(R.string.order_openwechat), "order_exist");
            } else if (msg.serverCode == 310011) {
                // Code 310011 shows a dialog tagged order_date, whose two buttons are handled in
                // onDialogPositiveClick and onDialogNegativeClick.
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_count));
                startMessageDialog("", msg.msg, YHDXUtils.getResString(R.string.dialog_notice_cancel), YHDXUtils.getResString(R.string.order_backhome), "order_date");
            } else if (msg.serverCode == 3) {
                ToastUtils.showToast(R.string.order_reset);
            } else if (msg.serverCode == -2) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_back));
                ToastUtils.showToast(msg.msg);
            } else if (msg.serverCode == 3001) {
              ToastUtils.showToast(YHDXUtils.getResString(R.string.order_isnstall));
            } else {
                // Any unmatched code counts as a failure: it is tracked and the server message is
                // toasted, with a fixed text used when the message is null or empty.
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_back));
                if (TextUtils.isEmpty(msg.msg)) {
                    ToastUtils.showToast("支付失败");
                } else {
                    ToastUtils.showToast(msg.msg);
                }
            }
        }
    }.subsribe();

    /**
     * Only from goes into the arguments bundle; the merchandise entity and selected id are set
     * directly on the new instance's fields.
     */
    public static OrderFragment newInstance(int from, ReseVIPMerchadniseEntity VIPMerchadniseEntity, String selectID) {
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.mVIPMerchadniseEntity = VIPMerchadniseEntity;
        orderFragment.mSelectID = selectID;
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vb_content = inflater.inflate(R.layout.fragment_order_layout, container, false);
        // Binding has to happen before initData, which uses the bound views; the returned Unbinder
        // is kept for onDestroyView.
        bind = ButterKnife.bind(this, vb_content);
        initData();
        return vb_content;
    }

    /**
     * Clears the selection and swaps to the empty-address card when addressManager.isRefresh
     * returns true for the deleted entry; a null entry is ignored and any exception is logged,
     * leaving the screen unchanged.
     */
    public void deleteAddress(RespAddressListEntity.AddressEntity addressEntity){
        if (addressEntity == null){
            return;
        }
        try {
            if (addressManager.isRefresh(addressEntity)){
                addressEmpty.setVisibility(View.VISIBLE);
                addressManager.setVisibility(View.GONE);
                mSelectAddressEntity = null;
            }
        }catch (Exception ex){
            Logger.exception(ex);
        }
    }

    /**
     * When the edited address is the selected one, recomputes the total with its freight and keeps
     * the edited copy as the selection. Any exception, including one from having no selected specification, is logged and
     * leaves the previous total.
     */
    public void editAddress(RespAddressListEntity.AddressEntity addressEntity){
        if (addressEntity == null){
            return;
        }
        try {
            ReseVIPMerchadniseEntity.IntgMerchTypeList typeList = mSpecificationAdapter.getData();
            // Matches by addressId through TextUtils.equals, which also treats two null ids as
            // equal.
            if (mSelectAddressEntity != null && TextUtils.equals(mSelectAddressEntity.addressId, addressEntity.addressId)) {
                orderSubimt.setTotal(typeList.price, addressEntity.expressfee);
                mSelectAddressEntity = addressEntity;
            }
            // Passed to the address card whether or not it matched the current selection.
            addressManager.isRefresh(addressEntity);
        }catch (Exception ex){
            Logger.exception(ex);
        }
    }

    public boolean checkLoginWithin() {
        return mFromDinding != 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The "from" key reads as 0 when absent; getArguments is set by newInstance.
        mFrom = bundle.getInt("from");
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter starts with no data and receives the specification list near the end of
        // initData.
        mSpecificationAdapter = new OrderSpecificationAdapter(getActivity(), null, mSelectID);
        // The loading view stays up until completeAddressShopping hides it.
        loadingView.prepareLoading().show();
        listviewType.setAdapter(mSpecificationAdapter);

        addressEmpty.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVIPMerchadniseEntity == null) return;

                // An empty id is passed when nothing is selected yet.
                String addressId = mSelectAddressEntity != null ? mSelectAddressEntity.addressId : "";
                AddressManagerActivity.gotoActivity(getActivity(), "from_order",  mVIPMerchadniseEntity.data.merchandiseId, addressId, "");
            }
        });

        addressManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVIPMerchadniseEntity == null) return;
                String addressId = mSelectAddressEntity != null ? mSelectAddressEntity.addressId : "";
                AddressManagerActivity.gotoActivity(getActivity(), "from_order",  mVIPMerchadniseEntity.data.merchandiseId, addressId, "");
            }
        });

        orderSubimt.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计数据
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_order_pay));

                // 1、判断是否选择地址
                if (addressEmpty.getVisibility() == View.VISIBLE && addressManager.getVisibility() == View.GONE) {
                    ToastUtils.showToast(R.string.order_address_empty);
                    return;
                }

                // 2、判断地址标签
                if (!addressManager.isTag()) {
                    ToastUtils.showToast(R.string.order_address_tag_empty);
                    return;
                }

                // 3、判断是否选择了规格
                ReseVIPMerchadniseEntity.IntgMerchTypeList typeList = mSpecificationAdapter.getData();
                if (typeList == null) {
                    ToastUtils.showToast(R.string.order_VIP_empty);
                    return;
                }

                if (mVIPMerchadniseEntity != null && mVIPMerchadniseEntity.data != null){
                    showLoadingView();
                    // Disabled here and re-enabled only by the PayResultMsg subscriber, so a
                    // second tap cannot submit again while the payment is pending.
                    orderSubimt.setEnabled(false);
                    // 4、下单
                    PayEngine.getInstante().payOrder(mVIPMerchadniseEntity.data.merchandiseId, mSelectAddressEntity.addressId, "0",
                            PayEngine.getInstante().builderSuborderList(typeList.merchTypeId, "1"));
                }
            }
        });

        listviewType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row click recomputes the total with zero freight when no address is chosen,
                // e.g. price "99.00" with no address calls setTotal("99.00", "0.00").
                ReseVIPMerchadniseEntity.IntgMerchTypeList typeList = mSpecificationAdapter.getItem(position);
                mSpecificationAdapter.setSelect(position);
                if (mSelectAddressEntity != null) {
                    orderSubimt.setTotal(typeList.price, mSelectAddressEntity.expressfee);
                }else {
                    orderSubimt.setTotal(typeList.price, "0.00");
                }
                orderInfoView.setPrice(typeList.price);
            }
        });

        // The list is loaded and a default row selected before reading the selection, so the first
        // price shows before any address is known.
        mSpecificationAdapter.update(mVIPMerchadniseEntity.data.intgMerchTypeList);
        mSpecificationAdapter.setSelect();
        ReseVIPMerchadniseEntity.IntgMerchTypeList merchadniseEntity = mSpecificationAdapter.getData();
        // When no row is selected the price views keep their layout defaults; the default address
        // request follows either way.
        if (merchadniseEntity != null) {
            orderInfoView.setData(merchadniseEntity.price, "0.00");
            orderSubimt.setData(merchadniseEntity.price);
        }

        // 获取默认地址
        mPresenter.getShoppingAddress(mVIPMerchadniseEntity.data.merchandiseId);
    }

    @Override
    public void detach() {
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        switch (v.getId()){

        }
    }

    /**
     * Must be called before onCreateView, since initData asks the presenter for the default
     * address.
     */
    @Override
    public void setPresenter(OrderContract.Presenter prsenter) {
        mPresenter = prsenter;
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
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String positive, String negative) {
        // Results come back through the dialog callbacks with this class name as the tag, which
        // neither branch there matches, so both buttons only close the dialog.
        startMessageDialog(title, message, positive, negative, OrderFragment.class.getName());
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    /**
     * Every event-hub subscriber is released before bind.unbind clears the views, and cancale runs
     * on the address card while it is still bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (addressManager != null) {
            addressManager.cancale();
        }
        mPayResultMsg.unsubscribe();
        mAddressMsg.unsubscribe();
        AddressManagerMsg.unsubscribe();
        bind.unbind();
        detach();
    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity entity) {

    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity entity) {

    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity revokeOrderRes) {

    }

    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {

    }

    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity entity) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity entity) {

    }

    @Override
    public void completePayStatus(boolean isSucceed, boolean isTimeout, RespPayStatusEntity respPayTradeOrderEntity) {

    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity entity) {

    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity entity) {

    }

    @Override
    public void completeBalancepay(ReseBalancepayEntity entity) {

    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity entity) {

    }

    /**
     * Shows the default address or the empty card; a null entity, null data, or null or empty
     * addressId all count as no address.
     */
    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity entity) {
        if (!isAdded()) { //解决数据回来界面被销毁问题
            return;
        }
        loadingView.hide();
        if (entity == null || entity.data == null || TextUtils.isEmpty(entity.data.addressId)) {
            addressEmpty.setVisibility(View.VISIBLE);
            addressManager.setVisibility(View.GONE);
        } else {
            addressEmpty.setVisibility(View.GONE);
            addressManager.setVisibility(View.VISIBLE);
            mSelectAddressEntity = entity.data;
            addressManager.setData(entity.data);

            // Without a selected specification both price and freight show "0.00", even though the
            // chosen address has its own fee.
            ReseVIPMerchadniseEntity.IntgMerchTypeList typeList = mSpecificationAdapter.getData();
            if (typeList != null) {
                orderInfoView.setData(typeList.price, entity.data.expressfee);
                orderSubimt.setTotal(typeList.price, mSelectAddressEntity.expressfee);
            } else {
                orderInfoView.setData("0.00", "0.00");
                orderSubimt.setTotal("0.00", "0.00");
            }
        }
    }

    @Override
    public void completeValidGiftCardInfo(boolean isSuccess, int index, int failureNum, RespGiftCardEntity.GiftCard entity) {

    }

    @Override
    public void completeValidDiscountInfo(boolean isSuccess, int index, int failureNum, RespDiscountInfoEntity.DiscountInfo info) {

    }

    @Override
    public void completeGoldTotalAmount(boolean isSuccess, int goldTotalAmount) {

    }

    /**
     * For order_date, when LoginEngine.checkIdentity returns false, header data is cleared, every
     * activity except MainActivity is finished and the verification screen opens; order_exist does
     * nothing.
     */
    @Override
    public void onDialogPositiveClick(String tag) {
        if (TextUtils.equals(tag, "order_exist")) {

        } else if (TextUtils.equals(tag, "order_date")) {
            if (!LoginEngine.checkIdentity()) {
                HeaderUtils.clearData();
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                VerficationActivity.gotoActivity(getActivity());
            }
        }
    }

    @Override
    public void onDialogNegativeClick(String tag) {
        // For order_exist this calls startWechat; for order_date it marks the login valid, sets
        // the stored user's group id, resumes JPush and returns to MainActivity after finishing
        // the other activities.
        if (TextUtils.equals(tag,"order_exist")) {
            startWechat();
        } else if (TextUtils.equals(tag,"order_date")) {

            LoginEngine.setValid("1");

            // The changed user object is passed back to setUser after its group id is rewritten.
            LoginEngine.getUser().usergroupid = String.valueOf(12);
            LoginEngine.setUser(LoginEngine.getUser());

            JPushInterface.resumePush(AppContext.getApp());
            LocalActivityManager.finishNotTragetActivity(MainActivity.class);
            MainActivity.gotoActivity(getActivity());
        }
    }

    /**
     * Launches a fixed component in a new task; a failure such as ActivityNotFoundException when
     * that app is absent is logged instead of thrown.
     */
    private void startWechat() {
        try {
            ComponentName cmp=new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            Intent intent =new Intent();
            intent.setComponent(cmp);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Logger.exception(e);
        }

    }

    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity) {
        
    }
}
