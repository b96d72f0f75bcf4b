/*
 * Hosts a two-tab coupon screen, with a fragment of available coupons and a fragment of
 * unavailable ones. onCreate copies the launch extras from whichever entry point was used into one
 * bundle, and both DiscountFragment instances receive it together with a type code. initData
 * installs a tab listener and then builds the tabs and the fragments. Each tab has a custom view
 * whose title, count and underline follow its selection. tabTitleList holds each tab's selection
 * flag and count, the listener keeps those flags in step, and every tab rebuild asks the server
 * for counts that arrive later.
 */
package com.pritefen.ui.discount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.protocol.entity.reqeust.ReqGiftCardNum;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.ui.discount.bean.DiscountBeanEntity;
import com.pritefen.ui.message.adapter.FragmentAdapter;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券管理页：未使用 / 已过期 两个标签页
 */

public class DiscountManagerActivity extends BaseActivity {

    // Views are bound by DiscountManagerActivity_ViewBinding
    TabLayout tabLayout;
    ViewPager viewPager;
    LoadingView loadingView;
    CommonHeadView commonHeadView;

    private DiscountFragment AvaliableFragment;
    private DiscountFragment NoFragment;
    private List<BaseFragment> fragments;
    private String discountTotalValue;
    private String discountTag;
    private boolean isAvaliableType;
    private String avaliableType;
    private boolean isFromOrder;
    private boolean isFromCart;
    private Bundle mBundle;
    private List<DiscountBeanEntity> tabTitleList;
    private ShoppingCartOrderEntity shoppingCartOrderEntity;
    private boolean isGoldChecked;
    private RespDiscountInfoEntity.DiscountInfoEntity discountInfoEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_discount_manager_layout);
        ButterKnife.bind(this);
        // Missing string extras read as null and missing booleans as false. gotoActivity sends no
        // extras, so the fragments then get an all-default bundle.
        discountTotalValue = getIntent().getStringExtra("key_select_discount_totalvalue");
        discountTag = getIntent().getStringExtra("key_select_discount_tag");
        avaliableType = getIntent().getStringExtra("key_select_discount_isavaliable");
        isFromOrder = getIntent().getBooleanExtra("key_select_discount", false);
        isFromCart = getIntent().getBooleanExtra("key_shopcart_is", false);
        isGoldChecked = getIntent().getBooleanExtra("key_discount_gold_checked",false);
        discountInfoEntity = (RespDiscountInfoEntity.DiscountInfoEntity)getIntent()
                .getSerializableExtra("key_discount_current_entity");
        shoppingCartOrderEntity = (ShoppingCartOrderEntity) getIntent().getSerializableExtra("key_shopcart_check_entity");
        // The same bundle is passed to both fragments, so both see identical launch options.
        mBundle = new Bundle();
        mBundle.putString("key_select_discount_totalvalue",discountTotalValue);
        mBundle.putString("key_select_discount_tag",discountTag);
        mBundle.putString("key_select_discount_isavaliable",avaliableType);
        mBundle.putBoolean("key_shopcart_is",isFromCart);
        mBundle.putBoolean("key_select_discount",isFromOrder);
        mBundle.putSerializable("key_shopcart_check_entity",shoppingCartOrderEntity);
        mBundle.putSerializable("key_discount_current_entity",discountInfoEntity);
        mBundle.putBoolean("key_discount_gold_checked",isGoldChecked);
        // The base onCreate runs only after every launch field and the bundle are ready.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle(R.string.discount_title);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Null tabs and an empty title list are ignored, so selection events are dropped
                // while the tab list is unset.
                if (tab == null) {
                    return;
                }
                if(tabTitleList.isEmpty()){
                    return;
                }
                getCustomViewByTab(tab, true);
                int position = tab.getPosition();
                // Tab positions index tabTitleList directly, so the tab order must match the list
                // order: 0 is the first-titled tab and 1 the second.
                DiscountBeanEntity discountBean = tabTitleList.get(position);
                if (discountBean == null) {
                    return;
                }
                discountBean.isSelected = true;
                // Other entries are deselected by comparing titles, which relies on the two titles
                // being different.
                for (DiscountBeanEntity bean : tabTitleList) {
                    if (!TextUtils.equals(bean.title, discountBean.title)) {
                        bean.isSelected = false;
                    }
                }
                // Keeps the pager on the page that matches the chosen tab.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the styling is reset here. The selection flag was already moved by
                // onTabSelected.
                getCustomViewByTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        fillTabLayout();
    }

    private void fillTabLayout() {
        generateTabView();
        // The tabs are built before the fragments exist. generateFragments then rebuilds them once
        // the pager has its adapter.
        generateFragments();

    }

    private void generateFragments() {
        try {
            fragments = new ArrayList<>();
            // The available fragment comes first, so it sits at pager position 0 under the first
            // tab.
            AvaliableFragment = DiscountFragment.newInstance(AVALIABLE_TYPE, mBundle);
            NoFragment = DiscountFragment.newInstance(UNAVALIABLE_TYPE, mBundle);
            fragments.add(AvaliableFragment);
            fragments.add(NoFragment);
            // Linking the pager lets swipes select tabs. Setting the adapter afterwards
            // repopulates the TabLayout with default tabs from the adapter.
            tabLayout.setupWithViewPager(viewPager);
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            // ViewPager treats values below 1 as 1, so with two pages both fragments stay loaded.
            viewPager.setOffscreenPageLimit(0);
            viewPager.setAdapter(fragmentAdapter);
            // The default tabs added by setAdapter are replaced with the custom tab views. This
            // second rebuild also requests the counts again.
            generateTabView();
        }catch (Exception e){
            // Any failure while building the fragments closes the screen rather than leaving an
            // empty pager.
            finish();
        }
    }


    /**
     * Restyles one tab as selected (black text, visible underline) or not (grey text, hidden
     * underline). Tabs without a custom view are skipped.
     */
    private void getCustomViewByTab(TabLayout.Tab tab, boolean isSelect) {
        View v = tab.getCustomView();
        if (v == null) {
            return;
        }
        View vLine = v.findViewById(R.id.view_line);
        TextView tvTabTitle = (TextView) v.findViewById(R.id.tv_tab_title);
        TextView tvTabNum = (TextView) v.findViewById(R.id.tv_tab_num);
        vLine.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        if (isSelect) {
            tvTabTitle.setTextColor(getResources().getColor(R.color.color_000000));
            tvTabNum.setTextColor(getResources().getColor(R.color.color_000000));
        } else {
            tvTabTitle.setTextColor(getResources().getColor(R.color.color_666666));
            tvTabNum.setTextColor(getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * Does nothing until the views are bound. Otherwise it discards all tabs and selection state,
     * adds fresh tabs with the first one selected and zero counts, and then requests the real
     * counts.
     */
    private void generateTabView() {
        if(tabLayout==null){
            return;
        }
        tabLayout.removeAllTabs();
        tabTitleList = new ArrayList<>();
        // Only the first entry starts selected, so its tab is added with selection and fires the
        // listener.
        DiscountBeanEntity discountWeek = new DiscountBeanEntity("未使用", true);
        DiscountBeanEntity discountMonth = new DiscountBeanEntity("已过期", false);
        tabTitleList.add(discountWeek);
        tabTitleList.add(discountMonth);
        for (int i = 0; i < tabTitleList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.item_discount_tab);
            changeTabViewStatus(tabTitleList.get(i), tab);
        }
        getDiscountNum();
    }

    private void completeGiftCardNum(int couponUnExpiredNum, int couponExpiredNum) {
        // Counts are written only while exactly two entries exist. Index 0 takes the unexpired
        // count and index 1 the expired count, matching the tab order.
        if (tabTitleList != null && tabTitleList.size() == 2) {
            tabTitleList.get(0).totalNum = couponUnExpiredNum;
            tabTitleList.get(1).totalNum = couponExpiredNum;
            for (int i = 0; i < tabTitleList.size(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                TabViewNumStatus(tabTitleList.get(i), tab);
            }
        }

    }

    private void TabViewNumStatus(DiscountBeanEntity discountBean, TabLayout.Tab tab) {
        View v = tab.getCustomView();
        if (v != null) {
            TextView tvTabNum = (TextView) v.findViewById(R.id.tv_tab_num);
            // The int is turned into a String so that setText shows the number instead of treating
            // it as a string resource id. For example, 3 shows as "3".
            tvTabNum.setText(discountBean.totalNum + "");
        }
    }

    /**
     * Copies an entry's title, count and selection styling into a tab's custom view, then adds the
     * tab. A tab whose custom view is missing is never added.
     */
    private void changeTabViewStatus(DiscountBeanEntity discountBean, TabLayout.Tab tab) {
        View v = tab.getCustomView();
        if (v != null) {
            TextView tvTabTitle = (TextView) v.findViewById(R.id.tv_tab_title);
            View vLine = v.findViewById(R.id.view_line);
            TextView tvTabNum = (TextView) v.findViewById(R.id.tv_tab_num);
            LinearLayout llDiscountTabTitle = (LinearLayout) v.findViewById(R.id.ll_discount);
            if (discountBean.isSelected) {
                tvTabTitle.setTextColor(getResources().getColor(R.color.color_000000));
                tvTabNum.setTextColor(getResources().getColor(R.color.color_000000));
            } else {
                tvTabTitle.setTextColor(getResources().getColor(R.color.color_666666));
                tvTabNum.setTextColor(getResources().getColor(R.color.color_666666));
            }
            tvTabTitle.setText(discountBean.title);
            vLine.setVisibility(discountBean.isSelected ? View.VISIBLE : View.INVISIBLE);
            tvTabNum.setText(discountBean.totalNum + "");
            if (discountBean.isSelected) {
                // Adding with selection true triggers onTabSelected, which syncs tabTitleList and
                // the pager.
                tabLayout.addTab(tab, true);
            } else {
                tabLayout.addTab(tab, false);
            }
        }
    }

    public static void gotoActivity(Context context) {
        Intent intent = new Intent(context, DiscountManagerActivity.class);
        // Starting an activity from a non-activity context requires a new task, so the flag is
        // added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sets the order flag, total value, tag, availability string and current coupon. The cart and
     * gold extras are absent and read as false or null.
     */
    public static void gotoActivityFromRightNow(Activity context, boolean isfromorder, String discountTotalValue, String discountTag, String isAvaliable, RespDiscountInfoEntity.DiscountInfoEntity discountInfoEntity) {
        Intent intent = new Intent(context, DiscountManagerActivity.class);
        intent.putExtra("key_select_discount", isfromorder);
        intent.putExtra("key_select_discount_totalvalue", discountTotalValue);
        intent.putExtra("key_select_discount_tag", discountTag);
        intent.putExtra("key_select_discount_isavaliable", isAvaliable);
        intent.putExtra("key_discount_current_entity",discountInfoEntity);
        context.startActivity(intent);

    }
    /**
     * Sets the order and cart flags, total value, cart entity, current coupon and gold flag. The
     * tag and availability extras are absent and read as null.
     */
    public static void gotoActivityFromCart(Activity context, boolean isfromorder, boolean isfromcart, String discountTotalValue, ShoppingCartOrderEntity shoppingCartOrderEntity, RespDiscountInfoEntity.DiscountInfoEntity discountInfoEntity, boolean isGoldChecked) {
        Intent intent = new Intent(context, DiscountManagerActivity.class);
        intent.putExtra("key_select_discount", isfromorder);
        intent.putExtra("key_select_discount_totalvalue", discountTotalValue);
        intent.putExtra("key_shopcart_is", isfromcart);
        intent.putExtra("key_shopcart_check_entity", shoppingCartOrderEntity);
        intent.putExtra("key_discount_current_entity",discountInfoEntity);
        intent.putExtra("key_discount_gold_checked",isGoldChecked);
        context.startActivity(intent);
    }
    /**
     * Type codes passed to DiscountFragment.newInstance to choose which coupons a fragment shows.
     */
    public static final int UNAVALIABLE_TYPE = 0;
    public static final int AVALIABLE_TYPE = 1;

    private void getDiscountNum() {
        ReqGiftCardNum reqEntity = new ReqGiftCardNum();
        // The request carries a freshly built, unfilled request entity. Counts update only when
        // the response code equals Constants.COMPLETE.
        RequestHandler.GiftCardNum(reqEntity, new HttpTaskListener<RespGiftCardNumEntity>(RespGiftCardNumEntity.class) {
            @Override
            public void onResponse(RespGiftCardNumEntity responseEntity, ResponseStatus status) {
                if (responseEntity.code == Constants.COMPLETE) {
                    if (responseEntity.data != null) {
                        completeGiftCardNum(responseEntity.data.couponUnExpiredNum, responseEntity.data.couponExpiredNum);
                    } else {
                        // A successful response without data resets both tab counts to 0. Other
                        // response codes leave the counts unchanged.
                        completeGiftCardNum(0, 0);
                    }
                }
            }
        }, this);
    }

}
