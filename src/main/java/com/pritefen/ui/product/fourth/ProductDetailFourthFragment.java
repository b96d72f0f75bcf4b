/*
 * Builds a product detail page as one two-column RecyclerView whose rows arrive piecemeal from
 * several presenter requests (specification, basic info, comments, delivery, and for selectors
 * order count and material) plus a separate recommendation request. Each completion callback
 * appends its rows to DetailList and re-sorts the list by item type, so rows land in a fixed order
 * whichever response returns first. The scroll listener keeps a running pixel offset that drives
 * both the host activity's top tab selection, against thresholds filled in by the header and
 * section height callbacks, and the fading top bar over the banner. Event-hub subscribers react to
 * VIP changes, refresh requests, cart and buy-now taps and subscription messages, opening a spec
 * dialog or going straight to ordering for single-spec items.
 */
package com.pritefen.ui.product.fourth;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.CartAndBuyRightNowMsg;
import com.pritefen.common.event.msg.LocationMsg;
import com.pritefen.common.event.msg.ProductDetailRefresh;
import com.pritefen.common.event.msg.ProductSubscribeMsg;
import com.pritefen.common.event.msg.VIPStatusMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.ShoppingCarEngine;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.CityEntity;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.protocol.entity.resp.RespSelectorOrderNumEntity;
import com.pritefen.ui.dialog.NewSingleSpecSelectDialog;
import com.pritefen.ui.dialog.ProductSelectRegionDialog;
import com.pritefen.ui.dialog.ShoppingCarChoiceDialog;
import com.pritefen.ui.dialog.ShoppingCarSaleItemDialog;
import com.pritefen.ui.order.OrderActivity;
import com.pritefen.ui.product.OnTitlePositionListener;
import com.pritefen.ui.product.OnTopIndicatorListener;
import com.pritefen.ui.product.bean.ProductCommentBean;
import com.pritefen.ui.product.bean.ProductDetailBean;
import com.pritefen.ui.product.bean.ProductMaterialBean;
import com.pritefen.ui.product.bean.ProductSelectorNum;
import com.pritefen.ui.product.bean.ProductSpecifyDataBean;
import com.pritefen.ui.product.third.PresenterProductDetails;
import com.pritefen.ui.product.third.ProductDetailContract;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.product.third.ProductDetailThirdCommentActivity;
import com.pritefen.ui.product.third.ProductDetailsThirdMaterialActivity;
import com.pritefen.ui.product.third.ProductListener;
import com.pritefen.ui.product.third.ProductTopIndicator;
import com.pritefen.ui.recommend.RecommedContract;
import com.pritefen.ui.recommend.RecommedPresenter;
import com.pritefen.ui.shopdialog.ShopFilterUtils;
import com.pritefen.ui.shopdialog.ShopMultItemDialog;
import com.pritefen.ui.shopdialog.view.ShopDialogBottomView;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.SpecifyDefaultItemUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.SubscriptionDialog;
import com.pritefen.view.productdetailview.HeaderViewProductDetailThird;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as view for both the detail presenter and the recommendation presenter, and as height and
 * address listener for its own adapter and header view; getActivity() is cast to
 * ProductDetailThirdActivity throughout, so it must be hosted by that activity.
 */
public class ProductDetailFourthFragment extends BaseFragment implements ProductDetailContract.View, OnTitlePositionListener, HeaderViewProductDetailThird.OnAddressListener, RecommedContract.View {

    public static final String TAG = "ProductDetailFourthFragment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;
    /**
     * Adapter over DetailList with the header view placed above the rows; every change to the rows
     * reaches it through changeIndex, which hands it the re-sorted list.
     */
    private ProductDetailAdapter adapter;

    GridLayoutManager gridLayoutManager;

    private OnTopIndicatorListener mTopIndicatorListener;
    /**
     * One entry per setMaterialTop or setCommentsTop call; cleared during every load so a reload
     * does not double the entries, and passed whole to mTopIndicatorListener after each addition.
     */
    public List<ProductTopIndicator> topIndicatorList = new ArrayList<>();
    /**
     * Pixel thresholds for tab switching: offsets below TopHeight select the product tab,
     * TopHeight to MiddleHeight the material tab, MiddleHeight to BottomHeight the comments tab,
     * and BottomHeight upward the details tab. They stay 0 until the height callbacks set them.
     */
    public int headerHeight, materialHeight, commentHeight, BottomHeight, MiddleHeight, TopHeight;
    /**
     * Running sum of every dy seen by the scroll listener, not read back from the layout manager;
     * only moveToTop resets it to 0.
     */
    private int scrollHeight;
    /**
     * Scroll distance over which the top bar fades from transparent to opaque, set once in
     * onCreate.
     */
    private int BannerHeight;

    private ProductDetailContract.Presenter mPresent;
    private RecommedContract.Presenter mRecommendPresenter;
    private HeaderViewProductDetailThird headerViewProductDetailThird;

    /**
     * Rows shown below the header; responses append to it in any order and changeIndex sorts it by
     * item type after each append.
     */
    private List<ProductDetailBean> DetailList = new ArrayList<>();

    private Unbinder bind;
    public Product mProduct;
    public RespProductSpecifyType mSpecify;

    /**
     * merchId comes only from the three-argument newInstance; when absent it is null and the spec
     * request is sent an empty string instead.
     */
    private String merchandiseId, merchId;
    /**
     * Order count from the selector order response, passed along when the order-number row is
     * tapped; null until that response succeeds.
     */
    private String orderNum;

    /**
     * Whether the material, comments and recommendation sections have content; the scroll listener
     * skips the material and comments tabs while their flag is false, and the height callbacks use
     * the flags to pick which thresholds to write.
     */
    private boolean isMaterialExit = false, isCommentExit = false, isRecommendExit = false;
    /**
     * Last tab title sent to the activity, so scrolling within one section does not call
     * refreshTopLayout on every frame.
     */
    private String oldTabTitle = "商品";
    private ProductListener mProductListener;

    private ShoppingCarSaleItemDialog shoppingCarSaleItemDialog;
    private ShopMultItemDialog shopMultItemDialog;
    private ShoppingCarChoiceDialog shoppingCarChoiceDialog;
    private ProductSelectRegionDialog productSelectRegionDialog;
    private NewSingleSpecSelectDialog newSingleSpecSelectDialog;
    /**
     * Lets the first request to select the product tab pass without scrolling; later selections of
     * that tab scroll to the top.
     */
    private boolean isFirst = false;

    /**
     * Default specification, reassigned from mSpecify by getShopBottomTye and by the cart and
     * buy-now subscriber before it is read.
     */
    RespProductSpecifyType.IntgMerchTypeListBean defaultItem = new RespProductSpecifyType.IntgMerchTypeListBean();

    /**
     * Packs only the product id into the arguments, so onCreate reads merchId as null.
     */
    public static ProductDetailFourthFragment newInstance(Activity activity, String merchandiseId) {
        ProductDetailFourthFragment fragment = new ProductDetailFourthFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", merchandiseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ProductDetailFourthFragment newInstance(Activity activity, String merchandiseId, String merchId) {
        ProductDetailFourthFragment fragment = new ProductDetailFourthFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", merchandiseId);
        bundle.putString("merchId", merchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created through one
        // of the newInstance methods.
        Bundle bundle = getArguments();
        merchandiseId = bundle.getString("id");
        merchId = bundle.getString("merchId");
        // Starts empty and is filled field by field by the basic-info and spec callbacks;
        // getProductEntity hands out this same object.
        mProduct = new Product();
        // Converted once here and reused by every scroll event to compute the top bar alpha.
        BannerHeight = YHDXUtils.dip2px(230.0F);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-armed on every view creation, so each new view skips its first product-tab selection.
        isFirst = true;
        View contentView = inflater.inflate(R.layout.fragment_product_detail_second_layout, container, false);
        bind = ButterKnife.bind(this, contentView);
        // initView runs before initData: it creates the detail presenter and adapter and fires the
        // detail requests, while initData creates the recommendation presenter, so resetData
        // cannot reload until both have run.
        initView();
        initData();
        return contentView;
    }

    /**
     * Releases the web views held by the adapter and the header view; both are null-checked so
     * this can be called before onCreateView.
     */
    public void onDestoryWebView() {
        if (adapter != null)
            adapter.DestoryWebView();
        if (headerViewProductDetailThird != null)
            headerViewProductDetailThird.onDestory();
    }

    /**
     * Reads a visibility flag on the host activity; the event subscribers use it so that only the
     * visible detail page reacts to broadcast messages.
     */
    private boolean isCurrentVisible() {
        return getParentActivity().isVisible;
    }

    public Product getProductEntity() {
        return mProduct;
    }

    /**
     * Plain cast of getActivity(), which is null while the fragment is detached.
     */
    private ProductDetailThirdActivity getParentActivity() {
        return (ProductDetailThirdActivity) getActivity();
    }

    private void initView() {
        initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        // The loading view covers the list until a successful response calls mLoadingView.hide().
        mLoadingView.prepareLoading().show();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button may carry other text; only when it shows the refresh label
                // does a tap trigger a full reload.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    resetData(true);
                }
            }
        });
        mRecommendPresenter = new RecommedPresenter(this);
        // Recommendations are requested apart from load, so they arrive in their own
        // completeNewRecommends callback.
        loadRecommend(true);
    }

    private void initRecyclerView() {
        mPresent = new PresenterProductDetails(this);
        // Two spans: recommendation items take one span each and sit two per row, every other row
        // takes both, as set in setListener.
        gridLayoutManager = new GridLayoutManager(getParentActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ProductDetailAdapter(getParentActivity(), DetailList, merchandiseId);
        headerViewProductDetailThird = new HeaderViewProductDetailThird(getParentActivity());
        adapter.addHeaderView(headerViewProductDetailThird);
        recyclerView.setAdapter(adapter);
        load(true);
        setListener();
    }

    /**
     * Full reload used by the refresh button and the VIP and refresh subscribers: empties the
     * rows, then repeats the load requests plus the recommendation request. Both presenters and a
     * non-empty id are required; otherwise only the error prompt is shown.
     */
    private void resetData(boolean isFire) {
        if (DetailList != null && DetailList.size() > 0) {
            DetailList.clear();
        }
        if (mRecommendPresenter != null && mPresent != null && !TextUtils.isEmpty(merchandiseId)) {
            mRecommendPresenter.loadNewRecommend(isFire, RecommedPresenter.PRODUCT_DETAILS, merchandiseId, "");
            if (TextUtils.isEmpty(merchId)) {
                mPresent.loadProductSpecifyType(isFire, merchandiseId, "");
            } else {
                mPresent.loadProductSpecifyType(isFire, merchandiseId, merchId);
            }
            mPresent.loadProductDetailBasicInfo(isFire, merchandiseId);
            mPresent.loadProductDetailCommentsInfo(isFire, merchandiseId);
            mPresent.loadDeliveryIntro(isFire, merchandiseId);
            // Order count and material are requested only for selector users, so for other users
            // no material or order-number rows are added.
            if (BusinessUtils.isSelector()) {
                mPresent.loadSelectorOrderNum(isFire, merchandiseId);
                mPresent.loadProductDetailMaterialInfo(isFire, merchandiseId);
            }
            // Indicators are cleared after the requests are issued; the completion callbacks
            // refill the list.
            if (topIndicatorList != null && topIndicatorList.size() > 0) {
                topIndicatorList.clear();
            }
        } else {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    private void loadRecommend(boolean isFire) {
        if (mRecommendPresenter != null) {
            mRecommendPresenter.loadNewRecommend(isFire, RecommedPresenter.PRODUCT_DETAILS, merchandiseId, "");
        }
    }

    /**
     * Same request set as resetData without clearing rows or requesting recommendations; used for
     * the first load from initRecyclerView.
     */
    private void load(boolean isFire) {
        if (mPresent != null && !TextUtils.isEmpty(merchandiseId)) {
            if (TextUtils.isEmpty(merchId)) {
                mPresent.loadProductSpecifyType(isFire, merchandiseId, "");
            } else {
                mPresent.loadProductSpecifyType(isFire, merchandiseId, merchId);
            }
            mPresent.loadProductDetailBasicInfo(isFire, merchandiseId);
            mPresent.loadProductDetailCommentsInfo(isFire, merchandiseId);
            mPresent.loadDeliveryIntro(isFire, merchandiseId);
            if (BusinessUtils.isSelector()) {
                mPresent.loadSelectorOrderNum(isFire, merchandiseId);
                mPresent.loadProductDetailMaterialInfo(isFire, merchandiseId);
            }
            if (topIndicatorList != null && topIndicatorList.size() > 0) {
                topIndicatorList.clear();
            }
        } else {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    private void setListener() {
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                int span = gridLayoutManager.getSpanCount();
                ProductDetailBean bean = adapter.getItem(i);
                // A position with no bean takes the full row.
                if (bean == null) return span;
                else {
                    // recommended items take one column each
                    if (bean.getItemType() == ProductDetailBean.ITEM_RECOMMEND) {
                        return 1;
                    } else {
                        return span;
                    }
                }
            }
        });

        adapter.setOnTitlePositionListener(this);

        // Only the material subtitle, comments subtitle and order-number rows navigate; taps on
        // other rows do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ProductDetailBean bean = (ProductDetailBean) baseQuickAdapter.getItem(i);
                if (bean == null) return;
                else {
                    if (bean.getItemType() == ProductDetailBean.ITEM_MATERIAL_SUB_TITLE) {
                        ProductDetailsThirdMaterialActivity.gotoActivity(getParentActivity(), merchandiseId);
                    } else if (bean.getItemType() == ProductDetailBean.ITEM_COMMENTS_SUB_TITLE) {
                        ProductDetailThirdCommentActivity.gotoActivity(getParentActivity(), merchandiseId);
                    } else if (bean.getItemType() == ProductDetailBean.ITEM_SELECTOR_ORDER_NUM) {
                        // completeSelectorOrder stores orderNum before it adds this row, so the
                        // value is set whenever the row exists.
                        SelectorOrderDetailsActivity.gotoActivity(getParentActivity(), merchandiseId, orderNum);
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so scrollHeight tracks the distance from the
                // top as long as every scroll passes through this listener.
                scrollHeight += dy;
                Logger.d(TAG, "The scrollHeight is " + scrollHeight);
                if (getParentActivity() != null) {
                    // Branches are tested in order and each also requires the title to differ from
                    // oldTabTitle, so refreshTabLayout is called only on a change. At scrollHeight
                    // equal to MiddleHeight with material present the material tab wins; while a
                    // section flag is false its range selects nothing and the previous tab stays.
                    if (scrollHeight < TopHeight && !TextUtils.equals(oldTabTitle, "商品")) {
                        oldTabTitle = "商品";
                        refreshTabLayout("商品");
                    } else if (TopHeight <= scrollHeight && scrollHeight <= MiddleHeight && isMaterialExit
                            && !TextUtils.equals(oldTabTitle, "素材")) {
                        oldTabTitle = "素材";
                        refreshTabLayout("素材");
                    } else if (MiddleHeight <= scrollHeight && scrollHeight < BottomHeight && isCommentExit
                            && !TextUtils.equals(oldTabTitle, "评价")) {
                        oldTabTitle = "评价";
                        refreshTabLayout("评价");
                    } else if (scrollHeight >= BottomHeight && !TextUtils.equals(oldTabTitle, "详情")) {
                        oldTabTitle = "详情";
                        refreshTabLayout("详情");
                    }
                }
                // Top bar styling: at or above the top the avatar shows and the bar is fully
                // transparent, through the banner the bar fades in, past the banner it is solid
                // white.
                if (scrollHeight <= 0) {
                    getParentActivity().rlSellerAvatar.setVisibility(View.VISIBLE);
                    getParentActivity().ivProductBack.setImageResource(R.drawable.product_detail_back);
                    getParentActivity().rlTopGuide.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    getParentActivity().topTabProduct.setAlpha(0);
                } else if (scrollHeight > 0 && scrollHeight <= BannerHeight) {
                    getParentActivity().rlSellerAvatar.setVisibility(View.GONE);
                    getParentActivity().ivProductBack.setImageResource(R.drawable.nav_ic_back);
                    // Linear fade: with BannerHeight 690 and scrollHeight 345 the alpha is 0.5 ×
                    // 255 = 127.5, cast to 127 below.
                    float alpha = ((float) scrollHeight / BannerHeight) * 255;
                    getParentActivity().rlTopGuide.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    getParentActivity().topTabProduct.setAlpha((int) alpha);
                } else if (scrollHeight > BannerHeight) {
                    getParentActivity().rlSellerAvatar.setVisibility(View.GONE);
                    getParentActivity().ivProductBack.setImageResource(R.drawable.nav_ic_back);
                    getParentActivity().rlTopGuide.setBackgroundColor(getResources().getColor(R.color.white));
                    getParentActivity().topTabProduct.setAlpha(1);
                } else {
                    Logger.d(TAG, "enter the others change color");
                }
            }
        });

        // The header reports its own height and address taps back to this fragment.
        headerViewProductDetailThird.setOnTitlePositionListener(this);
        headerViewProductDetailThird.setOnAddressListener(this);
    }

    /**
     * scrollToPosition jumps rather than scrolls, so the accumulated scrollHeight is zeroed here
     * by hand and the top bar reset to the same look as the scrollHeight <= 0 branch.
     */
    private void moveToTop() {
        recyclerView.scrollToPosition(0);
        scrollHeight = 0;
        gridLayoutManager.scrollToPositionWithOffset(0, 0);
        refreshTabLayout("商品");
        getParentActivity().rlSellerAvatar.setVisibility(View.VISIBLE);
        getParentActivity().ivProductBack.setImageResource(R.drawable.product_detail_back);
        getParentActivity().rlTopGuide.setBackgroundColor(Color.argb(0, 255, 255, 255));
        getParentActivity().topTabProduct.setAlpha(0);
    }

    /**
     * Tab taps scroll to the first row of the matching section; an unknown title leaves selectId
     * at -1 and does nothing. oldTabTitle is set at once so the scroll listener does not
     * re-announce the tab just chosen.
     */
    public void setScrollPositionMethod(String title) {
        int selectId = -1;
        switch (title) {
            case "商品":
                selectId = 0;
                break;
            case "素材":
                selectId = 1;
                break;
            case "评价":
                selectId = 2;
                break;
            case "详情":
                selectId = 3;
                break;
        }
        switch (selectId) {
            case 0:
                if (isFirst) {
                    isFirst = false;
                } else {
                    moveToTop();
                    oldTabTitle = "商品";
                }
                break;
            case 1:
                // getPosition returns 0 when the section has no row, so a tab with no section
                // scrolls to the start of the rows.
                recyclerView.smoothScrollToPosition(getPosition(ProductDetailBean.ITEM_MATERIAL));
                oldTabTitle = "素材";
                break;
            case 2:
                recyclerView.smoothScrollToPosition(getPosition(ProductDetailBean.ITEM_COMMENTS));
                oldTabTitle = "评价";
                break;
            case 3:
                recyclerView.smoothScrollToPosition(getPosition(ProductDetailBean.ITEM_DETAILS_H5_MAIN));
                oldTabTitle = "详情";
                break;
        }
    }

    /**
     * Linear search for the first row of the given type in DetailList, returning 0 when none
     * matches; because DetailList is sorted by type, the first match is the start of that section.
     */
    private int getPosition(int type) {
        int position = 0;
        for (int i = 0; i < DetailList.size(); i++) {
            if (DetailList.get(i).getItemType() == type) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * The host activity updates its tab layout to the given title.
     */
    public void refreshTabLayout(String title) {
        getParentActivity().refreshTopLayout(title);
    }

    @Override
    public void setPresenter(ProductDetailContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    public void setPresenter(RecommedContract.Presenter presenter) {
        mRecommendPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // isAdded guards against a response arriving while the fragment is not attached to its
        // activity.
        if (isAdded())
            getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        if (isAdded())
            getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String err) {
        ToastUtils.showToast(err);
    }

    /**
     * The null checks allow detaching before initData has created the recommendation presenter.
     */
    @Override
    public void detach() {
        if (mPresent != null) {
            mPresent.detach();
        }
        if (mRecommendPresenter != null) {
            mRecommendPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    /**
     * Copies banner, seller and delivery fields into mProduct and the header, notifies
     * mProductListener, then appends the detail rows. mProductListener is used without a null
     * check, so setProductListener must be called before this response arrives.
     */
    @Override
    public void completeProductDetailBasicInfo(RespProductDetailBasicEntity entity) {
        if (isAdded()) {
            if (entity != null && entity.data != null) {
                hideLoadingView();
                mProduct.title = entity.data.abbreviation;
                mProduct.avatar = entity.data.seller != null ? entity.data.seller.avatar : null;
                mProduct.merchandiseId = merchandiseId;
                mProduct.abbreviation = entity.data.title;
                // Banner files are built from the whole response before the header is given
                // mProduct.
                mProduct.carouselFileList = mProduct.buildcarouselFileListBean(entity);
                headerViewProductDetailThird.setTopBannerData(mProduct);
                headerViewProductDetailThird.setBasicInfo(entity.data);
                mProduct.deliveryArea = entity.data.scop;
                if (entity.data.seller != null && !TextUtils.isEmpty(entity.data.seller.avatar)) {
                    // seller is replaced only when an avatar is present; otherwise any earlier
                    // value stays.
                    mProduct.seller = mProduct.buildSellerBean(entity);
                }
                mProductListener.onProductRefresh(getParentActivity(), mProduct, merchandiseId);
                headerViewProductDetailThird.setViewListener();
                // Adds the detail subtitle, the detail body and the basic entity itself as rows.
                setSeekSlog(entity.data);
                mLoadingView.hide();
            } else {
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
    }

    /**
     * Both branches add the indicator and the material rows; only a non-empty response also clears
     * the loading views, and an empty one still adds the material subtitle row.
     */
    @Override
    public void completeProductDetailMaterialIfo(RespProductDetailMaterialEntity entity) {
        if (isAdded()) {
            if (entity != null && entity.data != null && entity.data.data != null && !entity.data.data.isEmpty()) {
                hideLoadingView();
                setMaterialTop(entity);
                setMaterialData(entity);
                mLoadingView.hide();
            } else {
                setMaterialTop(entity);
                setMaterialData(entity);
            }
        }
    }

    @Override
    public void completeProductDetailCommentsList(boolean isSuccess, boolean isEnd, RespProductDetailsComments entity) {

    }

    /**
     * On success the comments go to the header and, when non-empty, to the rows; on failure the
     * error prompt shows and an indicator with no content is still added so the indicator list
     * covers comments either way.
     */
    @Override
    public void completeProductDetailCommmentsInfo(RespProductDetailsComments entity) {
        if (isAdded()) {
            if (entity != null && entity.data != null) {
                hideLoadingView();
                // Tags the comment data with this product's id before handing it on.
                entity.data.merchandiseId = merchandiseId;
                headerViewProductDetailThird.setCommentsData(entity, merchandiseId);
                setCommentsTop(entity);
                setCommentData(entity);
                mLoadingView.hide();
            } else {
                mLoadingView.prepareIOErrPrompt().show();
                setCommentsTop(entity);
            }
        }
    }

    /**
     * Sets mProduct's price and VIP price from the default spec's purchase price, keeps the spec
     * as mSpecify for the cart, buy-now and subscribe handlers, and passes it to the header and
     * mProductListener. mSpecify is assigned before those calls, so anything they trigger sees the
     * new spec.
     */
    @Override
    public void completeProductDetailSpecify(RespProductSpecifyType specifyType) {
        if (isAdded()) {
            if (specifyType != null && specifyType.data != null) {
                hideLoadingView();
                if (SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType) != null) {
                    mProduct.price = SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType).purchasePrice;
                    mProduct.vipPrice = SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType).purchasePrice;
                }
                mSpecify = specifyType;
                mProduct.buildForBuyRightNow(mSpecify);
                if (specifyType.data.merchandiseTypeAllReturn == 1 && SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType) != null) {
                    // Set only for products with merchandiseTypeAllReturn 1; with a default
                    // vipPrice of 5 the tag is the prefix, then 5, then the suffix.
                    specifyType.data.tagTitle = "返" + SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType).vipPrice + "元金币";
                }
                if (!TextUtils.isEmpty(merchId)) {
                    headerViewProductDetailThird.setSpecifyData(specifyType, merchId);
                } else {
                    headerViewProductDetailThird.setSpecifyData(specifyType, "");
                }
                mProductListener.onProductRefresh(getParentActivity(), mProduct, merchandiseId);
                mProductListener.onSpecifyData(specifyType);

                setSelectorShare(specifyType);
                mLoadingView.hide();
            } else {
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
    }

    /**
     * A response without data shows the error prompt over the page instead of the delivery info.
     */
    @Override
    public void completeProductDetailDelivryRegion(RespDeliveryIntro entity) {
        if (isAdded()) {
            if (entity != null && entity.data != null) {
                hideLoadingView();
                headerViewProductDetailThird.setDeliveryInfo(entity);
                mLoadingView.hide();
            } else {
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
    }

    /**
     * Answer to onAddressClick: the region list opens in the region dialog, and a response without
     * data only hides the loading dialog.
     */
    @Override
    public void completeDeliverRegion(RespPCDEntity entity) {
        hideLoadingView();
        if (entity.data != null)
            ShowDeliveryDialogShow(entity.data);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void alertMessage(String title, String message, String cancle, String confirm) {

    }

    @Override
    public void completeProductDtailMaterialList(boolean isSuccess, boolean isEnd, RespProductDetailMaterialEntity entity) {

    }

    @Override
    public void completeSelectorOrderDetails(boolean isSuccess, boolean isEnd, RespSelectorOrderDetailsEntity.SelectorOrderDetailsEntity entity) {

    }

    /**
     * An empty or missing count adds no row and shows no error.
     */
    @Override
    public void completeSelectorOrder(boolean isSuccess, RespSelectorOrderNumEntity.SelctorOrderNumEntity entity) {
        if (isAdded()) {
            if (entity != null && entity.orderCount != null && !TextUtils.isEmpty(entity.orderCount)) {
                hideLoadingView();
                orderNum = entity.orderCount;
                setOrderNumData(entity);
                mLoadingView.hide();
            }
        }
    }

    /**
     * Only a successful response with a positive totalCount adds the recommendation header and
     * items; every other case just records that there are none.
     */
    @Override
    public void completeNewRecommends(boolean isSuccess, boolean isEnd, RespRecommendMerchandiseNewEntity entity) {
        if (isAdded()) {
            if (entity != null && entity.data != null && entity.data.data != null && entity.data.totalCount > 0) {
                if (isSuccess) {
                    isRecommendExit = true;
                    setRecommendData(entity.data.data);
                } else {
                    isRecommendExit = false;
                }
            } else {
                isRecommendExit = false;
            }

        }
    }

    @Override
    public void completeRecommend(ResCategoryListEntity entity, ResponseStatus status) {

    }

    @Override
    public void completeRecommeds(boolean isSuccess, boolean isEnd, ReseRecommendMerchandiseEntity entity) {


    }

    /**
     * Creates the region dialog once and reuses it; the click listener is set again on each
     * showing.
     */
    public void ShowDeliveryDialogShow(RespPCDEntity.Entity reginoEntity) {
        if (productSelectRegionDialog == null) {
            productSelectRegionDialog = new ProductSelectRegionDialog(getContext());
            productSelectRegionDialog.dialogShow(reginoEntity);
            setProductRegionListener();
        } else {
            productSelectRegionDialog.dialogShow(reginoEntity);
            setProductRegionListener();
        }
    }

    /**
     * A picked region is broadcast as a LocationMsg followed by a ProductDetailRefresh, which
     * mProductRefresh turns into resetData while this page is visible.
     */
    private void setProductRegionListener() {
        productSelectRegionDialog.setOnDialogViewClickListener(new ProductSelectRegionDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(String provinceName, String provinceCode, String cityName, String cityCode) {
                CityEntity entity;
                // these province codes are located by province, all others by city
                if ("1".equals(provinceCode) || "2".equals(provinceCode) || "9".equals(provinceCode) || "22".equals(provinceCode)) {
                    entity = new CityEntity(provinceCode, provinceName, "");
                } else {
                    entity = new CityEntity(cityCode, cityName, "");
                }
                LocationMsg msg = new LocationMsg(entity);
                msg.publish();
                ProductDetailRefresh productDetailRefresh = new ProductDetailRefresh(true);
                productDetailRefresh.publish();
            }
        });
    }

    /**
     * Adds one order-number row holding the response and re-sorts.
     */
    private void setOrderNumData(RespSelectorOrderNumEntity.SelctorOrderNumEntity entity) {
        ProductSelectorNum productSelectorNum = new ProductSelectorNum();
        productSelectorNum.setItemType(ProductDetailBean.ITEM_SELECTOR_ORDER_NUM);
        productSelectorNum.data = entity;
        DetailList.add(productSelectorNum);
        changeIndex(DetailList);
    }

    /**
     * The subtitle row is always added, even for an empty or null response; the material content
     * row only when the response has items.
     */
    private void setMaterialData(RespProductDetailMaterialEntity entity) {
        ProductDetailBean productBean = new ProductDetailBean();
        productBean.setItemType(ProductDetailBean.ITEM_MATERIAL_SUB_TITLE);
        ProductMaterialBean bean = new ProductMaterialBean();
        bean.data = entity;
        bean.setItemType(ProductDetailBean.ITEM_MATERIAL);
        DetailList.add(productBean);
        if (entity != null && entity.data != null && entity.data.data != null && !entity.data.data.isEmpty()) {
            DetailList.add(bean);
        }
        changeIndex(DetailList);
    }

    /**
     * The basic entity itself becomes the slogan row by taking ITEM_SEEKER_SLOGAN as its type,
     * alongside new subtitle and main rows for the detail page.
     */
    private void setSeekSlog(RespProductDetailBasicEntity.ProductDetailBasicEntity entity) {
        entity.setItemType(ProductDetailBean.ITEM_SEEKER_SLOGAN);
        ProductDetailBean productDetailBean = new ProductDetailBean();
        productDetailBean.setItemType(ProductDetailBean.ITEM_DETAILS_H5_SUBTITLE);
        ProductDetailBean detatl = new ProductDetailBean();
        detatl.setItemType(ProductDetailBean.ITEM_DETAILS_H5_MAIN);
        DetailList.add(productDetailBean);
        DetailList.add(detatl);
        DetailList.add(entity);
        changeIndex(DetailList);
    }

    /**
     * The caller guarantees entity and entity.data are non-null. Title and content rows are added
     * as a pair, and isCommentExit set, only when there is at least one comment.
     */
    private void setCommentData(RespProductDetailsComments entity) {
        ProductDetailBean titledata = new ProductDetailBean();
        titledata.setItemType(ProductDetailBean.ITEM_COMMENTS_SUB_TITLE);
        ProductCommentBean bean = new ProductCommentBean();
        bean.data = entity;
        bean.setItemType(ProductDetailBean.ITEM_COMMENTS);
        if (entity.data.data != null && entity.data.data.size() > 0) {
            isCommentExit = true;
            DetailList.add(titledata);
            DetailList.add(bean);
            changeIndex(DetailList);
        } else {
            isCommentExit = false;
        }
    }

    /**
     * The share row is built for every user but added only for selectors.
     */
    private void setSelectorShare(RespProductSpecifyType entity) {
        ProductSpecifyDataBean productSpecifyDataBean = new ProductSpecifyDataBean();
        productSpecifyDataBean.data = entity;
        productSpecifyDataBean.setItemType(ProductDetailBean.ITEM_SELECTOR_SHARE);
        if (BusinessUtils.isSelector()) {
            DetailList.add(productSpecifyDataBean);
            changeIndex(DetailList);
        }
    }

    /**
     * Each item records its 0-based index in the server list through setLocation before the items
     * join DetailList after a single header row.
     */
    private void setRecommendData(List<RespRecommendMerchandiseNewEntity.RecommendEntity> list) {
        ProductDetailBean recommend = new ProductDetailBean();
        recommend.setItemType(ProductDetailBean.ITEM_RECOMMEND_HEADER);
        DetailList.add(recommend);

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setLocation(i);
        }

        DetailList.addAll(list);
        changeIndex(DetailList);
    }

    // item types double as display order
    private void changeIndex(List<ProductDetailBean> DetailList) {
        // Collections.sort is stable, so rows of equal type, such as recommendation items, keep
        // the order they were added in; for types A < B every A row lands before any B row
        // whatever order the responses arrived.
        Collections.sort(DetailList, new Comparator<ProductDetailBean>() {
            @Override
            public int compare(ProductDetailBean o1, ProductDetailBean o2) {
                if (o1.getItemType() > o2.getItemType()) {
                    return 1;
                } else if (o1.getItemType() == o2.getItemType()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        adapter.setNewData(DetailList);
    }

    /**
     * Appends a material indicator with topType 0. isExit and isMaterialExit reflect whether the
     * response has material items, while isShow depends only on the user being a selector or
     * saler-and-seller, in both branches.
     */
    private void setMaterialTop(RespProductDetailMaterialEntity entity) {
        ProductTopIndicator productTopIndicator = new ProductTopIndicator();
        if (null != entity && entity.data != null && entity.data.data != null && !entity.data.data.isEmpty()) {
            productTopIndicator.isExit = true;
            isMaterialExit = true;
            if (BusinessUtils.isSelector() || BusinessUtils.isSalerAndSeller()) {
                productTopIndicator.isShow = true;
            } else {
                productTopIndicator.isShow = false;
            }

            productTopIndicator.topType = 0;
        } else {
            isMaterialExit = false;
            productTopIndicator.isExit = false;
            productTopIndicator.isShow = false;
            if (BusinessUtils.isSelector() || BusinessUtils.isSalerAndSeller()) {
                productTopIndicator.isShow = true;
            } else {
                productTopIndicator.isShow = false;
            }

            productTopIndicator.topType = 0;
        }
        topIndicatorList.add(productTopIndicator);
        if (mTopIndicatorListener != null) {
            mTopIndicatorListener.onIndicatorSize(topIndicatorList);
        }
    }

    /**
     * Appends a comments indicator with topType 1, shown exactly when the response has comments.
     */
    private void setCommentsTop(RespProductDetailsComments entity) {
        ProductTopIndicator productTopIndicator = new ProductTopIndicator();
        if (null != entity && entity.data != null && entity.data.data != null && !entity.data.data.isEmpty()) {
            productTopIndicator.isShow = true;
            productTopIndicator.isExit = true;
            productTopIndicator.topType = 1;
        } else {
            productTopIndicator.isExit = false;
            productTopIndicator.isShow = false;
            productTopIndicator.topType = 1;
        }
        topIndicatorList.add(productTopIndicator);
        if (mTopIndicatorListener != null) {
            mTopIndicatorListener.onIndicatorSize(topIndicatorList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        bind.unbind();
    }

    /**
     * Notified with the whole indicator list after each material or comments indicator is added;
     * may be left null.
     */
    public void setTopIndicatorListener(OnTopIndicatorListener topIndicatorListener) {
        this.mTopIndicatorListener = topIndicatorListener;
    }

    /**
     * Needed before any basic-info or spec response arrives.
     */
    public void setProductListener(ProductListener listener) {
        this.mProductListener = listener;
    }

    /**
     * TopHeight works out to the reported height itself: with headerHeight 1200 and height 800,
     * materialHeight is 2000 and TopHeight 800. Without comments the middle and bottom thresholds
     * are fixed steps above it; with comments onCommentsHeight sets them.
     */
    @Override
    public void onMaterialHeight(int height) {
        materialHeight = height + headerHeight;
        TopHeight = materialHeight - headerHeight;
        if (!isCommentExit) {
            MiddleHeight = TopHeight + YHDXUtils.dip2px(230.0F);
            BottomHeight = MiddleHeight + YHDXUtils.dip2px(250.0F);
        }
    }

    /**
     * Example, taking dip2px(230) as 690 and dip2px(350) as 1050: TopHeight 800 gives MiddleHeight
     * 1490; height 600 with headerHeight 1200 and materialHeight 2000 gives commentHeight 3800,
     * and 3800 − 1050 = 2750 exceeds 1490, so BottomHeight is 2750. A short section falls back to
     * MiddleHeight + 1050, keeping the bottom threshold above the middle one.
     */
    @Override
    public void onCommentsHeight(int height) {
        commentHeight = height + headerHeight + materialHeight;
        MiddleHeight = TopHeight + YHDXUtils.dip2px(230.0F);
        if (commentHeight - YHDXUtils.dip2px(350.0F) > MiddleHeight) {
            BottomHeight = commentHeight - YHDXUtils.dip2px(350.0F);
        } else {
            BottomHeight = MiddleHeight + YHDXUtils.dip2px(350.0F);
        }

    }

    /**
     * Writes the thresholds only when neither section exists, deriving all three from the header
     * height. The flags are read at the moment this runs, so thresholds set from a header height
     * reported before the section responses can be overwritten by the later height callbacks.
     */
    @Override
    public void onHeaderHeight(int height) {
        headerHeight = height;
        if (!isMaterialExit && !isCommentExit) {
            TopHeight = headerHeight - YHDXUtils.dip2px(250.0F);
            MiddleHeight = TopHeight + YHDXUtils.dip2px(230.0F);
            BottomHeight = MiddleHeight + YHDXUtils.dip2px(250.0F);
        }
    }

    /**
     * Requests the region list; the answer arrives in completeDeliverRegion, which opens the
     * region dialog.
     */
    @Override
    public void onAddressClick() {
        if (mPresent != null && !TextUtils.isEmpty(merchandiseId)) {
            mPresent.loadDeliverRegion(merchandiseId);
        }
    }

    //商详页单一属性商品购买
    private void SingleMerchTypeAction(int buttonTocurrentState) {
        // Type 1 builds a buy-now order from the single spec and opens OrderActivity; type 2
        // pushes the spec to the cart; other types do nothing. Both stop with a toast while the
        // first spec's selectedNum is 0, and the caller guarantees exactly one spec.
        switch (buttonTocurrentState) {
            case 1:
                Product model1 = new Product();
                model1.buildForBuyRightNow(mSpecify);
                if (mSpecify.data.intgMerchTypeList.get(0).selectedNum == 0) {
                    ToastUtils.showToast("请选择商品规格");
                    return;
                }
                if (model1.intgMerchTypeList != null && model1.intgMerchTypeList.size() > 0) {
                    if (ShopFilterUtils.isSingleSatisfy(mSpecify.data)) {
                        if (mSpecify.data.saleItem > 0)
                            model1.intgMerchTypeList.get(0).editCount = mSpecify.data.intgMerchTypeList.get(0).selectedNum;
                        else
                            model1.intgMerchTypeList.get(0).editCount = mSpecify.data.intgMerchTypeList.get(0).selectedNum;
                    }
                }
                OrderActivity.gotoActivity(getParentActivity(), 2, model1, "", ((ProductDetailThirdActivity) getActivity()).orderSource);
                break;
            case 2:
                if (mSpecify.data.intgMerchTypeList != null && mSpecify.data.intgMerchTypeList.size() > 0) {
                    if (mSpecify.data.intgMerchTypeList.get(0).selectedNum == 0) {
                        ToastUtils.showToast("请选择商品规格");
                        return;
                    }
                    List<ReqShoppingCartPushEntity.ShoppingCarPush> list = new ArrayList<>();
                    // One cart line with the first spec's id and selected quantity.
                    list.add(new ReqShoppingCartPushEntity.ShoppingCarPush(mSpecify.data.intgMerchTypeList.get(0).merchTypeId, mSpecify.data.intgMerchTypeList.get(0).selectedNum));
                    ShoppingCarEngine.getInstante().shoppingCarPush(list);
                    ToastUtils.showToast(R.string.shoppingcar_push);
                }
                break;
        }
    }

    /**
     * Returns a ShopDialogType ordinal for the dialog's bottom buttons. Gift cards, VIP and
     * pay-back products get buy-now only; a default spec with promote status 6 whose specs are all
     * sold out gets the sold-out bar; otherwise buttonType 0, 1 and 2 map to both buttons, buy-now
     * only and cart only, any other value acting like 0.
     */
    private int getShopBottomTye(int buttonType) {
        int ShopBottomType = 0;
        if (mSpecify != null && mSpecify.data != null) {
            if (mSpecify.data.isGiftCard == 1 || isVipProduct() || isPayBackProduct())
                return ShopDialogBottomView.ShopDialogType.SINGLE_RIGHTNOW_NO.ordinal();
            else {
                defaultItem = SpecifyDefaultItemUtils.getDefaultSpcifyType(mSpecify);
                if (defaultItem != null && defaultItem.promote_info != null && defaultItem.promote_info.status == 6) {
                    // Starts true and any spec whose soldout is not 1 clears it, so an empty spec
                    // list counts as sold out.
                    boolean isSellOutAll = true;
                    for (RespProductSpecifyType.IntgMerchTypeListBean mTypeBean : mSpecify.data.intgMerchTypeList) {
                        if (mTypeBean.soldout != 1) {
                            isSellOutAll = false;
                        }
                    }
                    if (isSellOutAll) {
                        return ShopDialogBottomView.ShopDialogType.ALREADY_SOLD_OUT.ordinal();
                    }
                }
            }
        }
        switch (buttonType) {
            case 0:
                ShopBottomType = ShopDialogBottomView.ShopDialogType.BOTH_CAR_RIGHTNOW_NO.ordinal();
                break;
            case 1:
                ShopBottomType = ShopDialogBottomView.ShopDialogType.SINGLE_RIGHTNOW_NO.ordinal();
                break;
            case 2:
                ShopBottomType = ShopDialogBottomView.ShopDialogType.SINGLE_CAR_NO.ordinal();
                break;
            default:
                ShopBottomType = ShopDialogBottomView.ShopDialogType.BOTH_CAR_RIGHTNOW_NO.ordinal();
        }
        return ShopBottomType;
    }

    /**
     * The multi-spec dialog is created and filled with mSpecify once; later calls reshow it and
     * only refresh the button type, without calling fillData again.
     */
    private void showCurrentShopDialog(int shopBottomType) {
        if (shopMultItemDialog == null) {
            shopMultItemDialog = new ShopMultItemDialog(getContext());
            shopMultItemDialog.dialogShow();
            shopMultItemDialog.fillData(mSpecify);
            shopMultItemDialog.setDialogButtonType(shopBottomType, true);
        } else {
            shopMultItemDialog.dialogShow();
            shopMultItemDialog.refreshDialogButtonType(shopBottomType);
        }
    }

    /**
     * The single-spec dialog takes mSpecify.data when first built; later calls reshow it and only
     * refresh the button type.
     */
    private void showSingleShopDialog(int ShopBottomType) {
        if (newSingleSpecSelectDialog == null) {
            newSingleSpecSelectDialog = new NewSingleSpecSelectDialog(getContext(), mSpecify.data);
            newSingleSpecSelectDialog.showDialog();
            newSingleSpecSelectDialog.setDialogButtonType(ShopBottomType, true);
        } else {
            newSingleSpecSelectDialog.showDialog();
            newSingleSpecSelectDialog.refreshDialogButtonType(ShopBottomType);
        }
    }

    /**
     * 是否为购物金商品
     */
    private boolean isVipProduct() {
        return mProduct != null && mProduct.merchandiseTypeVip == 1;
    }

    /**
     * 返现金额商品
     */
    private boolean isPayBackProduct() {
        return mProduct != null && mProduct.merchandiseTypeAllReturn == 1;
    }

    /**
     * Field initializers subscribe when the fragment object is constructed, before onCreate.
     * Status 1 reloads the whole page without the visibility check the other subscribers use.
     */
    private EventHub.Subscriber<VIPStatusMsg> mVipStatus = new EventHub.Subscriber<VIPStatusMsg>() {
        @Override
        public void onPublish(VIPStatusMsg message) {
            switch (message.status) {
                case 1:
                    resetData(true);
                    break;
                default:
                    break;
            }
        }
    }.subsribe();

    /**
     * Refresh requests, including the one published after a region pick, reload only the visible
     * page.
     */
    private EventHub.Subscriber<ProductDetailRefresh> mProductRefresh = new EventHub.Subscriber<ProductDetailRefresh>() {
        @Override
        public void onPublish(ProductDetailRefresh message) {
            if (message.refresh && isCurrentVisible()) {
                resetData(true);
            }
        }
    }.subsribe();

    /**
     * Handled only on the visible page; seekers get a toast and nothing else, and the rest
     * requires message.isGoto and loaded specs.
     */
    private EventHub.Subscriber<CartAndBuyRightNowMsg> mCartBuyDialog = new EventHub.Subscriber<CartAndBuyRightNowMsg>() {
        @Override
        public void onPublish(CartAndBuyRightNowMsg message) {
            if (isCurrentVisible()) {
                if (BusinessUtils.checkSeekIdentity()) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.seeker_not_allowed));
                    return;
                }
                if (message.isGoto && mSpecify != null && mSpecify.data != null) {
                    // Single spec, no sale item and a type other than 3: the action runs directly
                    // without a dialog.
                    if (mSpecify.data.intgMerchTypeList != null && mSpecify.data.intgMerchTypeList.size() == 1 && message.type != 3
                            && mSpecify.data.saleItem == 0) {
                        SingleMerchTypeAction(message.type);
                        return;
                    }

                    defaultItem = SpecifyDefaultItemUtils.getDefaultSpcifyType(mSpecify);

                    // A default spec with promote status 4 blocks only the buttonType 1 path, with
                    // a toast naming its start date.
                    if (defaultItem != null && defaultItem.promote_info != null && defaultItem.promote_info.status == 4 && message.buttonType == 1) {
                        ToastUtils.showToast("本商品" + defaultItem.promote_info.start_date + "开始售卖");
                        return;
                    } else {
                        // useSizeMapInfo 1 selects the multi-spec dialog and any other value the
                        // single-spec one; both get their bottom buttons from getShopBottomTye.
                        if (mSpecify.data.useSizeMapInfo == 1) {
                            showCurrentShopDialog(getShopBottomTye(message.buttonType));
                        } else
                            showSingleShopDialog(getShopBottomTye(message.buttonType));
                    }
                }
            }
        }
    }.subsribe();

    /**
     * Marks every spec whose id matches the message as subscribed, only on the visible page with
     * loaded specs, so dialogs built from mSpecify see the flag. The subscription dialog for
     * target 2 is shown whether or not this page is visible.
     */
    private EventHub.Subscriber<ProductSubscribeMsg> mProductSubscribeMsg = new EventHub.Subscriber<ProductSubscribeMsg>() {
        @Override
        public void onPublish(ProductSubscribeMsg message) {
            if (isCurrentVisible() && mSpecify != null && mSpecify.data != null && !mSpecify.data.intgMerchTypeList.isEmpty()) {
                for (RespProductSpecifyType.IntgMerchTypeListBean mTypeBean : mSpecify.data.intgMerchTypeList) {
                    if (TextUtils.equals(mTypeBean.merchTypeId, message.merchtypeid)) {
                        mTypeBean.subscribe = 1;
                    }
                }
            }
            if (message.traget == 2) {
                SubscriptionDialog subscriptionDialog = new SubscriptionDialog(getContext(), false);
                subscriptionDialog.showDialog();
            }
        }
    }.subsribe();
}
