/*
 * Shows a product detail screen by hosting a ProductDetailFourthFragment and registering itself as
 * that fragment's product and top indicator listener, so onProductRefresh, onSpecifyData and
 * onIndicatorSize fill the bottom bar, the share avatar and the top tab row. Tab taps ask the
 * fragment to scroll to the tapped section, and refreshTopLayout moves the highlight to a label
 * without firing a selection event. The specification item chosen in setBottomViewStatus is kept
 * in currrentItem and used by the bottom bar, the rebate message and the share dialog. EventHub
 * subscribers are created and subscribed with the instance, and most of them act only while
 * isVisible is true, from onResume to onPause.
 */
package com.pritefen.ui.product.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.BottomMainMsg;
import com.pritefen.common.event.msg.ProductCountDownRefresh;
import com.pritefen.common.event.msg.ProductDetailBottomStatusMsg;
import com.pritefen.common.event.msg.ProductDetailShareDialogMsg;
import com.pritefen.common.event.msg.ProductRebateTotalMsg;
import com.pritefen.common.event.msg.ShoppingCarCountMsg;
import com.pritefen.common.event.msg.VideoStatusMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.GiftDiscountGoldEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.dialog.ShareProductDetailDialog;
import com.pritefen.ui.product.OnTopIndicatorListener;
import com.pritefen.ui.product.fourth.ProductDetailFourthFragment;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.SpecifyDefaultItemUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.productdetailview.ProductThirdBottomView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 1、顶部子标题
 * 2、底部多规格单类型规格
 */
public class ProductDetailThirdActivity extends BaseActivity
        implements ProductListener,OnTopIndicatorListener {

    //商品id
    private String mMerchandiseId;
    //带经商品id
    public String merchanId;
    //来源
    public int orderSource;
    //分享相关
    ShareProductDetailDialog mShareProductDetailDialog = null;
    /**
     * Set by onProductRefresh and refreshed by getProductEntity; sharing waits until it is
     * non-null, and setCurrentItemRebate reads couldBuy from it.
     */
    private Product mProduct;


    //预览顶部indicator
    public RelativeLayout rlTopGuide;
    public TextView tvSelector;
    public TabLayout topTabProduct;
    public ImageView ivProductBack;
    FrameLayout productDetailsRootLayout;
    //底部不可售布局
    RelativeLayout rlProductSoldOut;
    TextView tvSoldOutNote,tvSoldOutNote1;
    ImageView ivSoldOutNote2;
    //分享头像
    SimpleDraweeView ivShareAvatar;
    public RelativeLayout rlSellerAvatar;
    ImageView ivShareProduct,ivShopBug;

    /**
     * Label of the highlighted tab, written by initTopTabLayout and setCustomViewByTab;
     * refreshTopLayout compares against it to skip redundant restyling.
     */
    public String currentTitle;
    /**
     * Gate for most EventHub subscribers below, so an instance that is not in the foreground
     * ignores their messages.
     */
    public boolean isVisible;

    ProductThirdBottomView viewProductDetailBottom;

    /**
     * Starts with four labels added in initData, and labels removed by initTopTabLayout never come
     * back. Tab positions are taken from this list, so list index i is assumed to match tab index
     * i. A copy-on-write list lets removeItemFromList remove while iterating.
     */
    private List<String> topIndicatorTab = new CopyOnWriteArrayList<>();
    ProductDetailFourthFragment mProductDetailFragment;
    ProductDetailContract.Presenter mProductDetailPresent;
    /**
     * Empty placeholder until onSpecifyData replaces it; the bottom status subscriber and
     * showShareDialog read it.
     */
    RespProductSpecifyType mSpecifyData = new RespProductSpecifyType();
    /**
     * Specification item last chosen for the bottom bar; showShareDialog takes its prices and
     * merchTypeId.
     */
    RespProductSpecifyType.IntgMerchTypeListBean currrentItem = new RespProductSpecifyType.IntgMerchTypeListBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding happen before super.onCreate, and the intent extras are read here
        // too, so all of them are in place when the base class setup runs.
        setContentView(R.layout.activity_product_details_third_layout);
        ButterKnife.bind(this);
        mMerchandiseId = getIntent().getStringExtra("key_productg_details_id");
        merchanId = getIntent().getStringExtra("key_product_merch_id");
        if (getIntent().getExtras() != null) {
            // Without extras orderSource keeps its default of 0.
            orderSource = getIntent().getIntExtra("orderSource", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
        new VideoStatusMsg(1).publish();
    }

    @Override
    protected void initData() {
        super.initData();

        // Registers this screen class with LocalActivityManager before any other setup.
        LocalActivityManager.managerProductDetail(ProductDetailThirdActivity.class);

        // User info is requested only when UserInfoEngine holds none; loadShareAvatar later reads
        // leaderName from it.
        if (UserInfoEngine.getInstante().isEmpty()) {
            UserInfoEngine.getInstante().request();
        }

        GiftDiscountGoldEngine.getInstance().request();

        // The fragment must exist before setListener runs, because the tab listener forwards
        // titles to mProductDetailFragment.
        initFragment();
        topIndicatorTab.add("商品");
        topIndicatorTab.add("素材");
        topIndicatorTab.add("评价");
        topIndicatorTab.add("详情");

        setListener();
    }

    /**
     * With a merch id from the intent the three-argument factory is used, otherwise the
     * two-argument one. The fragment is added to the root layout with commitAllowingStateLoss,
     * which does not throw if state was already saved, and this activity is set as its product and
     * indicator listener.
     */
    private void initFragment() {
        if (TextUtils.isEmpty(merchanId)) {
            mProductDetailFragment = ProductDetailFourthFragment.newInstance(this, mMerchandiseId);
        } else {
            mProductDetailFragment = ProductDetailFourthFragment.newInstance(this, mMerchandiseId, merchanId);
        }
        mProductDetailPresent = new PresenterProductDetails(mProductDetailFragment);
        getSupportFragmentManager().beginTransaction().add(R.id.product_details_root_layout, mProductDetailFragment).commitAllowingStateLoss();
        mProductDetailFragment.setProductListener(this);
        mProductDetailFragment.setTopIndicatorListener(this);
    }

    /**
     * Builds the tab row from the labels left after filtering. An indicator with topType 0 removes
     * the material label unless the user is a selector or a saler-and-seller, and topType 1
     * removes the review label unless the indicator both exists and is shown. The tab at index is
     * bold with a visible underline and becomes currentTitle. Example: four labels with reviews
     * hidden leaves three, so each tab uses the three-tab layout.
     */
    private void initTopTabLayout(List<ProductTopIndicator> list,int index) {
        for (ProductTopIndicator info : list) {
            if (info.topType == 0) {//素材
                if (!BusinessUtils.isSelector() && !BusinessUtils.isSalerAndSeller()) {
                    removeItemFromList("素材");
                }
            }

            if (info.topType == 1) {//评价
                if (!info.isExit || !info.isShow) {
                    removeItemFromList("评价");
                }
            }
        }
        // Old tabs are cleared first, so calling this again does not stack duplicate tabs.
        topTabProduct.removeAllTabs();
        for (int i = 0; i < topIndicatorTab.size(); i++) {
            TabLayout.Tab tab = topTabProduct.newTab();
            // Tab layout depends on the label count: 2 uses item_tab_two, 3 uses ite_tab_three,
            // any other count uses item_tab_product.
            if(topIndicatorTab.size() == 2) {
                tab.setCustomView(R.layout.item_tab_two);
            } else if(topIndicatorTab.size() == 3) {
                tab.setCustomView(R.layout.ite_tab_three);
            } else {
                tab.setCustomView(R.layout.item_tab_product);
            }
            View view = tab.getCustomView();
            if (view != null) {
                TextView tvLabel = view.findViewById(R.id.tv_tab_title);
                View separateView = view.findViewById(R.id.view_tab_line);
                if (!TextUtils.isEmpty(topIndicatorTab.get(i))) {
                    tvLabel.setText(topIndicatorTab.get(i));
                }
                if (i == index) {
                    tvLabel.getPaint().setFakeBoldText(true);
                    separateView.setVisibility(View.VISIBLE);
                    separateView.setBackgroundColor(getResources().getColor(R.color.color_ffe226));
                    currentTitle = topIndicatorTab.get(index);
                } else {
                    tvLabel.getPaint().setFakeBoldText(false);
                    separateView.setVisibility(View.GONE);
                }
                // Adding with true selects the tab; the selection listener is attached later in
                // setListener, after initData builds the list.
                if (i == index) {
                    topTabProduct.addTab(tab, true);
                } else {
                    topTabProduct.addTab(tab, false);
                }
            }
        }

        // The tab row is built fully transparent; this class never changes its alpha again.
        topTabProduct.setAlpha(0);
    }

    /**
     * The loop walks a snapshot of the copy-on-write list, so removing inside it does not throw,
     * and every entry equal to itemName is removed, duplicates included.
     */
    private void removeItemFromList(String itemName) {
        for (String item : topIndicatorTab) {
            if (TextUtils.equals(item, itemName)) {
                topIndicatorTab.remove(item);
            }
        }
    }

    private void setListener() {
        //消费点击事件，不做处理
        rlTopGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Both selection and reselection read the tab's title text and pass it to the fragment's
        // setScrollPositionMethod, so tapping the current tab scrolls to its section again.
        // Unselection only clears the styling.
        topTabProduct.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                View tabView = tab.getCustomView();
                TextView textView = tabView.findViewById(R.id.tv_tab_title);
                if (textView == null) {
                    return;
                }
                String title = textView.getText().toString();
                mProductDetailFragment.setScrollPositionMethod(title);
                setCustomViewByTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setCustomViewByTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                View tabView = tab.getCustomView();
                TextView textView = tabView.findViewById(R.id.tv_tab_title);
                if (textView == null) {
                    return;
                }
                String title = textView.getText().toString();
                mProductDetailFragment.setScrollPositionMethod(title);
                setCustomViewByTab(tab, true);
            }
        });

        // Ignored until onProductRefresh has stored a product.
        ivShareProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mProduct != null) {
                    showShareDialog();
                }
            }
        });

        ivProductBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlProductSoldOut.setClickable(true);

        // The not-for-sale bar and its three note views all do the same thing: finish every
        // activity except MainActivity, then publish a message selecting the home page tab.
        rlProductSoldOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });

        tvSoldOutNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });

        tvSoldOutNote1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });

        ivSoldOutNote2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });
    }

    /**
     * Selection shows the colored underline, bolds the label and records it as currentTitle;
     * deselection removes the bold and hides the underline. A tab without a custom view is left
     * alone.
     */
    public void setCustomViewByTab(TabLayout.Tab tab, boolean selected) {
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        TextView tvLabel = view.findViewById(R.id.tv_tab_title);
        View separateView = view.findViewById(R.id.view_tab_line);
        if (selected) {
            separateView.setVisibility(View.VISIBLE);
            separateView.setBackgroundColor(getResources().getColor(R.color.color_ffe226));
            currentTitle = tvLabel.getText().toString();
            tvLabel.getPaint().setFakeBoldText(true);
        } else {
            tvLabel.getPaint().setFakeBoldText(false);
            separateView.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the tab whose label equals title and unstyles the others. It returns early if
     * there are no labels, the tab row has no child views, title is not a label, or title is
     * already current. setScrollPosition moves only the indicator and does not select the tab, so
     * onTabSelected does not run and the fragment is not asked to scroll again. Example: current
     * 商品 and title 评价 with four labels highlights index 2.
     */
    public void refreshTopLayout(String title) {
        if (topIndicatorTab == null || topIndicatorTab.isEmpty()) {
            return;
        }
        if (topTabProduct == null || topTabProduct.getChildCount() <= 0) {
            return;
        }
        if (!topIndicatorTab.contains(title)) {
            return;
        }

        if (TextUtils.equals(currentTitle, title)) {
            return;
        }
        for (int i = 0; i < topIndicatorTab.size(); i++) {
            if (TextUtils.equals(title, topIndicatorTab.get(i))) {
                TabLayout.Tab tab = topTabProduct.getTabAt(i);
                setCustomViewByTab(tab, true);
                topTabProduct.setScrollPosition(i, 0, true);
            } else {
                TabLayout.Tab tab = topTabProduct.getTabAt(i);
                setCustomViewByTab(tab, false);
            }
        }
    }

    /**
     * When the fragment exists its product is also cached in mProduct, so showShareDialog and
     * setCurrentItemRebate see the latest value.
     */
    public Product getProductEntity() {
        if (mProductDetailFragment != null) {
            mProduct = mProductDetailFragment.getProductEntity();
            return mProductDetailFragment.getProductEntity();
        } else {
            return mProduct;
        }
    }

    /**
     * Showing the not-for-sale bar needs the fragment's mSpecify.data to be non-null; its
     * promptMessage replaces the note text only when non-empty.
     */
    public void setBottomNoteStatus(boolean showStatus) {
        if(showStatus){
            rlProductSoldOut.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mProductDetailFragment.mSpecify.data.promptMessage)) {
                tvSoldOutNote.setText(mProductDetailFragment.mSpecify.data.promptMessage);
            }
        } else {
            rlProductSoldOut.setVisibility(View.GONE);
            rlProductSoldOut.setClickable(true);
        }
    }

    /**
     * promptCouldClick of 1 gives true; 0 and every other value give false.
     */
    private boolean getCouldClickStatus() {
        if(mProductDetailFragment.mSpecify.data.promptCouldClick == 0) {
             return false;
        } else return mProductDetailFragment.mSpecify.data.promptCouldClick == 1;
    }

    private void loadShareAvatar(Product product) {
        // INVISIBLE keeps the space of the hidden views; non-VIP identities see neither avatar nor
        // tvSelector.
        if(BusinessUtils.isNoVipIdentity()) {
            ivShareAvatar.setVisibility(View.INVISIBLE);
            tvSelector.setVisibility(View.INVISIBLE);
        } else {
            ivShareAvatar.setVisibility(View.VISIBLE);
            // tvSelector is INVISIBLE for users who are neither selector nor VIP, VISIBLE for a
            // VIP with a leaderName or for a selector, and GONE for a VIP with no leaderName who
            // is not a selector.
            if(!BusinessUtils.isSelector() && !BusinessUtils.isUsertypeVip()) {
                tvSelector.setVisibility(View.INVISIBLE);
            } else {
                if(BusinessUtils.isUsertypeVip() && !TextUtils.isEmpty(UserInfoEngine.getInstante().getMyPageEntity().leaderName)) {
                    tvSelector.setVisibility(View.VISIBLE);
                } else if(BusinessUtils.isSelector()) {
                    tvSelector.setVisibility(View.VISIBLE);
                } else {
                    tvSelector.setVisibility(View.GONE);
                }
            }

            // An empty avatar URL is still passed to the loader with the default avatar drawable.
            if(TextUtils.isEmpty(BusinessUtils.getSalerAvatar())) {
                ImageLoader.loadCircleImageView("", ivShareAvatar, "!/fw/120", R.drawable.default_avatar_icon, 32, 32);
            } else {
                ImageLoader.loadCircleImageView(BusinessUtils.getSalerAvatar(), ivShareAvatar, "!/fw/120", R.drawable.default_avatar_icon, 32, 32);
            }
        }
    }

    /**
     * The parameter shadows the mSpecifyData field, so callers can pass data not yet stored. The
     * item comes from the intent's merch id if present, else from mMerchTypeId, else the default
     * item. A soldout of 1 sets the subscribe state; otherwise couldBuy of 1 makes cart and buy
     * clickable, and any other value shows the not-for-sale bar with them unclickable.
     */
    public void setBottomViewStatus(RespProductSpecifyType mSpecifyData, String mMerchTypeId) {
        RespProductSpecifyType.IntgMerchTypeListBean currentItem = new RespProductSpecifyType.IntgMerchTypeListBean();
        if (!TextUtils.isEmpty(merchanId)) {//指定商品id
            currentItem = SpecifyDefaultItemUtils.getMerchIdItem(mSpecifyData,merchanId);
        } else {
            if(TextUtils.isEmpty(mMerchTypeId)) {//设置默认选中
                currentItem = SpecifyDefaultItemUtils.getDefaultSpcifyType(mSpecifyData);
            } else {//设置当前选中
                currentItem = SpecifyDefaultItemUtils.getMerchIdItem(mSpecifyData, mMerchTypeId);
            }
        }
        currrentItem = currentItem;
        // Runs before the branch below because, for selectors, it sets the cart state from
        // mProduct.couldBuy, and the branch then sets the final bottom state from the
        // specification data. For selectors mProduct must already be set here.
        setCurrentItemRebate(currentItem);
        if(currentItem.soldout == 1) {//预定
            viewProductDetailBottom.setDefaultSubscribeStatus(currentItem);
            setBottomNoteStatus(false);
        } else {
            if(mSpecifyData.data.couldBuy == 1) {//正常
                setBottomNoteStatus(false);
                viewProductDetailBottom.setCartAndBuyNowStatus(ProductThirdBottomView.ADD_CART_BUY_CLICKABLE, currrentItem);
            } else {//不可售
                setBottomNoteStatus(true);
                viewProductDetailBottom.setCartAndBuyNowStatus(ProductThirdBottomView.ADD_CART_BUY_UNCLICKABLE, currrentItem);
            }
        }
    }

    /**
     * Also replaces currrentItem, so a later share uses the item chosen through a bottom status
     * message.
     */
    public void setItemSubscribeStatus(RespProductSpecifyType.IntgMerchTypeListBean currentItem) {
        currrentItem = currentItem;
        viewProductDetailBottom.setCurrentItemSubscribeStatus(currentItem);
    }

    /**
     * Only for selectors. A rebateAmount for which compareTo against "0.00" returns 1 is published
     * as it is, and an empty or missing one is published as "0.00". The rebateTotalMsg subscriber
     * in this class ignores totals that are not above zero, so a "0.00" message does not change
     * the bottom view there.
     */
    public void setCurrentItemRebate(RespProductSpecifyType.IntgMerchTypeListBean currentItem) {
        if (!BusinessUtils.isSelector()) {
            return;
        }
        if (currentItem != null && !TextUtils.isEmpty(currentItem.rebateAmount) && BigDecimalUtils.compareTo(currentItem.rebateAmount, "0.00") == 1) {
            new ProductRebateTotalMsg(currentItem.rebateAmount).publish();
        } else {
            new ProductRebateTotalMsg("0.00").publish();
        }
        if (mProduct.couldBuy == 1) {
            viewProductDetailBottom.setCartAndBuyNowStatus(ProductThirdBottomView.ADD_CART_BUY_CLICKABLE, currentItem);
        } else {
            viewProductDetailBottom.setCartAndBuyNowStatus(ProductThirdBottomView.ADD_CART_BUY_UNCLICKABLE, currentItem);
        }
    }

    /**
     * Marks the screen hidden, publishes a video status message, releases the fragment's web view
     * and cancels the named subscriptions before deactivating this object in EventHub.
     */
    @Override
    protected void onDestroy() {
        isVisible = false;
        new VideoStatusMsg(2).publish();
        if (mProductDetailFragment != null) {
            mProductDetailFragment.onDestoryWebView();
        }
        if (productDetailBottomStatusMsgSubscriber != null) {
            productDetailBottomStatusMsgSubscriber.unsubscribe();
        }
        if (shoppingCarCountMsg != null) {
            shoppingCarCountMsg.unsubscribe();
        }
        if (showDialogMsg != null) {
            showDialogMsg.unsubscribe();
        }
        EventHub.deactivate(this);
        super.onDestroy();
    }

    /**
     * Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity. A fast
     * second call within the isFastDoubleClick window opens nothing.
     */
    public static void gotoActivity(Context context, String id) {
        if (YHDXUtils.isFastDoubleClick()) return;
        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        intent.putExtra("key_productg_details_id", id);
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoActivity(Context context, String id, int source) {
        if (YHDXUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        intent.putExtra("orderSource",source);
        intent.putExtra("key_productg_details_id", id);
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Guarded by isFastDoubleClickForDetails instead; the merch id extra is added only when
     * non-empty.
     */
    public static void gotoActivity(Context context, String mMerchandiseId, String merchId) {
        if (YHDXUtils.isFastDoubleClickForDetails()) {
            return;
        }
        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        intent.putExtra("key_productg_details_id", mMerchandiseId);
        if (!TextUtils.isEmpty(merchId)) {
            intent.putExtra("key_product_merch_id", merchId);
        }
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Unlike the other three overloads, this one has no double-click guard.
     */
    public static void gotoActivity(Context context, String mMerchandiseId, String merchId, int source) {
        Intent intent = new Intent(context, ProductDetailThirdActivity.class);
        intent.putExtra("key_productg_details_id", mMerchandiseId);
        intent.putExtra("orderSource", source);
        if (!TextUtils.isEmpty(merchId)) {
            intent.putExtra("key_product_merch_id", merchId);
        }
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Subscribed when the instance is built. It applies every specification item whose merchTypeId
     * matches the message, updating subscribe state and rebate; it needs onSpecifyData to have
     * stored a non-empty list.
     */
    private EventHub.Subscriber<ProductDetailBottomStatusMsg> productDetailBottomStatusMsgSubscriber = new EventHub.Subscriber<ProductDetailBottomStatusMsg>() {
        @Override
        public void onPublish(ProductDetailBottomStatusMsg msg) {
            if(!isVisible) {
                return;
            }
            if (!TextUtils.isEmpty(msg.merchTypeId) && mSpecifyData != null && mSpecifyData.data != null && mSpecifyData.data.intgMerchTypeList != null && !mSpecifyData.data.intgMerchTypeList.isEmpty()) {
                for (RespProductSpecifyType.IntgMerchTypeListBean typeItem : mSpecifyData.data.intgMerchTypeList) {
                    if (TextUtils.equals(typeItem.merchTypeId, msg.merchTypeId)) {
                        setItemSubscribeStatus(typeItem);
                        setCurrentItemRebate(typeItem);
                    }
                }
            }
        }
    }.subsribe();

    /**
     * Unlike the other subscribers it is not gated on isVisible, so the cart count also updates
     * while the screen is in the background.
     */
    public EventHub.Subscriber<ShoppingCarCountMsg> shoppingCarCountMsg = new EventHub.Subscriber<ShoppingCarCountMsg>() {
        @Override
        public void onPublish(ShoppingCarCountMsg msg) {
            if (viewProductDetailBottom != null && msg != null) {
                viewProductDetailBottom.setBottomViewNum(msg.num);
            }
        }
    }.subsribe();

    public EventHub.Subscriber<ProductDetailShareDialogMsg> showDialogMsg = new EventHub.Subscriber<ProductDetailShareDialogMsg>() {
        @Override
        public void onPublish(ProductDetailShareDialogMsg msg) {
            if(!isVisible) {
                return;
            }
            if (msg != null && msg.status && mProduct != null) {
                showShareDialog();
            }
        }
    }.subsribe();

    /**
     * Only positive totals for selectors reach setSelfBuyRebate.
     */
    public EventHub.Subscriber<ProductRebateTotalMsg> rebateTotalMsg = new EventHub.Subscriber<ProductRebateTotalMsg>() {
        @Override
        public void onPublish(ProductRebateTotalMsg msg) {
            if(!isVisible) {
                return;
            }
            if (msg != null && viewProductDetailBottom != null && BusinessUtils.isSelector() && !TextUtils.isEmpty(msg.totalRebate) && BigDecimalUtils.compareTo(msg.totalRebate, "0.00") == 1) {
                viewProductDetailBottom.setSelfBuyRebate(msg.totalRebate);
            }
        }
    }.subsribe();

    /**
     * curPage is not read; the product goes to the bottom view and the share avatar.
     */
    @Override
    public void onProductRefresh(Activity activity, Product product, String curPage) {
        mProduct = product;
        viewProductDetailBottom.setData(activity,mProduct);
        loadShareAvatar(mProduct);
    }

    /**
     * The bottom status is set from the argument before the field is replaced, using an empty type
     * id so the intent merch id or the default item is chosen. Sharing is only ever hidden here,
     * for VIP or all-return products, and never shown again.
     */
    @Override
    public void onSpecifyData(RespProductSpecifyType mSpecifyData) {
        setBottomViewStatus(mSpecifyData,"");
        this.mSpecifyData = mSpecifyData;
        viewProductDetailBottom.setSpecifyData(mSpecifyData);
        //VIP商品、全返商品隐藏分享
        if (mSpecifyData.data.merchandiseTypeVip == 1 || mSpecifyData.data.merchandiseTypeAllReturn == 1) {
            ivShareProduct.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onIndicatorSize(List<ProductTopIndicator> list) {
        // Built with the first tab selected; null or empty lists leave the tab row untouched.
        if (list != null && list.size() >= 1) {
            initTopTabLayout(list,0);
        }
    }

    /**
     * Relaunches this screen through the application context and finishes this instance. Only
     * mMerchandiseId is passed, so merchanId and orderSource are not carried over.
     */
    public EventHub.Subscriber<ProductCountDownRefresh> productCountDownRefresh = new EventHub.Subscriber<ProductCountDownRefresh>() {
        @Override
        public void onPublish(ProductCountDownRefresh msg) {
            if(!isVisible) {
                return;
            }
            if(msg != null && msg.refresh) {
                ProductDetailThirdActivity.gotoActivity(AppContext.getApp(),mMerchandiseId);
                finish();
            }
        }
    }.subsribe();

    /**
     * Prices come from currrentItem when both its purchase and compare prices are non-empty;
     * otherwise the specification price is the sale price with an empty original price, and with
     * neither both stay empty. Example: purchasePrice 59 and comparePrice 99 give 59 and 99. The
     * dialog is created once and reused, and data is filled only when title, abbreviation and
     * product id are all non-empty.
     */
    private void showShareDialog() {
        String salePrice = "";
        String originPrice = "";
        if (currrentItem != null && !TextUtils.isEmpty(currrentItem.purchasePrice) && !TextUtils.isEmpty(currrentItem.comparePrice)) {
            salePrice = currrentItem.purchasePrice;
            originPrice = currrentItem.comparePrice;
        } else if(mSpecifyData != null && mSpecifyData.data != null && !TextUtils.isEmpty(mSpecifyData.data.price)) {
            salePrice = mSpecifyData.data.price;
        }
        if (mShareProductDetailDialog == null) {
            mShareProductDetailDialog = new ShareProductDetailDialog(this);
            mShareProductDetailDialog.dialogShow();
            if (mProduct != null && !TextUtils.isEmpty(mProduct.title) && !TextUtils.isEmpty(mProduct.abbreviation) && !TextUtils.isEmpty(mMerchandiseId)) {
                mShareProductDetailDialog.fillData(mProduct.title,mProduct.abbreviation,mMerchandiseId,salePrice,originPrice, currrentItem.merchTypeId);
            }
        } else {
            mShareProductDetailDialog.dialogShow();
            if (mProduct != null && !TextUtils.isEmpty(mProduct.title) && !TextUtils.isEmpty(mProduct.abbreviation) && !TextUtils.isEmpty(mMerchandiseId)) {
                mShareProductDetailDialog.fillData(mProduct.title,mProduct.abbreviation,mMerchandiseId,salePrice,originPrice, currrentItem.merchTypeId);
            }
        }
    }

}
