/*
 * Drives the limited-time promotion screen: a list of round headers for yesterday, today and
 * tomorrow, each followed by its products, with pull-to-refresh and a share button. initData
 * creates the presenters, sets up the list and requests promotion data. completePromotionProduct
 * receives the result, and fillPromotionData flattens header and body into dataList for
 * PromotionAdapter. addToList and getChooseTime share the homeProductBeanList buffer, which is
 * cleared and refilled for each header, so bodyBean must be set before they run. When the screen
 * is opened with a location and type, the first successful load scrolls to the matching header
 * once.
 */
package com.pritefen.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.HomePromotionTitleBean;
import com.pritefen.protocol.entity.resp.HomeBean;
import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.protocol.entity.resp.ResFloorEntity;
import com.pritefen.protocol.entity.resp.RespHomeHeadEntity;
import com.pritefen.protocol.entity.resp.RespHomeShareEntity;
import com.pritefen.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.protocol.entity.resp.RespSubjectEntity;
import com.pritefen.ui.dialog.SelectorInviteShareDialog;
import com.pritefen.ui.dialog.SubjectShareDialog;
import com.pritefen.ui.home.adapter.PromotionAdapter;
import com.pritefen.ui.home.contract.HomeContract;
import com.pritefen.ui.home.contract.HomeShareContract;
import com.pritefen.ui.home.presenter.HomePresenter;
import com.pritefen.ui.home.presenter.HomeSharePresenter;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.view.LoadingView;
import com.pritefen.view.PromotionTitleView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PromotionActivity extends BaseActivity implements HomeContract.View, HomeShareContract.View {

    /**
     * Flattened adapter rows, each header followed by its products; cleared and rebuilt on every
     * successful load.
     */
    private List<HomeBean> dataList;
    /**
     * Scratch buffer that getChooseTime refills for one header at a time and addToList then copies
     * into dataList.
     */
    List<HomeBean> homeProductBeanList = new ArrayList<>();
    private PromotionAdapter adapter;
    private HomePresenter presenter;
    private HomeShareContract.Presenter sharePresenter;
    private Activity act;
    LoadingView loadingView;
    PullToRefreshView pullToRefresh;
    RecyclerView recyclerView;
    PromotionTitleView promotionTitleView;

    /**
     * Body of the last response; getChooseTime reads its per-day maps, so it must be assigned
     * before any header is added.
     */
    private RespPromotionEntity.BodyBean bodyBean;
    private SelectorInviteShareDialog shareDialog;
    private SubjectShareDialog subjectShareDialog;

    /**
     * 跳到哪个时间的位子
     */
    private String location;

    /**
     * 类型
     * 0:为昨天的，1：为今天的 2：为明天的
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate runs; ButterKnife needs the
        // layout in place to find the views.
        act = this;
        setContentView(R.layout.activity_promotion);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        this.presenter = new HomePresenter(this);
        this.sharePresenter = new HomeSharePresenter(this);

        dataList = new ArrayList<>();

        initRecyclerView();

        location = this.getIntent().getStringExtra("key_content");
        type = this.getIntent().getIntExtra("key_type", -1);

        // The right image set here is the share button that initListeners wires up.
        promotionTitleView.setTitle("限时购");
        promotionTitleView.setRightVisibility();
        promotionTitleView.setRightImageResour(R.drawable.share_promotion);
        promotionTitleView.setRightVisibility();

        if (this.presenter != null) {
            // The loading view shown here is hidden again in completePromotionProduct, whatever
            // the outcome.
            showLoadingView();
            this.presenter.getPromotionProduct();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; fillPromotionData supplies rows through setNewData.
        adapter = new PromotionAdapter(null);
        recyclerView.setAdapter(adapter);
        // Pull-down reloads the whole list; load-more stays off because one request returns every
        // round.
        pullToRefresh.setEnableRefresh(true);
        pullToRefresh.setEnableLoadmore(false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        promotionTitleView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share dialog is built on the first tap and reused; both paths call
                // showDialog with mode 4 and an empty string.
                if (subjectShareDialog == null) {
                    subjectShareDialog = new SubjectShareDialog(act);
                    subjectShareDialog.showDialog(4, "");
                } else {
                    subjectShareDialog.showDialog(4, "");
                }
            }
        });
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (PromotionActivity.this.presenter != null) {
                    // Refresh reuses the initial request, and its response path also calls
                    // finishRefreshing.
                    PromotionActivity.this.presenter.getPromotionProduct();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean item = (HomeBean) adapter.getItem(position);
                // Headers and time-only rows are HomePromotionTitleBean, so only product rows open
                // the detail page.
                if (item instanceof HomeProductBean) {
                    HomeProductBean productBean = ((HomeProductBean) item);
                    String merchandiseId = productBean.merchandiseId;
                    String merchTypeId = productBean.merchTypeId;
                    ProductDetailThirdActivity.gotoActivity(act, merchandiseId, merchTypeId, 4);
                }
            }
        });

    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // Casts to HomePresenter, so any other HomeContract.Presenter throws ClassCastException.
        this.presenter = (HomePresenter) presenter;
    }

    @Override
    public void setPresenter(HomeShareContract.Presenter presenter) {
        this.sharePresenter = presenter;
    }


    @Override
    public void alertMessage(String title, String content, String okBtnName, String cancelBtnName) {

    }

    @Override
    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.prepareLoading().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Context contextView() {
        return act;
    }

    @Override
    public void completeSubjectList(RespSubjectEntity respBean, ResponseStatus resultStatus) {

    }

    @Override
    public void completeHomeHead(RespHomeHeadEntity respBean, ResponseStatus resultStatus) {

    }

    @Override
    public void completeFloor(ResFloorEntity resFloorEntity, ResponseStatus status) {

    }

    @Override
    public void completeShareSubjectUrl(RespShareSubjectEntity respBean) {

    }

    @Override
    public void completeShareInfo(RespHomeShareEntity respBean) {
        RespHomeShareEntity.ShareEntity info = respBean.data;
        // A response without share data shows no dialog; otherwise one dialog is created once and
        // reused with fresh data.
        if (info == null) {
            return;
        }
        String title = info.title;
        String subTitle = info.subTitle;
        String shareIcon = info.shareIcon;
        String shareUrl = info.shareUrl;
        if (shareDialog == null) {
            shareDialog = new SelectorInviteShareDialog(act);
        }
        shareDialog.setShareData(title, subTitle, shareIcon, shareUrl);
        shareDialog.showDialog();
    }

    @Override
    public void completePromotionProduct(RespPromotionEntity respBean, ResponseStatus resultStatus) {
        // Loading and refresh indicators are cleared on every outcome before the result is
        // checked. A transport failure or a code other than COMPLETE shows the server message as a
        // toast.
        hideLoadingView();
        refreshFinish();
        if (ResponseStatus.isSucceed(resultStatus)) {
            if (respBean.code == Constants.COMPLETE) {
                //请求成功
                fillPromotionData(respBean);
            } else { //请求错误
                this.showMessage(respBean.msg);
            }
        } else {
            this.showMessage(respBean.msg);
        }
    }

    private void refreshFinish() {
        if (pullToRefresh != null) {
            pullToRefresh.finishRefreshing();
        }
    }

    /**
     * 填充数据
     *
     * @param respBean
     */
    private void fillPromotionData(RespPromotionEntity respBean) {
        if (respBean == null) return;

        RespPromotionEntity.DataBean data = respBean.data;
        if (data == null) return;

        RespPromotionEntity.HeaderBean header = data.header;

        // When all three day lists are empty the method returns early and the previous rows stay
        // on screen.
        if (header == null
                || (header.yesterday.isEmpty() && header.today.isEmpty() && header.tomorrow.isEmpty())) {
            return;
        }

        bodyBean = data.body;
        if (bodyBean == null) return;


        // The call order fixes the day order on screen (yesterday, today, tomorrow), with each
        // header tagged 0, 1 or 2.
        dataList.clear();
        addToList(header.yesterday, 0);
        addToList(header.today, 1);
        addToList(header.tomorrow, 2);

        adapter.setNewData(dataList);

        // The scroll runs only on the first load after a launch that carried a type.
        if (type != -1) {
            setLocation();
            type = -1;
        }
    }

    public void setLocation() {
        // Counts rows until it reaches a header with the launch type and round. If none matches, i
        // ends equal to the row count.
        int i = 0;
        for (HomeBean homeBean : adapter.getData()) {
            if (homeBean instanceof HomePromotionTitleBean) {
                HomePromotionTitleBean promotionTitleBean = (HomePromotionTitleBean) homeBean;
                if (promotionTitleBean.getType() == type &&
                        TextUtils.equals(promotionTitleBean.round, location)) {
                    break;
                }
            }
            i++;
        }
        recyclerView.scrollToPosition(i);
    }

    private void addToList(List<HomePromotionTitleBean> yesterday, int type) {
        // Example: today headers A and B produce rows [A, A's products, B, B's products]. A null
        // or empty list adds nothing.
        if (yesterday == null || yesterday.isEmpty()) return;

        for (HomePromotionTitleBean bean : yesterday) {
            // getChooseTime reads this type back to choose which body map to use.
            bean.setType(type);
            bean.setItemType(0);
            dataList.add(bean);

            // getChooseTime refills the shared buffer for this header, so it is copied here before
            // the next header reuses it.
            getChooseTime(bean);
            if (homeProductBeanList.size() > 0) {
                dataList.addAll(homeProductBeanList);
            }
        }
    }

    private void getChooseTime(HomePromotionTitleBean chooseTimeBean) {
        int type = chooseTimeBean.getType();
        String round = chooseTimeBean.round;

        // Cleared first so the previous header's products are not repeated.
        homeProductBeanList.clear();
        List<HomeProductBean> productBeanList;
        // Yesterday and today look up products by the header's round. Tomorrow ignores the round
        // and lists every key of tomorrowBody, each as a time-only header row followed by its
        // products, so each tomorrow header gets the full tomorrow listing.
        switch (type) {
            case 0:
                //昨天
                productBeanList = bodyBean.yesterdayBody.get(round);
                deleteProduct(productBeanList, 0);
                break;
            case 1:
                //今天
                productBeanList = bodyBean.todayBody.get(round);
                deleteProduct(productBeanList, 1);
                break;
            case 2:
                //明天
                Map<String, List<HomeProductBean>> map = bodyBean.tomorrowBody;
                Set<String> strings = map.keySet();
                for (String key : strings) {
                    productBeanList = map.get(key);

                    // Time-only row built from the map key; it is not a HomeProductBean, so a tap
                    // on it opens nothing.
                    HomePromotionTitleBean timeBean = new HomePromotionTitleBean(key);
                    timeBean.setItemType(0);
                    timeBean.setOnlyShowTime(true);
                    homeProductBeanList.add(timeBean);

                    deleteProduct(productBeanList, 2);
                }
                break;
        }
    }

    /**
     * 添加数据到集合总
     *
     * @param productBeanList
     */
    private void deleteProduct(List<HomeProductBean> productBeanList, int flagType) {
        // A round with no entry in the map yields no rows.
        if (productBeanList == null) return;
        for (HomeProductBean productBean : productBeanList) {
            // Each product gets item type 5, and flagType is set to the day index 0, 1 or 2.
            productBean.setItemType(5);
            productBean.flagType = flagType;
            homeProductBeanList.add(productBean);
        }
    }


    public static void gotoActivity(Context context) {
        Intent target = new Intent();
        target.setClass(context, PromotionActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(target);
    }

    public static void gotoActivity(Context context, String location, int type) {
        Intent target = new Intent();
        // These extra keys are the ones initData reads into location and type.
        target.putExtra("key_content", location);
        target.putExtra("key_type", type);
        target.setClass(context, PromotionActivity.class);
        if (!(context instanceof Activity)) {
            target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(target);
    }

    @Override
    public void detach() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the screen is destroyed, both presenters are detached and the adapter reference is
        // dropped.
        if (this.presenter != null) {
            this.presenter.detach();
        }
        if (this.sharePresenter != null) {
            this.sharePresenter.detach();
        }
        if (adapter != null) {
            adapter = null;
        }
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
    }
}
