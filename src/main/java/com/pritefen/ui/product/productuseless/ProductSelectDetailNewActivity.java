/*
 * Shows one product in a tabbed screen whose tab bar switches between two stacked fragments. A
 * detail fragment serves the first three tabs by scrolling, and a material fragment serves the
 * fourth. onCreate binds the views and reads the merchandise id from the intent. initData then
 * picks tab titles from the user's role, builds the tabs, wires the listeners, adds both fragments
 * and shows the detail one. tabIndex is the state that tells the tab callbacks which fragment is
 * visible, so they either just scroll or switch first. The detail fragment's product data also
 * drives the sold-out bar and its click.
 */
package com.pritefen.ui.product.productuseless;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.VideoStatusMsg;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.ui.product.ProductMaterialNewFragment;
import com.pritefen.ui.product.ProductPresenter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.view.ProductDetailBottomView;

@Deprecated
public class ProductSelectDetailNewActivity extends BaseActivity {
    /**
     * Four titles, used when the user is a selector or passes the seek-identity check; the fourth,
     * 素材, is the only tab that shows the material fragment.
     */
    private String[] selectorTitle = {"好东西", "晒单", "详情","素材"};
    /**
     * Three-title set for other users; with it getTabAt(3) returns null and setCustomViewByTab
     * ignores that tab.
     */
    private String[] NoVipAndVipTitle = new String[]{"好东西", "晒单", "详情"};
    private String[] TabTitle;
    private String mMerchandiseId;
    private static final int SELECT_DETAIL_FRAGMENT=0;
    private static final int SELECT_MATERIAL_FRAGMENT=1;
    /**
     * Holds SELECT_DETAIL_FRAGMENT or SELECT_MATERIAL_FRAGMENT for the visible fragment; it is
     * still 0 when initData passes it to initTopTabLayout, so the first tab starts selected.
     */
    private int tabIndex;
    private ProductSelelctDetailSecondFragment mSelectDetailFirstFragment;
    private ProductPresenter mProductDetailPresent;
    private ProductPresenter mProductMaterialPresent;
    private ProductMaterialNewFragment mSelectMaterialSecondFragment;

    @BindView(R.id.ll_top_left)
    LinearLayout llTopLeft;
    @BindView(R.id.tab_product)
    TabLayout tabProduct;
    @BindView(R.id.iv_buy_product)
    ImageView ivBuyProduct;
    @BindView(R.id.iv_share_product)
    ImageView ivShareProduct;
    @BindView(R.id.rl_share_product)
    RelativeLayout rlShareProduct;
    @BindView(R.id.rl_product_detail_bottom)
    RelativeLayout rlProductDetailBottom;
    @BindView(R.id.product_details_root_layout)
    FrameLayout productDetailsRootLayout;
    @BindView(R.id.rl_top_guide)
    RelativeLayout rlTopGuide;
    @BindView(R.id.view_product_detail_bottom)
    ProductDetailBottomView viewProductDetailBottom;
    @BindView(R.id.rl_product_sold_out)
    public RelativeLayout rlProductSoldOut;
    @BindView(R.id.iv_product_back)
    ImageView ivProductBack;
    @BindView(R.id.tv_sold_out_note)
    public TextView tvSoldOutNote;


    public static final String TAG = "商品详情";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set, views are bound and the merchandise id is read before super.onCreate
        // runs; mMerchandiseId is null when the intent lacks the extra and is passed on to both
        // fragments as is.
        setContentView(R.layout.activity_product_select_details_layout);
        ButterKnife.bind(this);
        mMerchandiseId = getIntent().getStringExtra("key_productg_details_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        // A user info request starts only when the engine reports empty; the role checks below
        // read whatever it holds at this moment.
        if (UserInfoEngine.getInstante().isEmpty()){
            UserInfoEngine.getInstante().request();
        }
        if (BusinessUtils.isSelector()||BusinessUtils.checkSeekIdentity()){
            TabTitle = selectorTitle;
        }else {
            TabTitle = NoVipAndVipTitle;
        }
        if (TabTitle != null && TabTitle.length > 0) {
            initTopTabLayout(tabIndex);
        }
        // setListener runs after initTopTabLayout, so selecting the first tab while the bar is
        // built reaches no listener; initFragment must precede refreshStatus, which shows and
        // hides the fragments it creates.
        setListener();
        initFragment();
        refreshStatus(SELECT_DETAIL_FRAGMENT);

    }

    /**
     * Creates both fragments with a presenter each and adds them to the same container in one
     * transaction, so they are stacked and visibility alone decides which is seen. Any exception
     * finishes the activity. The presenters are kept so onDestroy can detach them.
     */
    private void initFragment() {
        try {
            mSelectDetailFirstFragment = ProductSelelctDetailSecondFragment.newInstance(ProductSelectDetailNewActivity.this, mMerchandiseId);
            mProductDetailPresent = new ProductPresenter(mSelectDetailFirstFragment);
            mSelectMaterialSecondFragment = ProductMaterialNewFragment.newInstance(mMerchandiseId);
            mProductMaterialPresent = new ProductPresenter(mSelectMaterialSecondFragment);
            getSupportFragmentManager().beginTransaction()
                                       .add(R.id.product_details_root_layout, mSelectDetailFirstFragment)
                                       .add(R.id.product_details_root_layout, mSelectMaterialSecondFragment)
                                       .commitAllowingStateLoss();
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Records position in tabIndex first, then shows one fragment and hides the other; every
     * switch to materials calls initLoad again. Exceptions are swallowed, so a position other than
     * 0 or 1 changes only tabIndex.
     */
    private void refreshStatus(int position) {
        try {
            tabIndex = position;
            switch (position) {
                case SELECT_DETAIL_FRAGMENT:
                    getSupportFragmentManager().beginTransaction()
                                               .show(mSelectDetailFirstFragment)
                                               .hide(mSelectMaterialSecondFragment)
                                               .commitAllowingStateLoss();
                    break;
                case SELECT_MATERIAL_FRAGMENT:
                    getSupportFragmentManager().beginTransaction()
                                               .show(mSelectMaterialSecondFragment)
                                               .hide(mSelectDetailFirstFragment)
                                               .commitAllowingStateLoss();
                    mSelectMaterialSecondFragment.initLoad();
                    break;
            }
        } catch (Exception e) {
        }
    }

    private void setListener() {
        // Tab positions 0 to 2 are scroll targets inside the detail fragment, and position 3 is
        // the material fragment. If the detail fragment is visible it just scrolls with second
        // argument 0; otherwise it is shown first and scrolled with 1. Each branch then clears the
        // other tabs' styling and highlights the chosen one.
        tabProduct.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                // Example: with materials shown (tabIndex 1), choosing tab 1 calls
                // refreshStatus(0), which sets tabIndex to 0, then setScrollPosition(1, 1).
                if (tab.getPosition() == 0) {
                    if (tabIndex == SELECT_DETAIL_FRAGMENT) {

                        mSelectDetailFirstFragment.setScrollPosition(0, 0);
                    } else {
                        refreshStatus(SELECT_DETAIL_FRAGMENT);
                        mSelectDetailFirstFragment.setScrollPosition(0, 1);
                    }
                    setCustomViewByTab(tabProduct.getTabAt(1), false);
                    setCustomViewByTab(tabProduct.getTabAt(2), false);
                    setCustomViewByTab(tabProduct.getTabAt(3), false);
                } else if (tab.getPosition() == 1) {
                    if (tabIndex == SELECT_DETAIL_FRAGMENT) {
                        mSelectDetailFirstFragment.setScrollPosition(1, 0);
                    } else {
                        refreshStatus(SELECT_DETAIL_FRAGMENT);
                        mSelectDetailFirstFragment.setScrollPosition(1, 1);
                    }
                    setCustomViewByTab(tabProduct.getTabAt(0), false);
                    setCustomViewByTab(tabProduct.getTabAt(2), false);
                    setCustomViewByTab(tabProduct.getTabAt(3), false);
                } else if (tab.getPosition() == 2) {
                    if (tabIndex == SELECT_DETAIL_FRAGMENT) {//是当前的fragment,只需要滚动就行
                        mSelectDetailFirstFragment.setScrollPosition(2, 0);
                    } else {
                        refreshStatus(SELECT_DETAIL_FRAGMENT);
                        mSelectDetailFirstFragment.setScrollPosition(2, 1);
                    }
                    setCustomViewByTab(tabProduct.getTabAt(0), false);
                    setCustomViewByTab(tabProduct.getTabAt(1), false);
                    setCustomViewByTab(tabProduct.getTabAt(3), false);
                } else if (tab.getPosition() == 3) {

                    // Before materials are shown, the top bar gets the theme colour and the tab
                    // bar full opacity, since initTopTabLayout left it at alpha 0.
                    rlTopGuide.setBackgroundColor(getResources().getColor(R.color.product_theme));
                    tabProduct.setAlpha(1);

                    setCustomViewByTab(tabProduct.getTabAt(0), false);
                    setCustomViewByTab(tabProduct.getTabAt(1), false);
                    setCustomViewByTab(tabProduct.getTabAt(2), false);
                    refreshStatus(SELECT_MATERIAL_FRAGMENT);
                }
                setCustomViewByTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setCustomViewByTab(tab, false);
            }

            // Repeats the onTabSelected logic, so tapping the current tab scrolls the detail
            // fragment again or reloads materials through refreshStatus.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                if (tab.getPosition() == 0) {
                    if (tabIndex == SELECT_DETAIL_FRAGMENT) {//是当前的fragment,只需要滚动就行
                        mSelectDetailFirstFragment.setScrollPosition(0, 0);
                    } else {
                        refreshStatus(SELECT_DETAIL_FRAGMENT);
                        mSelectDetailFirstFragment.setScrollPosition(0, 1);
                    }

                    setCustomViewByTab(tabProduct.getTabAt(1), false);
                    setCustomViewByTab(tabProduct.getTabAt(2), false);
                    setCustomViewByTab(tabProduct.getTabAt(3), false);
                } else if (tab.getPosition() == 1) {
                    if (tabIndex == SELECT_DETAIL_FRAGMENT) {//是当前的fragment,只需要滚动就行
                        mSelectDetailFirstFragment.setScrollPosition(1, 0);
                    } else {
                        refreshStatus(SELECT_DETAIL_FRAGMENT);
                        mSelectDetailFirstFragment.setScrollPosition(1, 1);
                    }
                    setCustomViewByTab(tabProduct.getTabAt(0), false);
                    setCustomViewByTab(tabProduct.getTabAt(2), false);
                    setCustomViewByTab(tabProduct.getTabAt(3), false);
                } else if (tab.getPosition() == 2) {
                    if (tabIndex == SELECT_DETAIL_FRAGMENT) {//是当前的fragment,只需要滚动就行
                        mSelectDetailFirstFragment.setScrollPosition(2, 0);
                    } else {
                        refreshStatus(SELECT_DETAIL_FRAGMENT);
                        mSelectDetailFirstFragment.setScrollPosition(2, 1);
                    }
                    setCustomViewByTab(tabProduct.getTabAt(0), false);
                    setCustomViewByTab(tabProduct.getTabAt(1), false);
                    setCustomViewByTab(tabProduct.getTabAt(3), false);
                } else if (tab.getPosition() == 3) {

                    rlTopGuide.setBackgroundColor(getResources().getColor(R.color.product_theme));
                    tabProduct.setAlpha(1);

                    setCustomViewByTab(tabProduct.getTabAt(0), false);
                    setCustomViewByTab(tabProduct.getTabAt(1), false);
                    setCustomViewByTab(tabProduct.getTabAt(2), false);
                    refreshStatus(SELECT_MATERIAL_FRAGMENT);
                }
                setCustomViewByTab(tab, true);
            }
        });

        llTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Rebuilds every tab from TabTitle with the item_tab_product layout, styling and selecting
     * only the one at position; an empty title keeps the layout's own text. The bar is then made
     * fully transparent, and in this class only the material tab branches set it back to 1.
     */
    private void initTopTabLayout(int position) {
        tabProduct.removeAllTabs();
        for (int i = 0; i < TabTitle.length; i++) {
            TabLayout.Tab tab = tabProduct.newTab();
            tab.setCustomView(R.layout.item_tab_product);

            View customView = tab.getCustomView();
            if (customView != null) {
                String title = TabTitle[i];
                TextView tvTabTitle = (TextView) customView.findViewById(R.id.tv_tab_title);
                View viewTabLine = customView.findViewById(R.id.view_tab_line);

                if (!TextUtils.isEmpty(TabTitle[i])) {
                    tvTabTitle.setText(TabTitle[i]);
                }


                if (i == position) {
                    tvTabTitle.getPaint().setFakeBoldText(true);
                    viewTabLine.setVisibility(View.VISIBLE);
                    viewTabLine.setBackgroundColor(getResources().getColor(R.color.color_ed5252));
                } else {
                    tvTabTitle.getPaint().setFakeBoldText(false);
                    viewTabLine.setVisibility(View.GONE);
                }

            }
            if (i == position) {
                tabProduct.addTab(tab, true);
            } else {
                tabProduct.addTab(tab, false);
            }


        }
        tabProduct.setAlpha(0);
    }

    /**
     * Bold title and visible red underline for the current tab, plain title and gone underline
     * otherwise; a null tab (such as index 3 with three titles) or one without a custom view is
     * ignored.
     */
    public void setCustomViewByTab(TabLayout.Tab tab, boolean bCurrentTabCheck) {
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }

        View viewTabLine = customView.findViewById(R.id.view_tab_line);
        TextView tvTabTitle = (TextView) customView.findViewById(R.id.tv_tab_title);
        if (bCurrentTabCheck) {
            tvTabTitle.getPaint().setFakeBoldText(true);
            viewTabLine.setVisibility(View.VISIBLE);
            viewTabLine.setBackgroundColor(getResources().getColor(R.color.color_ed5252));
        } else {
            tvTabTitle.getPaint().setFakeBoldText(false);
            viewTabLine.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the sold-out bar with the product's prompt message when it is non-empty, otherwise
     * keeping the previous text, and makes the bar clickable. It reads mProduct of the detail
     * fragment, so that product must be loaded before true is passed. Each call replaces the click
     * listener.
     */
    public void setRedStatusVisible(boolean value) {
        if (value) {
            rlProductSoldOut.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(mSelectDetailFirstFragment.mProduct.promptMessage)){
                tvSoldOutNote.setText(mSelectDetailFirstFragment.mProduct.promptMessage);
            }

            rlProductSoldOut.setClickable(true);

            rlProductSoldOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only couldClick equal to 1 leads to GotoAddCart.
                    if (getCouldClickStatus()) {
                        mSelectDetailFirstFragment.GotoAddCart();
                    }
                }
            });

        } else {
            rlProductSoldOut.setClickable(false);
            rlProductSoldOut.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only for couldClick 1; 0 and any other value give false.
     */
    private boolean getCouldClickStatus() {
        if (mSelectDetailFirstFragment.mProduct.couldClick == 0) {
            return false;
        }
        return mSelectDetailFirstFragment.mProduct.couldClick == 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Publishes a status message with code 1 before the base onStop; onDestroy publishes code
        // 2.
        new VideoStatusMsg(1).publish();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop event delivery, release the detail fragment's web view, detach both
        // presenters and unsubscribe the bottom view, all before super.onDestroy; the null checks
        // cover an initFragment that failed part way.
        new VideoStatusMsg(2).publish();
        EventHub.deactivate(this);
        if (mSelectDetailFirstFragment != null) {
            mSelectDetailFirstFragment.onDestoryWebView();
        }
        if (mProductDetailPresent != null) {
            mProductDetailPresent.detach();
        }
        if (mProductMaterialPresent!=null){
            mProductMaterialPresent.detach();
        }

        if (viewProductDetailBottom != null) {
            viewProductDetailBottom.unsubscribe();
        }
        super.onDestroy();
    }


}
