/*
 * Lists VIP membership packages and guides the user through the agreement to an order. initData
 * reads "key_tourist", picks the title and tracking event, creates an OrderPresenter and requests
 * the package list. computeVIPMerchadnise fills the list with carousel images followed by package
 * rows. It then either shows buy text, or shows renew text and starts a countdown. Buying needs
 * the agreement box ticked: unticked, onViewClicked opens the agreement dialog, and an accepted
 * dialog result ticks the box and calls buy. buy opens OrderActivity with the chosen package. Many
 * OrderContract.View callbacks are left empty here.
 */
package com.pritefen.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.AddressCategoryEngine;
import com.pritefen.engine.CheckExpirationEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.ItemVIPEntity;
import com.pritefen.protocol.entity.reqeust.ReqVipMerchandiseEntity;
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
import com.pritefen.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.ui.invite.DialogAgreementActivity;
import com.pritefen.ui.order.adapter.VIPMerchandiseAdapter;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.CountDownView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.ViewPagerManager;

import java.util.ArrayList;

public class BuyVIPActivity extends BaseActivity implements OrderContract.View, ViewPagerManager.OnClickListener {

  CommonHeadView commonHeadView;
  ListView lvList;
  ImageView cbSelect;
  TextView tvAgreement;
  TextView tvVipBuy;
  LinearLayout llBuy;
  LoadingView mLoadingView;
  TextView tvVipDate;
  CountDownView tvCountDown;
  LinearLayout llAgreement;


    /**
     * 是否是游客身份
     */
    private boolean mTouristIdentity;

    /**
     * Holds the combined carousel and package rows; buy takes the package id from its getData()
     * item.
     */
    private VIPMerchandiseAdapter mVIPMerchandiseAdapter;

    // 协议是否点击了同意
    private boolean mIsChecked;

    //协议界面
    private int mRequestCode = 10010;


    /**
     * Null until the first successful load; gotoAgreement and buy return early while it is null,
     * and the agreement text comes from its data.
     */
    private ReseVIPMerchadniseEntity mVIPMerchadniseEntity;

    /**
     * Created in initData, replaceable through setPresenter, detached in onDestroy.
     */
    private OrderContract.Presenter mPresenter;


    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity) {
        // A null result means the load failed and switches the loading view to its error prompt
        // with a retry action. Otherwise entity.data and both lists are read without checks.
        // Carousel URLs come first, then packages: two URLs and three packages give five rows, the
        // first two being images.
        if (entity != null) {
            mLoadingView.hide();
            mVIPMerchadniseEntity = entity;
            ArrayList<ItemVIPEntity> addAll = new ArrayList<ItemVIPEntity>();
            for (String s : entity.data.carouselList) {
                ItemVIPEntity iEntity = new ItemVIPEntity(s);
                iEntity.url = s;
                addAll.add(iEntity);
            }
            for (ReseVIPMerchadniseEntity.IntgMerchTypeList ml : entity.data.intgMerchTypeList) {
                addAll.add(new ItemVIPEntity(ml));
            }

            mVIPMerchandiseAdapter.update(addAll);


            // Tourists see the buy label and no countdown. Others see the renew label and a
            // countdown from the leftTime cached by CheckExpirationEngine.
            if (mTouristIdentity) {
                tvVipBuy.setText(YHDXUtils.getResString(R.string.order_buy_vip));
                tvCountDown.setVisibility(View.GONE);
            } else {
                tvCountDown.startCountDonw(CheckExpirationEngine.getInstante().getCheckExpiration().leftTime);
                tvVipBuy.setText(YHDXUtils.getResString(R.string.order_renew_vip));
                tvCountDown.setVisibility(View.VISIBLE);
            }

        } else {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate so the fields are set when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_buyvip_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        AddressCategoryEngine.getInstante().pullAddress();

        // Defaults to false when absent. Tourist with group id other than "12" gets order_titles
        // and the buy-enter event. A tourist already in group "12", or any non-tourist, gets
        // order_title and the renew-enter event.
        mTouristIdentity = this.getIntent().getBooleanExtra("key_tourist", false);
        if (mTouristIdentity) {
            if (!TextUtils.equals(LoginEngine.getUser().usergroupid, "12")) {
                mHeadView.setTitle(R.string.order_titles);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_buy_enter));
            } else {
                mHeadView.setTitle(R.string.order_title);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_renew_enter));
            }
        } else {
            mHeadView.setTitle(R.string.order_title);
            InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_renew_enter));
        }

        mPresenter = new OrderPresenter(this);

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reloads only when it shows the refresh label.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        // Toggles both the flag and the icon, so the agreement image always matches mIsChecked.
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsChecked) {
                    mIsChecked = false;
                    cbSelect.setImageResource(R.drawable.vip_agree_n);
                } else {
                    mIsChecked = true;
                    cbSelect.setImageResource(R.drawable.vip_agree_s);
                }
            }
        });

        // Starts with no data; rows appear when computeVIPMerchadnise calls update.
        mVIPMerchandiseAdapter = new VIPMerchandiseAdapter(this, null);
        lvList.setAdapter(mVIPMerchandiseAdapter);

        mLoadingView.prepareLoading().show();
        String agreement = YHDXUtils.getResString(R.string.order_agreement);
        SpannableString styled = new SpannableString(agreement);
        // Characters from index 5 to the end take the highlight colour; the first five keep the
        // default.
        styled.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_991F5C)), 5, agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(styled);
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAgreement();
            }
        });

        load(true);

    }

    public void gotoAgreement() {
        // 数据未加载完成时无协议内容
        if (mVIPMerchadniseEntity == null || mVIPMerchadniseEntity.data == null) {
            return;
        }
        // The dialog gets the order note from the loaded data and request code 10010; its answer
        // comes back through onActivityResult.
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_order_dialog));
        String url = YHDXUtils.getResString(R.string.order_agreement_consent);
        DialogAgreementActivity.gotoActivity(this, mVIPMerchadniseEntity.data.vipUserOrderNote, mRequestCode, url);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent or extras throws here and the empty catch ignores it, so
        // backing out leaves the box as it was. requestCode is not compared; any result whose
        // "result" extra is "1" ticks the box and calls buy.
        try {
            if (TextUtils.equals(data.getExtras().getString("result"), "1")) {
                // 点击同意按钮
                mIsChecked = true;
                cbSelect.setImageResource(R.drawable.vip_agree_s);
                buy();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sends an empty ReqVipMerchandiseEntity; does nothing if the presenter is not created yet.
     * isPull is not read.
     */
    private void load(boolean isPull) {
        if (mPresenter != null) {
            ReqVipMerchandiseEntity request = new ReqVipMerchandiseEntity();
            mPresenter.loadVIPMerchadnise(request);
        }
    }


    public static void gotoActivity(Activity activity, boolean identity) {
        Intent intent = new Intent(activity, BuyVIPActivity.class);
        intent.putExtra("key_tourist", identity);
        activity.startActivity(intent);
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, BuyVIPActivity.class);
        intent.putExtra("key_tourist", false);
        activity.startActivity(intent);
    }

    /**
     * Starts from the application context, which has no task of its own, so FLAG_ACTIVITY_NEW_TASK
     * is needed.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), BuyVIPActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_tourist", false);
        AppContext.getApp().startActivity(intent);
    }

    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {

    }

    @Override
    public void showMessage(String str) {

    }


    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }


    @Override
    public void showErrorView() {
        // The error prompt shows only while the list is empty; once rows are displayed a failed
        // request leaves them in place.
        if (mVIPMerchandiseAdapter == null || mVIPMerchandiseAdapter.getCount() == 0) {
            if (mLoadingView != null)
                mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {

    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity entity) {

    }

    @Override
    public void completeGoldTotalAmount(boolean success, int totalAmount) {

    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity result) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity result) {

    }

    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity result) {

    }

    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity result) {

    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity result) {

    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity result) {

    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity result) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity result) {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity result) {

    }

    @Override
    public void completeBalancepay(ReseBalancepayEntity result) {

    }

    @Override
    public void completeValidDiscountInfo(boolean isSuceed, int tag, int index, RespDiscountInfoEntity.DiscountInfo discountinfo) {

    }

    @Override
    public void completeValidGiftCardInfo(boolean isSuceed, int tag, int index, RespGiftCardEntity.GiftCard giftCard) {

    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity respPayTradeOrderEntity) {

    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity respPayDetailEntity) {

    }

    @Override
    public void completePayStatus(boolean status, boolean isRecharge, RespPayStatusEntity respPayStatusEntity) {

    }

    @Override
    public void onClick(int where) {

    }

    @Override
    public void alertMessage(String title, String message, String actionText1, String actionText2) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started in computeVIPMerchadnise and detaches the presenter so late
        // responses are not delivered to this view.
        if (tvCountDown != null) {
            tvCountDown.cancelCounttimer();
        }
        if (mPresenter != null)
            mPresenter.detach();
    }

    /**
     * Returns silently before data is loaded and shows a hint toast if the agreement is not
     * ticked. from is 0 for tourists and 1 otherwise.
     */
    private void buy() {
        if (mVIPMerchadniseEntity == null) {
            return;
        }
        if (!mIsChecked) {
            ToastUtils.showToast(R.string.order_agreement_hint);
            return;
        }

        int from = 0;
        if (!mTouristIdentity) {
            from = 1;
        }

        ItemVIPEntity item = mVIPMerchandiseAdapter.getData();

        // Stays empty when getData returns null or its item has no intgMerchTypeList.
        String merchTypeId = "";
        if (item != null && item.intgMerchTypeList != null)
            merchTypeId = item.intgMerchTypeList.merchTypeId;
        // Passes the current header title on, so the order page can show the buy or renew heading
        // chosen in initData.
        OrderActivity.gotoActivity(BuyVIPActivity.this, from, mVIPMerchadniseEntity, mHeadView.getTitle(), merchTypeId);
    }


    public void onViewClicked() {

        // Unticked: if data has loaded, records a buy or renew click and opens the agreement,
        // otherwise does nothing. Ticked: goes straight to buy.
        if (!mIsChecked) {
            if (mVIPMerchadniseEntity != null && mVIPMerchadniseEntity.data != null) {
                if (mTouristIdentity) {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_buy));
                } else {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_renew));
                }
                gotoAgreement();
            }
        } else {
            buy();
        }

    }
}
