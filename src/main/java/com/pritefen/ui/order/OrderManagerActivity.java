/*
 * Shows a screen of a user's orders split into six tabs: all, awaiting payment, awaiting shipment,
 * awaiting receipt, awaiting review, and refund/after-sale. Each tab holds an OrderStatusFragment
 * built for one status constant, and the tabs are paged by a ViewPager linked to a TabLayout.
 * initData builds the titles, creates the fragments, and constructs an OrderPresenter for each
 * one. It then installs the adapter and opens the tab named by the "status" intent extra. The
 * activity's own OrderContract callbacks do almost nothing, and onDestroy resets two stored
 * payment keys.
 */
package com.pritefen.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.save.SharedPreferencesUtils;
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
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * The status constants below serve three purposes at once: the status passed to each fragment, the
 * index into mTitles and mFragments, and the ViewPager position chosen by the "status" extra.
 */
public class OrderManagerActivity extends BaseActivity implements OrderContract.View {
    /**
     * 全部
     */
    public static final int ORDER_ALL = 0;
    /**
     * 待付款
     */
    public static final int ORDER_PAYMENT = 1;
    /**
     * 待发货
     */
    public static final int ORDER_SEND = 2;
    /**
     * 待收货
     */
    public static final int ORDER_RECEIVE = 3;
    /**
     * 待评价
     */
    public static final int ORDER_EVALUATE = 4;
    /**
     * 退款/售后
     */
    public static final int ORDER_AFTERSALE = 5;

    /**
     * Both lists must stay in the same order as the ORDER_* constants, because the adapter pairs a
     * title and a fragment purely by position.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    TabLayout mStlStick;
    ViewPager mViewPager;
    LoadingView mLoadingView;
    CommonHeadView commonHeadView;
    private OrderStatusFragment mOrderAllFragment;
    private OrderStatusFragment mOrderPaymentFragment;
    private OrderStatusFragment mOrderSendFragment;
    private OrderStatusFragment mOrderReceiveFragment;
    private OrderStatusFragment mOrderEvaluateFragment;
    private OrderStatusFragment mOrderAftersaleFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so mStlStick,
        // mViewPager and mLoadingView are already filled when later setup dereferences them.
        setContentView(R.layout.activity_order_manager_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
       mHeadView.setTitle(R.string.mypage_order_title);
        // setTitles inserts with add(index, value) into this list as it grows. This works only
        // because the inserts run in order 0 to 5; inserting out of order would throw
        // IndexOutOfBoundsException.
        mTitles = new ArrayList<>();
        setTitles();
        // A missing extra defaults to 0, which opens the "all" tab.
        int escaltype = getIntent().getIntExtra("status", 0);

        mOrderAllFragment = OrderStatusFragment.newInstance(ORDER_ALL);
        mOrderPaymentFragment = OrderStatusFragment.newInstance(ORDER_PAYMENT);
        mOrderSendFragment = OrderStatusFragment.newInstance(ORDER_SEND);
        mOrderReceiveFragment = OrderStatusFragment.newInstance(ORDER_RECEIVE);
        mOrderEvaluateFragment = OrderStatusFragment.newInstance(ORDER_EVALUATE);
        mOrderAftersaleFragment = OrderStatusFragment.newInstance(ORDER_AFTERSALE);

        // The presenters are not stored here. Each one is constructed with its fragment, so any
        // link between the two is made inside that constructor.
        new OrderPresenter(mOrderAllFragment);
        new OrderPresenter(mOrderPaymentFragment);
        new OrderPresenter(mOrderSendFragment);
        new OrderPresenter(mOrderReceiveFragment);
        new OrderPresenter(mOrderEvaluateFragment);
        new OrderPresenter(mOrderAftersaleFragment);

        mFragments.add(mOrderAllFragment);
        mFragments.add(mOrderPaymentFragment);
        mFragments.add(mOrderSendFragment);
        mFragments.add(mOrderReceiveFragment);
        mFragments.add(mOrderEvaluateFragment);
        mFragments.add(mOrderAftersaleFragment);

        // The TabLayout takes its tab labels from the adapter's getPageTitle.
        mStlStick.setupWithViewPager(mViewPager);
        // Keeps one page on each side of the current one alive. Together with the empty
        // destroyItem below, fragments that have been created stay attached.
        mViewPager.setOffscreenPageLimit(1);
        CommonFragementPagerAdapter adapter = new CommonFragementPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(adapter);

        // For example, a status of 3 opens the awaiting-receipt tab. ViewPager clamps values
        // outside 0 to 5 into that range.
        mViewPager.setCurrentItem(escaltype);
    }

    public void setTitles(){
        mTitles.clear();
        mTitles.add(ORDER_ALL,  YHDXUtils.getResString(R.string.order_wait_for_all));
        mTitles.add(ORDER_PAYMENT,  YHDXUtils.getResString(R.string.order_wait_for_payment));
        mTitles.add(ORDER_SEND,  YHDXUtils.getResString(R.string.order_wait_for_send));
        mTitles.add(ORDER_RECEIVE,  YHDXUtils.getResString(R.string.order_wait_for_receive));
        mTitles.add(ORDER_EVALUATE,  YHDXUtils.getResString(R.string.order_wait_for_evaluate));
        mTitles.add(ORDER_AFTERSALE,  YHDXUtils.getResString(R.string.order_refund_aftersale));
        // Hides the loading overlay once the tab titles are ready.
        mLoadingView.hide();

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt fragments and titles by position. Because it is a FragmentPagerAdapter,
     * getItem is asked only for a position whose fragment is not already in the FragmentManager,
     * and the same instance from the list is returned.
     */
    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<BaseFragment> fragments;

        public CommonFragementPagerAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // A position at or beyond the fragment count yields null instead of throwing.
            return getCount() > position ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        /**
         * The empty body stops FragmentPagerAdapter from detaching pages that move outside the
         * offscreen limit.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            try {
                // The test is the same as position < size. A negative position throws inside the
                // try, and an empty or null titles list falls through, so both cases return "".
                if (titles != null && position <= titles.size() - 1) {
                    return titles.get(position);
                }
            } catch (Exception e) {

            }
            return "";
        }
    }
    
    @Override
    public void showErrorView() {
        // The null check guards against calls that arrive before binding or after the views are
        // cleared.
        if (mLoadingView != null )
            mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoadingView() {
        // Any exception from getLoadingDialog or show is swallowed, so a failed dialog never
        // interrupts the caller. hideLoadingView does the same.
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
    public void setPresenter(OrderContract.Presenter presenter) {

    }

    /**
     * Pass one of the ORDER_* constants as status. For example, ORDER_PAYMENT opens the screen on
     * tab 1.
     */
    public static void gotoActivity(Activity activity, int status) {
        Intent intent = new Intent(activity, OrderManagerActivity.class);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the screen is destroyed it resets the stored "weChatPayCancel" flag to 0 and
        // "payEntity" to an empty string, then deregisters this activity from EventHub.
        SharedPreferencesUtils.setParam("weChatPayCancel", 0);
        SharedPreferencesUtils.setParam("payEntity", "");
        EventHub.deactivate(this);
        detach();
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {

    }

    @Override
    public void alertMessage(String title, String message, String okText, String cancelText) {

    }

    @Override
    public void completeValidGiftCardInfo(boolean success, int requestFlag, int errorcode, RespGiftCardEntity.GiftCard giftCard) {

    }

    @Override
    public void completeValidDiscountInfo(boolean success, int requestFlag, int errorcode, RespDiscountInfoEntity.DiscountInfo discountInfo) {

    }

    @Override
    public void completeGoldTotalAmount(boolean success, int goldTotal) {

    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity model) {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity model) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity model) {

    }

    @Override
    public void completeBalancepay(ReseBalancepayEntity model) {

    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity model) {

    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity model) {

    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity model) {

    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity model) {

    }

    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {

    }

    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {

    }

    @Override
    public void completePayStatus(boolean success, boolean retry, RespPayStatusEntity model) {

    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity model) {

    }

    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity model) {

    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity model) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity model) {

    }

    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity model) {

    }
}
