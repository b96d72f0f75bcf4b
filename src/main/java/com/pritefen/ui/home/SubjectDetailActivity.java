/*
 * Shows one special-topic (activity) page: it reads the topic id from the launching Intent, asks
 * SubjectDetailPresenter for the topic, and fills a six-span grid with the flattened rows it gets
 * back. Presenter callbacks (completeSubjectList, completeShareInfo, the loading-view hooks) drive
 * the screen state, while pull-to-refresh, the loading view's retry button and a successful coupon
 * claim all go back through getReq. Item taps branch on row type: they open a product page, open
 * another topic page, or claim a coupon. The background colour or gradient comes from the
 * response's tone list, and the title-bar share button opens a SubjectShareDialog for the current
 * topic.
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

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.BaseActivity;
import com.pritefen.R;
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
import com.pritefen.ui.dialog.SelectorInviteShareDialog;
import com.pritefen.ui.dialog.SubjectShareDialog;
import com.pritefen.ui.home.adapter.SubjectDetailAdapter;
import com.pritefen.ui.home.contract.HomeShareContract;
import com.pritefen.ui.home.contract.SubjectDetailContract;
import com.pritefen.ui.home.presenter.HomeSharePresenter;
import com.pritefen.ui.home.presenter.SubjectDetailPresenter;
import com.pritefen.ui.message.MessageCenterUtils;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.task.utils.TaskBarUtil;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.PromotionTitleView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情页面
 */
 
public class SubjectDetailActivity extends BaseActivity implements SubjectDetailContract.View, HomeShareContract.View  {

    /**
     * Activity reference used as the Context for the layout manager, dialogs, navigation and
     * contextView.
     */
    private Activity act;
    /**
     * Intent extra keys; gotoActivity fills ID and COLUMN_TYPE, and onCreate reads all three, so
     * bannerId stays null unless another caller supplies it.
     */
    private static final String ID = "id";
    private static final String COLUMN_TYPE = "columnType";
    private static final String BANNER_ID = "banner_id";
    private String specialTopicId;
    /**
     * Passed to the click-detail statistic each time a product row is tapped.
     */
    private String columnType;
    private String bannerId;
    RecyclerView recyclerView;
    PullToRefreshView pullToRefresh;
    LoadingView loadingView;
    PromotionTitleView promotionTitleView;
    RelativeLayout rlRoot;
    private SubjectDetailAdapter adapter;
    /**
     * Flat row list rebuilt on every successful load; item clicks look rows up in it by adapter
     * position, so it must stay in the order the adapter last received.
     */
    private List<HomeBean> dataList;
    private SubjectDetailContract.Presenter presenter;
    /**
     * Set from the loaded topic and used by completeShareInfo as the statistic key when no banner
     * id is present.
     */
    private String topicTitle;

    @Override
    protected boolean isImmersionBarEnabled() {
        // Returns false, so the base class does not manage the status bar; onCreate sets it up
        // through TaskBarUtil instead.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;
        specialTopicId = getIntent().getStringExtra(ID);
        columnType = getIntent().getStringExtra(COLUMN_TYPE);
        bannerId = getIntent().getStringExtra(BANNER_ID);
        // The layout is set and views are bound before super.onCreate, so the view fields are
        // already filled if the base class's setup uses them.
        setContentView(R.layout.activity_subject_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        TaskBarUtil.transparencyBar(this);
        TaskBarUtil.statusBarLightMode(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        initPullToRefreshView();

    }

    private void initRecyclerView() {
        // Six spans divide evenly by one, two and three columns (6, 3 and 2 spans), which the span
        // lookup in initListeners relies on.
        GridLayoutManager manager = new GridLayoutManager(act, 6);
        recyclerView.setLayoutManager(manager);
        adapter = new SubjectDetailAdapter(null);
        // A 12dp-tall empty TextView added as the adapter footer gives bottom spacing under the
        // last row.
        TextView textView=new TextView(this);
        int dp12= YHDXUtils.dip2px(12);
        textView.setHeight(dp12);
        recyclerView.setAdapter(adapter);
        adapter.addFooterView(textView);
    }

    /**
     * 初始化上拉刷新下拉加载
     */
    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
        // Only pull-down refresh is used; the topic loads in one request, so load-more stays off.
        hasNoMore();
    }

    /**
     * 无可加载更多的数据
     */
    private void hasNoMore() {
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        super.initData();
        promotionTitleView.setRightVisibility();
        promotionTitleView.setRightImageResour(R.drawable.share_promotion);
        promotionTitleView.setRightVisibility();
        // The presenters are created here rather than in onCreate, and the loading view is shown
        // before the first request so that hideLoadingView or showErrorView can replace it.
        sharePresenter=new HomeSharePresenter(this);
        dataList = new ArrayList<>();
        presenter = new SubjectDetailPresenter(this);
        loadingView.prepareLoading().show();
        getReq();

    }

    @Override
    public void initListeners() {
        super.initListeners();

        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Span width comes from itemType and columns, e.g. with 6 spans a type-2 row with
                // columns 3 takes 6/3 = 2 spans, putting three items on one line.
                int proportion = gridLayoutManager.getSpanCount();
                // A null item, such as at the footer position with no data entry, takes the full
                // row.
                HomeBean homeBean = adapter.getItem(position);
                if (homeBean == null ){
                    return proportion ;
                }
                final int itemType = homeBean.getItemType();
                final int columns = homeBean.getColumns();
                // unmatched column counts fall through to the full row width
                switch (itemType){
                    case 0:
                        return  proportion;
                    case 1:
                        return  proportion;
                    case 2:
                        switch (columns){
                            case 1:
                                return  proportion;
                            case 2:
                                return  proportion/2;
                            case 3:
                                return  proportion/3;
                        }
                    case 3:
                        switch (columns){
                            case 1:
                                return  proportion;
                            case 2:
                                return  proportion/2;
                        }
                    case 4:
                        switch (columns){
                            case 2:
                                return  proportion/2;
                        }
                    default:
                        return proportion;
                }
            }
        });

        //分享专题连接
        promotionTitleView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on the first tap and reused afterwards, always with the
                // current topic id.
                if(subjectShareDialog == null) {
                    subjectShareDialog = new SubjectShareDialog(act);
                    subjectShareDialog.showDialog(2, specialTopicId);
                } else {
                    subjectShareDialog.showDialog(2, specialTopicId);
                }
            }
        });


        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Posting with zero delay runs getReq on the next pass of this thread's message
                // queue, after the refresh callback returns.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        getReq();
                    }
                }, 0);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                // Looked up in dataList rather than in the adapter, which is why dataList must
                // match the adapter's order.
                HomeBean homeBean = dataList.get(position);
                if(homeBean == null){
                    return ;
                }
                int itemType = homeBean.getItemType();
                switch (itemType){
                    case 1:
                    case 4:
                        // Types 1 and 4 are product rows, so the row is cast to HomeProductBean
                        // for its merchandise id.
                        HomeProductBean homeProductBean = (HomeProductBean) homeBean;
                        String  productId = homeProductBean.merchandiseId;
                        DataStatisticsEngine.getInstance().clickDetail(columnType,productId,"");
                        ProductDetailThirdActivity.gotoActivity(act,productId, 5);
                        break;
                    case 3:
                        SubjectSpecialTopicImageEntity imageEntity = (SubjectSpecialTopicImageEntity) homeBean;
                        // An empty id or the string "0" opens nothing; any other id opens a new
                        // topic page with an empty column type.
                        if (!TextUtils.isEmpty(imageEntity.specialTopicId) && ((imageEntity.specialTopicId != null) && !imageEntity.specialTopicId.equals("0"))) {
                            gotoActivity(act, imageEntity.specialTopicId, "");
                        }
                        break;
                    default:
                        if(homeBean instanceof SubjectDetailCouponEntity) {
                            SubjectDetailCouponEntity detailCouponEntity = (SubjectDetailCouponEntity)homeBean;
                            int type = detailCouponEntity.type;
                            if(type == 1) {//卡券
                                //repeatAward   是否可以重复领券 true可以 false 不可以
                                //hasReceived  优惠卷是否被领取了
                                boolean repeatAward = detailCouponEntity.isRepeatAward();
                                boolean hasReceived = detailCouponEntity.hasReceived();
                                // A claim is refused locally only when repeat claims are off and
                                // the coupon is already received; otherwise the request is sent.
                                if(!repeatAward && hasReceived) {
                                    ToastUtils.showToast("您已经领取过了！");
                                } else {
                                    //可以领取
                                    view.setClickable(false);
                                    // The tapped view is made unclickable until the response
                                    // arrives, which blocks duplicate claims from repeated taps.
                                    MessageCenterUtils.getReceiverCoupon(detailCouponEntity.couponKey, 1, new HttpTaskListener<RespReceiverCouponEntity>(RespReceiverCouponEntity.class) {
                                        @Override
                                        public void onResponse(RespReceiverCouponEntity response, ResponseStatus status) {
                                            view.setClickable(true);
                                            try {
                                                if(ResponseStatus.isSucceed(status)) {
                                                    // Only a success status together with code COMPLETE
                                                    // counts as claimed; the list is then reloaded so
                                                    // the coupon row shows its new state.
                                                    if(response.code == Constants.COMPLETE) {
                                                        ToastUtils.showToast("优惠券领取成功");
                                                        //刷新调接口
                                                        getReq();
                                                    } else {
                                                        ToastUtils.showToast(response.msg);
                                                    }
                                                }else{
                                                    ToastUtils.showToast(response.msg);
                                                }
                                            }catch (Exception e){
                                                Log.getStackTraceString(e);
                                            }
                                        }
                                    });
                                }
                            } else if(type == 2) {//商品
                                // Type 2 coupon rows stand for a product and open the product page
                                // the same way product rows do.
                                String  merchandiseId = detailCouponEntity.merchandiseid;
                                DataStatisticsEngine.getInstance().clickDetail(columnType,merchandiseId,"");
                                ProductDetailThirdActivity.gotoActivity(act,merchandiseId, 5);
                            }
                        }
                        break;
                }
            }
        });
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reloads when the loading view is showing the refresh action, so taps on the
                // view in other states are ignored.
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    getReq();
                }
            }
        });
    }

    /**
     * Single entry point for loading the topic; it does nothing once onDestroy has cleared the
     * presenter.
     */
    public void getReq(){
        if(presenter!=null){
            presenter.getSubjectList(specialTopicId);
        }
    }


    @Override
    public void setPresenter(SubjectDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setPresenter(HomeShareContract.Presenter presenter) {
        this.sharePresenter=presenter;
    }

    @Override
    public void showLoadingView() {
        if(loadingView != null) {
            loadingView.prepareLoading().show();
        }
    }

    @Override
    public void hideLoadingView() {
        // Also ends the pull-to-refresh animation, so a refresh-triggered request stops spinning
        // however it completes.
        if(loadingView != null) {
            loadingView.hide();
        }
        if(pullToRefresh != null) {
            pullToRefresh.finishRefreshing();
        }
    }

    @Override
    public void getProductDetailCacheSpcifyTypeSuccess(RespProductSpecifyType respProductSpecifyType) {

    }

    @Override
    public void getProductDetailCacheSpcifyTypeFailure() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void alertMessage(String title, String message, String dialogType, String returnUrl) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public Context contextView() {
        return act;
    }

    @Override
    public void showErrorView() {
        // Switches the loading view to its network-error prompt, whose action button leads back to
        // getReq through the listener above.
        if(loadingView != null) {
            loadingView.prepareIOErrPrompt().show();
        }
    }

    private SelectorInviteShareDialog shareDialog;
    @Override
    public void completeShareInfo(RespHomeShareEntity response) {
        // A response without data is ignored and no dialog is shown.
        RespHomeShareEntity.ShareEntity data = response.data;
        if(data == null){
            return;
        }
        String title = data.title;
        String subTitle = data.subTitle;
        String shareIcon = data.shareIcon;
        String apUrl=data.shareUrl;

        // The invite-share dialog is created once and reused, with fresh share data set before
        // each show.
        if(shareDialog == null) {
            shareDialog = new SelectorInviteShareDialog(act);
        }
        shareDialog.setShareData(title, subTitle, shareIcon, apUrl);
        // The share statistic prefers the banner id; the title key is used only when no banner id
        // is present and a topic has already loaded.
        shareDialog.showDialog();
        //分享统计  分享专题（activity）
        if (!TextUtils.isEmpty(bannerId)){
            DataStatisticsEngine.getInstance().clickBannerToShare(bannerId);
        }else if (!TextUtils.isEmpty(topicTitle)){
            DataStatisticsEngine.getInstance().clickSubjectRightShare(topicTitle);
        }
    }

    @Override
    public void completeShareSubjectUrl(RespShareSubjectEntity response) {
        RespShareSubjectEntity.ShareSubjectEntity data = response.data;
        if(data == null){
            return;
        }
        String image=data.image;
        String jsAppUrl=data.jsAppUrl;
        String wxUrl=data.wxUrl;
    }

    private SubjectShareDialog subjectShareDialog;
    private HomeShareContract.Presenter sharePresenter;
    @Override
    public void completeSubjectList(RespSubjectDetailEntity response) {
        // A null response or data leaves the current list and title unchanged.
        if(response == null){
            return;
        }
        RespSubjectDetailEntity.DataBean data = response.data;
        if(data == null){
            return;
        }
        String title = data.title;
        // Stored for the share statistic before any list checks, so it is set even when the
        // content is empty.
        topicTitle=data.title;
        if(promotionTitleView != null) {
            promotionTitleView.setTitle(StringUtils.getString(title));
        }
        List<SubjectDetailEntity> contentList = data.contentList;
        // Empty content shows the empty prompt and returns before dataList is cleared, so rows
        // from an earlier load stay in it.
        if(contentList == null || contentList.isEmpty()){
            loadingView.prepareEmptyPrompt().show();
            return;
        }
        // Cleared first so that a refresh replaces the rows instead of appending to them.
        dataList.clear();
        for(int index = 0;index < contentList.size(); index++){
            SubjectDetailEntity detailEntity = contentList.get(index);
            detailEntity.combineData(detailEntity, dataList);
        }
        adapter.setNewData(dataList);
        // The background is only changed when the response carries at least one tone.
        if(data.toneList != null && data.toneList.size()>0){
            dealBgGradient(data.toneList);
        }
    }

    /**
     * 处理活动页面的背景渐变
     * 一个或两个的渐变
     * @param toneList
     */
    private void dealBgGradient(List<String> toneList) {
        // One colour paints both the root layout and the list; two colours become a gradient on
        // the list only; other counts change nothing.
        if(toneList.size() == 1){
            //单背景
            String s = toneList.get(0);
            if(!TextUtils.isEmpty(s))
            {
                rlRoot.setBackgroundColor(Color.parseColor(toneList.get(0)));
                recyclerView.setBackgroundColor(Color.parseColor(toneList.get(0)));
            }
        }else if(toneList.size() == 2){
            //渐变背景
            int[] colors=new int[2];
            // Color.parseColor throws IllegalArgumentException on text it cannot parse; here that
            // leaves the background unchanged.
            try {
                colors[0]= Color.parseColor(toneList.get(0));
                colors[1]= Color.parseColor(toneList.get(1));
            } catch (RuntimeException e) {
                return;
            }
            // Top-to-bottom gradient from the first tone to the second, drawn as a rectangle with
            // square corners.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            float radius =0;
            gradientDrawable.setCornerRadius(radius);
            gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
            recyclerView.setBackground(gradientDrawable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached and nulled, so any later getReq call does nothing.
        if(presenter != null){
            presenter.detach();
            presenter = null;
        }
    }

    public static void gotoActivity(Context context,String subjectId,String columnType) {
        Intent intent = new Intent(context,SubjectDetailActivity.class);
        intent.putExtra(ID, subjectId);
        intent.putExtra(COLUMN_TYPE, columnType);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
