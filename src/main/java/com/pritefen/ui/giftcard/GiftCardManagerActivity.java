/*
 * Shows the gift card screen: a tab strip over a pager of two GiftCardInfoFragment pages, with
 * valid cards first and invalid second, plus a field for binding a card by code. Tab title counts
 * come from the presenter through getGiftCardNum, and the result arrives in completeGiftCardNum.
 * An exchange goes out through exChangeGiftCard and returns in completeExChangeGiftCard, which on
 * success reloads the valid page and the counts. When the screen is opened from order checkout,
 * the order flag and amount come from the intent and go to the valid page only.
 */
package com.pritefen.ui.giftcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.BaseSrollabFragment;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.GiftDiscountGoldEngine;
import com.pritefen.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.protocol.entity.resp.RespNewGiftCardIdEntity;
import com.pritefen.ui.giftcard.tab.GiftCardInfoFragment;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.ClearEditText;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.stickyheaderviewpager.tab.SlidingTabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GiftCardManagerActivity extends BaseActivity implements GiftCardContract.View {

    CommonHeadView commonHeadView;

    ClearEditText edCode;
    Button btnBiding;
    LinearLayout llBiding;

    SlidingTabLayout mStlStick;
    ViewPager mViewPager;

    LoadingView mLoadingView;

    /**
     * Pager pages in tab order: index 0 is the valid-card fragment and index 1 the invalid one,
     * matching the order of mTitles.
     */
    private final List<BaseSrollabFragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles; setTitles builds both entries and refreshTitles replaces them in place.
     */
    private List<String> mTitles = new ArrayList<>();

    protected GiftCardInfoFragment mValidGiftCartFragment;
    protected GiftCardInfoFragment mInValidGiftCardFragment;
    private GiftCardContract.Presenter mPresenter;

    //結算到提交订单需要的字段
    private boolean isFromOrder;
    private String totalAmount;
    private String category;
    private String couponId;
    private String expire;
    private String GiftCardIDs;
    private List<String> mCardIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set, the views are bound and the extras are read before super.onCreate, so
        // these fields are already filled if the base class runs initData there.
        setContentView(R.layout.activity_giftcard_layout);
        ButterKnife.bind(this);
        // These keys match the ones written by the four-argument gotoActivity. When the screen is
        // opened by the one-argument form, the flag is false and both strings are null.
        isFromOrder = getIntent().getBooleanExtra("key_select_gift", false);
        totalAmount = getIntent().getStringExtra("key_select_gift_amount");
        GiftCardIDs = getIntent().getStringExtra("key_select_gift_ids");
        super.onCreate(savedInstanceState);
    }

    private void getCardIdList(String gitfCardIDs) {
        // Appends to mCardIdList without clearing it. split drops trailing empty pieces, so "a,b,"
        // adds "a" and "b", while "a,,b" adds "a", "" and "b".
        String[] gitfCards = gitfCardIDs.split(",");
        for (int i = 0; i < gitfCards.length; i++) {
            mCardIdList.add(gitfCards[i]);
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle(R.string.giftcard_title);
        mTitles = new ArrayList<>();
        // Builds both title entries at zero so refreshTitles can later set indices 0 and 1.
        setTitles("0","0");
        // The valid tab gets status 1 and the order arguments. The invalid tab gets status 0, no
        // order flag and amount "0". Both share the same card ids.
        mValidGiftCartFragment = GiftCardInfoFragment.newInstance(1,isFromOrder,totalAmount,GiftCardIDs);
        mInValidGiftCardFragment = GiftCardInfoFragment.newInstance(0,false,"0",GiftCardIDs);
        mPresenter = new GiftCardPresenter(this);

        fragmentList.add(mValidGiftCartFragment);
        fragmentList.add(mInValidGiftCardFragment);

        // setTitles has just hidden the loading view, so it is shown again here until
        // completeGiftCardNum hides it.
        mLoadingView.prepareLoading().show();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the action button shows the refresh text; then the counts and
                // both pages reload.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                    if (mValidGiftCartFragment != null) mValidGiftCartFragment.load(true);
                    if (mInValidGiftCardFragment != null) mInValidGiftCardFragment.load(true);
                }
            }
        });


        mStlStick.setSelectedIndicatorColors(Color.RED);
        mStlStick.setViewPager(mViewPager);
        // With only two pages, a limit of 1 keeps both fragments alive whichever tab is shown.
        mViewPager.setOffscreenPageLimit(1);
        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(commonFragmentPagerAdapter);
        // The titles stay at zero until the count result comes back.
        load();
        setListener();
    }

    public void setTitles(String validNum,String invalidNum){
        // Starts from an empty list, so it can run before any titles exist; refreshTitles cannot.
        mTitles.clear();
        mTitles.add(0, YHDXUtils.getFormatResString(R.string.giftcard_valid,validNum+""));
        mTitles.add(1, YHDXUtils.getFormatResString(R.string.giftcard_invalid,invalidNum+""));
        mStlStick.setTitle(mTitles);
        setIndicator(mStlStick,40,40);
        mLoadingView.hide();
    }

    public void refreshTitles(String validNum,String invalidNum){
        // set needs both entries to exist, so setTitles must have run first; otherwise this throws
        // IndexOutOfBoundsException.
        mTitles.set(0, YHDXUtils.getFormatResString(R.string.giftcard_valid,validNum+""));
        mTitles.set(1, YHDXUtils.getFormatResString(R.string.giftcard_invalid,invalidNum+""));
        mStlStick.refresh(mTitles);
        setIndicator(mStlStick,40,40);
        mLoadingView.hide();
    }

    protected void load(){
        if(mPresenter!=null){
            mPresenter.getGiftCardNum();
        }
    }

    private void setListener() {
        btnBiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty code does nothing, but a code of only spaces is not empty and is still
                // sent.
                if (TextUtils.isEmpty(edCode.getText().toString())) return;
                bindGiftCard();
            }
        });
    }

    protected void bindGiftCard() {
        if(mPresenter!=null){
            mPresenter.exChangeGiftCard(edCode.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, GiftCardManagerActivity.class));
    }

    //结算到提交订单 gitf card
    public static void gotoActivity(Activity activity, boolean isFromOrder, String totalAmount, String gitfCardIDs) {
        // Each extra key here is read back in onCreate, and the card id string is passed on to
        // both fragments.
        Intent intent = new Intent(activity, GiftCardManagerActivity.class);
        intent.putExtra("key_select_gift", isFromOrder);
        intent.putExtra("key_select_gift_amount", totalAmount);
        intent.putExtra("key_select_gift_ids", gitfCardIDs);
        activity.startActivity(intent);
    }


    @Override
    public void completeValidGiftCard(boolean isHasData, boolean isLoadingMore, boolean hasMore, RespGiftCardEntity.GiftCard giftCard) {

    }

    @Override
    public void completeInValidGiftCard(boolean isHasData, boolean isLoadingMore, boolean hasMore, RespGiftCardEntity.GiftCard giftCard) {

    }

    @Override
    public void completeGiftCardTradeHistory(boolean isHasData, boolean isLoadingMore, boolean hasMore, RespGiftCardDetailEntity.GiftCardDetail giftCardDetail) {

    }

    @Override
    public void completeNewGiftCardId(boolean isSucc, RespNewGiftCardIdEntity respNewGiftCardIdEntity) {

    }

    @Override
    public void detach() {
        if(mPresenter!=null){
            mPresenter.detach();
        }
    }

    /**
     * A true flag resets both titles to zero and shows the IO error prompt. A false flag puts
     * numUnExpired on the valid tab and numExpired on the invalid one, so counts of 3 and 1 give
     * titles formatted with "3" and "1".
     */
    @Override
    public void completeGiftCardNum(boolean isFailed, RespGiftCardNumEntity.GiftCardNum giftCardNum) {
        mLoadingView.hide();
        if (isFailed) {
            refreshTitles("0","0");
            mLoadingView.prepareIOErrPrompt().show();
        }else{
            refreshTitles(giftCardNum.numUnExpired+"",giftCardNum.numExpired+"");
        }
    }

    @Override
    public void completeExChangeGiftCard(boolean isSucc, RespGiftCardExChangeEntity.GiftCardExchange giftCardExchange, String message) {
        // Success needs both a non-null exchange result and isSucc. Every other case shows the
        // server message, or the default failure text if that message is empty.
        if(giftCardExchange!=null){
            if(isSucc){
                mLoadingView.hide();
                // Reloading the valid page, the counts and GiftDiscountGoldEngine, and clearing
                // the field, all depend on the valid fragment existing; the success toast does
                // not.
                if (mValidGiftCartFragment != null) {
                    mValidGiftCartFragment.load(true);
                    mPresenter.getGiftCardNum();
                    GiftDiscountGoldEngine.getInstance().request();
                    edCode.setText("");
                }
                ToastUtils.showToast(R.string.giftcard_bind_success);
            }else {
                mLoadingView.hide();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(message);
                } else {
                    ToastUtils.showToast(R.string.giftcard_bind_failed);
                }
            }
        }else{
            mLoadingView.hide();
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showToast(message);
            } else {
                ToastUtils.showToast(R.string.giftcard_bind_failed);
            }
        }
    }

    @Override
    public void setPresenter(GiftCardContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void alertMessage(String title, String message, String leftBtn, String rightBtn) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showErrorView() {
        // Guards against the loading view field being null, as it is after unbind.
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public Context contextView() {
        return null;
    }


    // Reaches into the tab strip via reflection to set per-tab margins in dp
    public void setIndicator(SlidingTabLayout tabs, int leftDip, int rightDip) {
        // Reads the private mTabStrip field of the tab layout's runtime class. getDeclaredField
        // does not search superclasses, so that class must declare the field itself.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics; at a density of 2.0, 40dp becomes
        // 80 pixels on each side.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        TextView mTextView = new TextView(this);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Each tab drops its own padding and takes the margins instead. The cast requires the
            // strip's children to carry LinearLayout.LayoutParams.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Serves the fragments straight from fragmentList, so the list must be filled before the
     * adapter is set.
     */
    public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

        CommonFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position past the end returns null instead of throwing.
            if (getCount() > position) {
                return fragmentList.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            if (fragmentList == null) return 0;
            return fragmentList.size();
        }

        /**
         * Left empty, so pages that leave the pager are not detached and keep their fragments and
         * views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
