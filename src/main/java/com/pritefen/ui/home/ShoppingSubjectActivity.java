/*
 * Shows a shopping topic page: a six-column grid of mixed rows loaded by topic id, with a title
 * bar, pull-to-refresh, a loading or empty view, and a bottom bar with share and cart count.
 * getReq asks the SubjectDetailPresenter for the topic, and completeSubjectList flattens its
 * entries into dataList for the adapter and may tint the background. Row taps are routed by item
 * type to product detail, a nested topic, a web page or a coupon claim. Share taps fetch share
 * info through HomeSharePresenter, whose reply opens the share dialog. Cart taps fetch spec info
 * and open one of two spec dialogs.
 */
package com.pritefen.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.ShoppingCarCountMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.resp.HomeBean;
import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.protocol.entity.resp.RespHomeShareEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.protocol.entity.resp.RespSubjectDetailEntity;
import com.pritefen.protocol.entity.resp.SubjectDetailCouponEntity;
import com.pritefen.protocol.entity.resp.SubjectDetailEntity;
import com.pritefen.protocol.entity.resp.SubjectSpecialTopicImageEntity;
import com.pritefen.ui.dialog.NewSingleSpecSelectDialog;
import com.pritefen.ui.dialog.SelectorInviteShareDialog;
import com.pritefen.ui.home.adapter.ShoppingSubjectAdapter;
import com.pritefen.ui.home.contract.HomeShareContract;
import com.pritefen.ui.home.contract.SubjectDetailContract;
import com.pritefen.ui.home.presenter.HomeSharePresenter;
import com.pritefen.ui.home.presenter.SubjectDetailPresenter;
import com.pritefen.ui.message.MessageCenterUtils;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.shopdialog.ShopMultItemDialog;
import com.pritefen.ui.shopdialog.view.ShopDialogBottomView;
import com.pritefen.ui.task.utils.TaskBarUtil;
import com.pritefen.ui.web.CommonWebViewActivity;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.PromotionTitleView;
import com.pritefen.view.productdetailview.ProductThirdBottomView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters and as the adapter's cart-tap listener; the presenters
 * report back through the show*, hide* and complete* methods below.
 */
public class ShoppingSubjectActivity extends BaseActivity implements SubjectDetailContract.View, HomeShareContract.View, ShoppingSubjectAdapter.OnShoppingCarClickListener {
    private PromotionTitleView promotionTitleView;
    private PullToRefreshView pullToRefresh;
    private RecyclerView recyclerView;
    private LoadingView loadingView;
    private ShoppingSubjectAdapter mAdapter;
    /**
     * Read from intent extras in onCreate. subjectId is the topic id sent to both presenters,
     * columnType goes into click statistics, and bannerId decides which share statistic is sent.
     */
    private String subjectId;
    private String columnType;
    private String bannerId;

    /**
     * Rows shown by the adapter. Item-click positions index straight into this list, so it must
     * stay the same list that is handed to setNewData.
     */
    private List<HomeBean> dataList;
    private SelectorInviteShareDialog shareDialog;
    private SubjectDetailContract.Presenter mPresenter;
    private HomeShareContract.Presenter sharePresenter;
    private Activity act;
    private RelativeLayout rlRoot;

    /**
     * onCreate sets this to false, so initView hides the title bar's right view and shows the
     * bottom bar.
     */
    private boolean isNormalSubject;

    private ProductThirdBottomView bottomView;
    /**
     * Updated on each topic response; jumpUrl is passed to the WeChat mini-program share, and
     * topicTitle labels the share statistic when there is no bannerId.
     */
    private String jumpUrl;
    private String topicTitle;
    private ShopMultItemDialog shopMultItemDialog;
    private NewSingleSpecSelectDialog newSingleSpecSelectDialog;

    /**
     * Created and subscribed when the activity object is constructed, before onCreate, so messages
     * that arrive before bottomView is found are ignored. onDestroy unsubscribes it.
     */
    public EventHub.Subscriber<ShoppingCarCountMsg>shoppingCarCountMsg=new EventHub.Subscriber<ShoppingCarCountMsg>(){
        @Override
        public void onPublish(ShoppingCarCountMsg msg) {
            if(bottomView!=null  && msg!=null){
                bottomView.setBottomViewNum(msg.num);
            }
        }
    }.subsribe();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before the layout and the base onCreate, so the fields are set by
        // the time later setup steps use them.
        act = this;
        subjectId = getIntent().getStringExtra("specialTopicId");
        columnType = getIntent().getStringExtra("columnType");
        bannerId = getIntent().getStringExtra("bannerId");
        isNormalSubject = false;

        // The content view is set before the base onCreate, so any view lookups the base class
        // makes during onCreate find this layout.
        setContentView(R.layout.activity_shopping_subject_detail);
        super.onCreate(savedInstanceState);
        //修改状态栏颜色为透明
        TaskBarUtil.transparencyBar(this);
        //修改状态栏字体颜色为黑色
        TaskBarUtil.statusBarLightMode(this);
    }

    /**
     * Turns off the base class's immersion bar; onCreate makes the status bar transparent with
     * dark text directly instead.
     */
    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        pullToRefresh = (PullToRefreshView) findViewById(R.id.pullToRefresh);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        promotionTitleView = (PromotionTitleView) findViewById(R.id.promotionTitleView);
        rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        bottomView = (ProductThirdBottomView) findViewById(R.id.view_product_detail_bottom_shopping_subject);
        bottomView.setShareVisible();
        // With isNormalSubject false, sharing is reached through the bottom bar rather than the
        // title bar's right view.
        if (isNormalSubject) {
            promotionTitleView.setRightVisibility();
            bottomView.setVisibility(View.GONE);
        } else {
            promotionTitleView.setRightInVisible();
            bottomView.setVisibility(View.VISIBLE);
        }
        initRecyclerView();
        initPullToRefreshView();
    }

    private void initRecyclerView() {
        // Six spans let a row split into 1, 2 or 3 equal columns of 6, 3 or 2 spans; the span
        // lookup in initListeners picks the split per item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Starts with no data; rows arrive through setNewData in completeSubjectList.
        mAdapter = new ShoppingSubjectAdapter(null);
        mAdapter.setOnShoppingCarClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // A zero-width text view used only as an 8 dp spacer below the last row.
        TextView footerView = new TextView(this);
        footerView.setWidth(0);
        footerView.setHeight(YHDXUtils.dip2px(8));
        mAdapter.addFooterView(footerView);
    }

    /**
     * 初始化上啦刷新控件
     */
    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
        hasNoMore();
    }

    /**
     * Turns off bottom loading, so only a pull-down refresh triggers getReq again.
     */
    private void hasNoMore() {
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both presenters are created before getReq, because getReq does nothing while mPresenter
        // is null.
        sharePresenter = new HomeSharePresenter(this);
        dataList = new ArrayList<>();
        mPresenter = new SubjectDetailPresenter(this);
        loadingView.prepareLoading().show();
        getReq();
        bottomView.setData(this,null,false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Defaults to the full row of 6 spans, which is also used for a null item such as
                // a position past the data. Example: type 2 with columns 3 gives 6 / 3 = 2 spans,
                // so three items share a row. Type 4 with a column count other than 2, and types
                // not listed (such as 5 or 7), stay full width. Type 6 always takes 2 spans and
                // type 8 always takes 3.
                int spanSize = gridLayoutManager.getSpanCount();
                HomeBean itemBean = mAdapter.getItem(position);
                if (itemBean == null) {
                    return spanSize;
                }
                int itemType = itemBean.getItemType();
                int columns = itemBean.getColumns();
                switch (itemType) {
                    case 0:
                        spanSize = gridLayoutManager.getSpanCount();
                        break;
                    case 1:
                        spanSize = gridLayoutManager.getSpanCount();
                        break;
                    case 2:
                        if (columns == 1) {
                            spanSize = gridLayoutManager.getSpanCount();
                        } else if (columns == 2) {
                            spanSize = gridLayoutManager.getSpanCount() / 2;
                        } else if (columns == 3) {
                            spanSize = gridLayoutManager.getSpanCount() / 3;
                        }
                        break;
                    case 3:
                        if (columns == 1) {
                            spanSize = gridLayoutManager.getSpanCount();
                        } else if (columns == 2) {
                            spanSize = gridLayoutManager.getSpanCount() / 2;
                        }
                        break;
                    case 4:
                        if (columns == 2) {
                            spanSize = gridLayoutManager.getSpanCount() / 2;
                        }
                        break;
                    case 6:
                        spanSize = gridLayoutManager.getSpanCount() / 3;
                        break;
                    case 8:
                        spanSize = gridLayoutManager.getSpanCount() / 2;
                        break;
                }
                return spanSize;
            }
        });
        // The title bar's right view and the bottom bar share button make the same share request
        // for this topic.
        promotionTitleView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharePresenter != null) {
                    sharePresenter.getShareInfo(1, subjectId);
                }
            }
        });
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Posts the reload to the handler's looper instead of running it inside the
                // refresh callback. The delay of 0 only defers it to a later message, and the
                // refresh indicator stops when hideLoadingView calls finishRefreshing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getReq();
                    }
                }, 0);
            }

        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into dataList, which relies on
                // dataList being the list the adapter displays.
                HomeBean itemBean = dataList.get(position);
                if (itemBean == null) {
                    return;
                }
                int itemType = itemBean.getItemType();
                switch (itemType) {
                    // Product rows send three click statistics, then open product detail for the
                    // merchandise id, passing 5 as the last argument.
                    case 1:
                    case 4:
                    case 6: {
                        HomeProductBean bean = (HomeProductBean) itemBean;
                        String id = bean.merchandiseId;
                        DataStatisticsEngine.getInstance().clickDetail(columnType,id,"");
                        DataStatisticsEngine.getInstance().clickSubjectDetail("contentTheme",id);
                        DataStatisticsEngine.getInstance().clickToProductDetail(null,id,"eSpecialTopic",null,subjectId);
                        ProductDetailThirdActivity.gotoActivity(ShoppingSubjectActivity.this, bean.merchandiseId,5);
                        break;
                    }
                    // Nested topic rows open another instance of this activity. An empty or "0" id
                    // is ignored, and any style other than 6 adds isNormalSubject true to the
                    // bundle.
                    case 3: {
                        Bundle bundle = new Bundle();
                        SubjectSpecialTopicImageEntity bean = (SubjectSpecialTopicImageEntity) itemBean;
                        if (TextUtils.isEmpty(bean.specialTopicId) || bean.specialTopicId.equals("0")) {
                            return;
                        }
                        bundle.putString("specialTopicId", bean.specialTopicId);
                        if (bean.specialsTyle != 6) {
                            bundle.putBoolean("isNormalSubject", true);
                        }
                        gotoActivity(ShoppingSubjectActivity.this, bundle);
                        break;
                    }
                    // The token and platform are appended with '&', so wxUrl is expected to
                    // already carry a query string; rows with an empty wxUrl do nothing.
                    case 7:
                    case 8: {
                        SubjectDetailEntity.LinkItemEntity bean = (SubjectDetailEntity.LinkItemEntity) itemBean;
                        if (!TextUtils.isEmpty(bean.wxUrl)) {
                            CommonWebViewActivity.gotoActivity(ShoppingSubjectActivity.this, bean.wxUrl + "&token=" + HeaderUtils.getToken() + "&platform=Android");
                        }
                        break;
                    }
                    // Only coupon entities react here. Type 1 claims the coupon, types 2 and 6
                    // open the linked product, and any other type does nothing.
                    default:
                        if (itemBean instanceof SubjectDetailCouponEntity) {
                            SubjectDetailCouponEntity couponDetailItemEntity = (SubjectDetailCouponEntity) itemBean;
                            //优惠券
                            if (couponDetailItemEntity.type == 1) {//优惠券
                                // A claim is made when the coupon can be awarded again or has not
                                // been received. The tapped view is made unclickable until the
                                // reply, so repeated taps cannot send duplicate claims.
                                if (couponDetailItemEntity.isRepeatAward() || !couponDetailItemEntity.hasReceived()) {//优惠券可以重复领取
                                    view.setClickable(false);
                                    MessageCenterUtils.getReceiverCoupon(couponDetailItemEntity.couponKey, 1,
                                            new HttpTaskListener<RespReceiverCouponEntity>(RespReceiverCouponEntity.class) {
                                                @Override
                                                public void onResponse(RespReceiverCouponEntity couponResp,ResponseStatus status) {
                                                    // Clickability is restored first, so the row works
                                                    // again whatever the reply turns out to be.
                                                    view.setClickable(true);
                                                    try {
                                                        // Only a successful status with code COMPLETE counts
                                                        // as claimed; it reloads the topic so the coupon's
                                                        // received state is refreshed. Any other result
                                                        // shows the server's message.
                                                        if(ResponseStatus.isSucceed(status)){
                                                            if (couponResp.code == Constants.COMPLETE) {
                                                                ToastUtils.showToast("优惠券领取成功");
                                                                getReq();
                                                            } else {
                                                                ToastUtils.showToast(couponResp.msg);
                                                            }
                                                        }else{
                                                            ToastUtils.showToast(couponResp.msg);
                                                        }

                                                    }catch (Exception e){
                                                        // Any exception while reading the reply, such as a
                                                        // missing body, is logged instead of being thrown to
                                                        // the caller.
                                                        Log.e("ShoppingSubjectActivity", Log.getStackTraceString(e));
                                                    }
                                                }
                                            });
                                } else {
                                    ToastUtils.showToast("您已经领取过了！");
                                }
                            } else if (couponDetailItemEntity.type == 2 || couponDetailItemEntity
                                    .type == 6) {
                                String merchandiseid = couponDetailItemEntity.merchandiseid;
                                DataStatisticsEngine.getInstance().clickDetail(columnType,merchandiseid,"");
                                DataStatisticsEngine.getInstance().clickSubjectDetail("contentTheme",merchandiseid);
                                ProductDetailThirdActivity.gotoActivity(ShoppingSubjectActivity.this, merchandiseid,5);
                            }
                        }

                        break;
                }
            }
        });


        // The action button retries only when it shows the refresh text; other action texts do
        // nothing here.
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    getReq();
                }
            }
        });
        bottomView.setOnShareClickListener(new ProductThirdBottomView.OnShareClickListener() {
            @Override
            public void onShareClick() {
                if (sharePresenter != null) {
                    sharePresenter.getShareInfo(1, subjectId);
                }
            }
        });
    }

    /**
     * Does nothing while mPresenter is null, that is before initData or after onDestroy.
     */
    public void getReq() {
        if (mPresenter != null) {
            mPresenter.getSubjectList(subjectId);
        }
    }


    @Override
    public void setPresenter(SubjectDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.prepareLoading().show();
        }
    }

    /**
     * Also ends a running pull-to-refresh, so both the first load and a refresh finish here.
     */
    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
        if (pullToRefresh != null) {
            pullToRefresh.finishRefreshing();
        }
    }


    @Override
    public void showMessage(String res) {
        ToastUtils.showToast(res);
    }

    /**
     * Errors reuse the empty prompt rather than a separate error state.
     */
    @Override
    public void showErrorView() {
        if (loadingView != null) {
            loadingView.prepareEmptyPrompt().show();
        }
    }

    @Override
    public void setPresenter(HomeShareContract.Presenter presenter) {
        sharePresenter = presenter;
    }

    @Override
    public void alertMessage(String title, String message, String okTitle, String cancelTitle) {

    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void detach() {

    }

    /**
     * Returns silently when the reply has no data. The dialog is created once and reused, and it
     * is filled and shown only if it is not already showing. The WeChat friend action shares using
     * jumpUrl from the latest topic response. The statistic is sent even when the dialog was
     * already open: the banner share if bannerId is set, else the topic share if a title is known,
     * else nothing.
     */
    @Override
    public void completeShareInfo(RespHomeShareEntity resp) {
        if (resp.data == null) {
            return;
        }
        RespHomeShareEntity.ShareEntity item = resp.data;
        final String title = item.title;
        final String subTitle = item.subTitle;
        final String shareIcon = item.shareIcon;
        if (shareDialog == null) {
            shareDialog = new SelectorInviteShareDialog(act);
        }
        if (!shareDialog.isShowing()) {
            shareDialog.setShareData(title, subTitle, shareIcon, item.shareUrl);
            shareDialog.showDialog();
            shareDialog.setOnWeChatFriendClickListener(new SelectorInviteShareDialog.OnWeChatFriendClickListener() {
                @Override
                public void onWeChatFriendClick() {
                    WechatUtils.shareMiniProgram(title, jumpUrl, subTitle, shareIcon, false);
                    shareDialog.dismiss();
                }
            });
        }

        if (!TextUtils.isEmpty(bannerId)) {
            DataStatisticsEngine.getInstance().clickBannerToShare(bannerId);
        } else if (!TextUtils.isEmpty(topicTitle)) {
            DataStatisticsEngine.getInstance().clickSubjectRightShare(topicTitle);
        }
    }

    @Override
    public void completeShareSubjectUrl(RespShareSubjectEntity entity) {

    }

    @Override
    public void completeSubjectList(RespSubjectDetailEntity resp) {
        // A missing reply, missing data or empty content list all show the empty prompt instead of
        // the list.
        if (resp == null) {
            loadingView.prepareEmptyPrompt().show();
            return;
        }
        RespSubjectDetailEntity.DataBean dataBean = resp.data;
        if (dataBean == null) {
            loadingView.prepareEmptyPrompt().show();
            return;
        }
        // The title, jumpUrl and topicTitle are updated before the content-list check, so they
        // change even when the list turns out empty.
        String title = dataBean.title;
        jumpUrl = dataBean.jumpUrl;
        topicTitle = dataBean.title;
        if (promotionTitleView != null) {
            promotionTitleView.setTitle(StringUtils.getString(title));
        }

        List<SubjectDetailEntity> detailItemEntityList = dataBean.contentList;

        if (detailItemEntityList == null || detailItemEntityList.isEmpty()) {
            loadingView.prepareEmptyPrompt().show();
            return;
        }

        // The shared list is cleared and refilled in place. Each entity's combineData receives the
        // entity and the list and adds its own rows, so one entity may yield several rows.
        dataList.clear();
        for (int i = 0; i < detailItemEntityList.size(); i++) {
            SubjectDetailEntity detailItemEntity = detailItemEntityList.get(i);
            detailItemEntity.combineData(detailItemEntity, dataList);
        }
        mAdapter.setNewData(dataList);
        //处理背景色
        if (dataBean.toneList != null && dataBean.toneList.size() > 0) {
            dealBgGradient(dataBean.toneList);
        }
    }

    /**
     * 处理详情页背景
     */
    private void dealBgGradient(List<String> toneList) {
        //一个颜色为纯色背景，两个颜色为上下渐变
        if (toneList.size() == 1 && !TextUtils.isEmpty(toneList.get(0))) {
            // A single non-empty colour is applied to both the root and the list.
            rlRoot.setBackgroundColor(Color.parseColor(toneList.get(0)));
            recyclerView.setBackgroundColor(Color.parseColor(toneList.get(0)));
        } else if (toneList.size() == 2) {
            int[] colors;
            try {
                colors = new int[]{Color.parseColor(toneList.get(0)), Color.parseColor(toneList.get(1))};
            } catch (IllegalArgumentException e) {
                return;
            }
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gd.setCornerRadius(0);
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            recyclerView.setBackground(gd);
        }
    }

    /**
     * Callers put specialTopicId, and optionally columnType and bannerId, in the bundle; onCreate
     * reads them from the intent.
     */
    public static void gotoActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ShoppingSubjectActivity.class);
        intent.putExtras(bundle);
        //非Activity的Context启动时需要NEW_TASK标记
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onShoppingCarClick(String productId) {
        // Asks the presenter for the product's spec info; the reply arrives in
        // getProductDetailCacheSpcifyTypeSuccess or the failure callback.
        mPresenter.getProductDetailCacheSpcifyType(productId);
    }

    @Override
    public void getProductDetailCacheSpcifyTypeSuccess(RespProductSpecifyType resp) {
        // A reply without data is ignored. When useSizeMapInfo is 1 the multi-item dialog is used,
        // otherwise the single-spec dialog; both get the SINGLE_CAR_NO ordinal as their button
        // type.
        if (resp.data != null) {
            if(resp.data.useSizeMapInfo==1){
                showCurrentShopDialog(resp, ShopDialogBottomView.ShopDialogType.SINGLE_CAR_NO.ordinal());
            }else{
                showSingleShopDialog(resp, ShopDialogBottomView.ShopDialogType.SINGLE_CAR_NO.ordinal());
            }
        }
    }
    /***
     * 显示不可以调整规格dialog
     * @param resp
     * @param type
     */
    private void showCurrentShopDialog(RespProductSpecifyType resp, int type) {
        // Both branches build a new dialog, so each cart tap shows a fresh dialog and the field
        // keeps only the latest. The dialog is shown before it is filled with the reply.
        if (shopMultItemDialog == null) {
            shopMultItemDialog = new ShopMultItemDialog(this);
            shopMultItemDialog.dialogShow();
            shopMultItemDialog.fillData(resp);
            shopMultItemDialog.setDialogButtonType(type, true);
        } else {
            shopMultItemDialog = new ShopMultItemDialog(this);
            shopMultItemDialog.dialogShow();
            shopMultItemDialog.fillData(resp);
            shopMultItemDialog.setDialogButtonType(type, true);
        }


    }

    /***
     * 显示可以调整规格dialog
     * @param resp
     * @param type
     */
    private void showSingleShopDialog(RespProductSpecifyType resp, int type) {
        // As with the multi-item dialog, a new dialog is built on every call, whether or not one
        // already exists.
        if (newSingleSpecSelectDialog == null) {
            newSingleSpecSelectDialog = new NewSingleSpecSelectDialog(this,resp.data);
            newSingleSpecSelectDialog.showDialog();
            newSingleSpecSelectDialog.setDialogButtonType(type, true);
        } else {
            newSingleSpecSelectDialog = new NewSingleSpecSelectDialog(this,resp.data);
            newSingleSpecSelectDialog.showDialog();
            newSingleSpecSelectDialog.setDialogButtonType(type, true);
        }
    }

    /**
     * A failed spec request shows nothing to the user.
     */
    @Override
    public void getProductDetailCacheSpcifyTypeFailure() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches and drops the topic presenter, so a later getReq does nothing. The cart-count
        // subscriber is released in the same step.
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
            shoppingCarCountMsg.unsubscribe();
        }
    }


}
