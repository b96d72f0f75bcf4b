/*
 * Shows the screen that follows a successful payment. A header view with home, order-detail and
 * share controls sits above a two-column recommendation grid that supports pull-to-refresh and
 * load-more. The order id and merchandise ids come from Intent extras. They feed the
 * recommendation request, the first-order reward request that picks which dialog to show, and the
 * share request. OrderPresenter results arrive in completeShareMerchandise and RecommedPresenter
 * results in completeRecommeds. The counselor flow runs in sequence: completeGetGuideSaler stores
 * the entity, completeBindGuideSaler opens the QR-code dialog, and that dialog's save callback
 * leads to saveImage, which downloads the QR image into the gallery.
 */
package com.pritefen.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.BottomMainMsg;
import com.pritefen.common.event.msg.OrderReminderMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.GiftDiscountGoldEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqFirstordersendEntity;
import com.pritefen.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.protocol.entity.resp.ResFirstordersendEntity;
import com.pritefen.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.protocol.entity.resp.ReseBindGuideSalerEntity;
import com.pritefen.protocol.entity.resp.ReseGetGuideSalerEntity;
import com.pritefen.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseRecommendMerchandiseEntity;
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
import com.pritefen.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.counselor.CounselorContract;
import com.pritefen.ui.counselor.CounselorPresenter;
import com.pritefen.ui.dialog.CounselorDialog;
import com.pritefen.ui.dialog.CounselorQrcodeDialog;
import com.pritefen.ui.dialog.FirstordersendDialog;
import com.pritefen.ui.dialog.GoldOrdersendDialog;
import com.pritefen.ui.dialog.InviteAwardDialog;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.recommend.RecommedContract;
import com.pritefen.ui.recommend.RecommedPresenter;
import com.pritefen.ui.recommend.adapter.RecommendAdapter;
import com.pritefen.ui.share.ShareActivity;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.HeaderRecommend;
import com.pritefen.view.pulltorefresh.PullToRefreshView;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the order, recommendation and counselor view contracts, but only a few callbacks have
 * bodies. SaveCiclick lets CounselorQrcodeDialog call back into save() on this activity.
 */
public class OrderSucceedActivity extends BaseActivity implements OrderContract.View,
        RecommedContract.View,  CounselorContract.View, SaveCiclick {


    /**
     * Bound by ButterKnife in onCreate; its left button is wired in initView.
     */
    @BindView(R.id.common_head)
    CommonHeadView mCommonHeaderView;

    /**
     * The header controls below are looked up by hand from mHeaderView in onCreate, not bound by
     * ButterKnife, because that view is inflated separately and is not part of the content view.
     */
    ImageView ivBuy;
    SimpleDraweeView ivShare;
    TextView tvDetails;
    TextView tvBack;
    TextView tvShareTips;
    /**
     * Read from the "key_productg_details_id" extra and passed on to the recommendation request;
     * gotoNewTaskActivity does not set this extra, so it is null on that path.
     */
    private String mMerchandiseIds;
    private int mFrom;
    /**
     * Inflated with no parent and added as the adapter's header, so it scrolls with the
     * recommendation grid.
     */
    private View mHeaderView;
    /**
     * Read from the "key_order_id" extra and used for the reward request, the order-detail screen,
     * sharing and recommendations.
     */
    private String mOrderID;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    HeaderRecommend recommendView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;

    /**
     * Created only after super.onCreate, so it is first touched later from the share click.
     */
    private OrderPresenter mPresenter;
    private RecommedPresenter mRecommedPresenter;

    private RecommendAdapter mRecommendAdapter;
    private boolean refresh;
    private final int pageSize = 20;


    /**
     * Every field that initView dereferences is assigned before super.onCreate: the header views,
     * the RecommedPresenter, and the ButterKnife-bound recyclerView and pullToRefresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_status);
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.view_pay_succeed, null);
        mRecommedPresenter = new RecommedPresenter(this);
        mCounselorPresenter=new CounselorPresenter(this);
        ivBuy = mHeaderView.findViewById(R.id.ivBuy);
        tvDetails = mHeaderView.findViewById(R.id.tvDetails);
        tvBack = mHeaderView.findViewById(R.id.tvBack);
        ivShare = mHeaderView.findViewById(R.id.ivShare);
        tvShareTips=mHeaderView.findViewById(R.id.tvShareTips);
        recommendView = (HeaderRecommend) mHeaderView.findViewById(R.id.recommed);
        // Binding needs the content view set above; the @BindView fields stay null until this
        // call.
        ButterKnife.bind(OrderSucceedActivity.this);

        // Records the entry click-track event and starts the gift/discount/gold engine request as
        // the screen is created.
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_payment_success_enter));
        GiftDiscountGoldEngine.getInstance().request();
        super.onCreate(savedInstanceState);
        mPresenter = new OrderPresenter(this);
    }

    /**
     * Reads both Intent extras, wires the header buttons, then starts the first recommendation
     * load and the first-order reward request, both of which depend on mOrderID having been read.
     */
    @Override
    protected void initView() {
        super.initView();
        if (mHeaderView != null) {
            mHeadView.setTitle(R.string.order_suceed_title);
        }
        Intent intent = this.getIntent();
        mMerchandiseIds = intent.getStringExtra("key_productg_details_id");
        mOrderID=intent.getStringExtra("key_order_id");
        Logger.d("BuySucceedActivity", "from  status =" + mFrom);

        // The back arrow goes to the order manager on its ORDER_SEND tab and closes this screen
        // rather than returning to the payment flow.
        mCommonHeaderView.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderManagerActivity.gotoActivity(OrderSucceedActivity.this,OrderManagerActivity.ORDER_SEND);
                finish();
            }
        });


        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_payment_success_back_home));
                MainActivity.gotoActivity(OrderSucceedActivity.this);
                // After MainActivity is started, a BottomMainMsg carrying the HomePage menu value
                // is published.
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
                OrderSucceedActivity.this.finish();
            }
        });

        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_payment_success_order_detail));
                // Opens order details for the same order id and finishes this screen, so back from
                // details does not return here.
                OrderDetailsActivity.gotoActivity(OrderSucceedActivity.this,mOrderID);
                OrderSucceedActivity.this.finish();
            }
        });
         ivShare.setOnClickListener(new View.OnClickListener() {
          @Override
         public void onClick(View v) {
              // The loading dialog is shown before the share request; the result arrives in
              // completeShareMerchandise.
              showLoadingView();
              mPresenter.shareMerchandise(mOrderID);

          }
        });
        // Publishes an OrderReminderMsg each time the view is initialised.
        new OrderReminderMsg().publish();
        // The grid and adapter must exist before loadRecommed, because completeRecommeds writes
        // into mRecommendAdapter.
        initRecyclerView();
        initPullToRefreshView();
        loadRecommed(true);
        apiOrderFirstordersend();
    }


    /**
     * Asks the server about a first-order reward for this order and picks a dialog from
     * data.status and data.is_show_coupon, but only when the response succeeded, code is COMPLETE
     * and data is present.
     */
    public void apiOrderFirstordersend(){
        ReqFirstordersendEntity mFirstordersendEntity=new ReqFirstordersendEntity(mOrderID);
        RequestHandler.apiOrderFirstordersend(mOrderID, mFirstordersendEntity, new HttpTaskListener<ResFirstordersendEntity>(ResFirstordersendEntity.class) {
            @Override
            public void onResponse(ResFirstordersendEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE && entity.data!=null) {
                        // The status and is_show_coupon pair selects the dialog. Status 1 with
                        // coupon 0 shows the gold dialog. Status 1 with coupon 1 shows the
                        // first-order dialog with status 1. Status 2 shows the invite dialog.
                        // Status 0 shows the first-order dialog with status 0. Any other
                        // combination, such as status 1 with coupon 2, shows nothing.
                        if (entity.data.status == 1 && entity.data.is_show_coupon == 0) {
                            new GoldOrdersendDialog(OrderSucceedActivity.this, entity.data.money, entity.data.title, entity.data.remark, entity.data.gold).dialogShow();
                        } else if (entity.data.status == 1 && entity.data.is_show_coupon == 1) {
                            new FirstordersendDialog(OrderSucceedActivity.this, entity.data.money, entity.data.title, entity.data.remark, entity.data.gold, entity.data.status).dialogShow();
                        } else if (entity.data.status == 2) {
                            // The invite dialog needs url, image and title from screen, so a
                            // status 2 response without screen shows no dialog.
                            if (entity.data.screen == null)return;
                            new InviteAwardDialog(OrderSucceedActivity.this, entity.data.screen.url, entity.data.screen.img_url, entity.data.screen.title).dialogShow();
                        } else if (entity.data.status == 0){
                            new FirstordersendDialog(OrderSucceedActivity.this, entity.data.money, entity.data.title, entity.data.remark, entity.data.gold, entity.data.status).dialogShow();
                        }
                }
            }
        }, OrderSucceedActivity.this);
    }

    /**
     * Handles the storage permission answers for the QR-code save; other request codes are left to
     * the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // 225 and 226 are the storage permission requests
            if (requestCode == 225 || requestCode == 226) {
                // An empty result array is returned early, before grantResults[0] is read.
                if (grantResults.length == 0) {
                    return;
                }
                // Zero is PackageManager.PERMISSION_GRANTED. On grant the pending save runs; on
                // denial a toast is shown and the whole activity finishes.
                if (grantResults[0] == 0) {
                    if (mSave) {
                        saveImage();
                    }
                } else {
                    Toast.makeText(AppContext.getApp(),"存储卡读写权限已被禁止,无法查看",Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            }


    /**
     * Gates the save that follows a granted permission in onRequestPermissionsResult.
     */
    private boolean mSave = true;


    /**
     * Downloads the counselor QR-code image into the share image directory and registers it with
     * the gallery. It requires completeGetGuideSaler to have stored the entity first, and returns
     * silently otherwise.
     */
    private void saveImage() {


        if (mReseGetGuideSalerEntity  == null){
            return;
        }
        getLoadingDialog().show();
        try{
            // A null data object throws here; the catch below turns that into a toast and hides
            // the loading dialog.
            final String dest = mReseGetGuideSalerEntity.data.qrcode;
            final String mDirectory = AppConfig.getInstant().getShareImagePath();
            // The file name is fixed, so every save targets the same path in the share directory.
            final File file = new File(mDirectory, "shareQrcode.jpg");
            RequestHandler.donwloadFile(dest, new FileCallBack(mDirectory, file.getName()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Both callbacks hide the loading dialog shown above, so it never stays open
                    // after the download ends.
                    getLoadingDialog().hide();
                    ToastUtils.showToast("保存失败");

                }

                @Override
                public void onResponse(File response, int id) {
                    getLoadingDialog().hide();
                    // The file is inserted into the media store by full path, then the directory
                    // is rescanned so the gallery shows it.
                    GalleryUtils.insertMedia(mDirectory+"/"+response.getName(),file.getName());
                    GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                    // The QR-code dialog is closed only after a successful save; on error it stays
                    // open so the user can retry.
                    if (mCounselorQrcodeDialog != null){
                        mCounselorQrcodeDialog.dismiss();
                    }
                    ToastUtils.showToast("已保存至相册");

                }

            });

        } catch (Exception e) {

            ToastUtils.showToast("保存失败");
            Logger.exception(e);
            getLoadingDialog().hide();


        }


    }


    /**
     * Does not call super, so nothing is written into outState for this activity; the SuppressLint
     * annotation silences the lint check for that.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    private void initResp() {
        ReseRecommendMerchandiseEntity merchandiseEntity = new ReseRecommendMerchandiseEntity();
        ReseRecommendMerchandiseEntity.RecmmerdEntity recmmerdEntity = merchandiseEntity.new RecmmerdEntity();
        recmmerdEntity.price = "100";
        recmmerdEntity.title = "测试1";
        recmmerdEntity.grouponPrice = "80";
        recmmerdEntity.abbreviation = "橘子";
        recmmerdEntity.merchandiseid = "100";
        recmmerdEntity.grouponFlag = "1";
        recmmerdEntity.soldout=0;
        recmmerdEntity.squareCoverImage = "https://imgcdn.shop.example/merchandise/cover/201811/2635/9484739.png";

        ReseRecommendMerchandiseEntity.RecmmerdEntity recmmerdEntity1 = merchandiseEntity.new RecmmerdEntity();
        recmmerdEntity1.price = "100";
        recmmerdEntity1.title = "测试1";
        recmmerdEntity1.grouponPrice = "80";
        recmmerdEntity1.abbreviation = "橘子";
        recmmerdEntity1.merchandiseid = "100";
        recmmerdEntity1.grouponFlag = "1";
        recmmerdEntity1.soldout=0;
        recmmerdEntity.squareCoverImage = "https://imgcdn.shop.example/merchandise/cover/201811/2635/9484739.png";
        ReseRecommendMerchandiseEntity.RecmmerdEntity recommend = merchandiseEntity.new RecmmerdEntity();
        recommend.price = "120";
        recommend.title = "测试1";
        recommend.grouponPrice = "80";
        recommend.abbreviation = "苹果子";
        recommend.merchandiseid = "100";
        recommend.grouponFlag = "1";
        recommend.soldout=0;
        recommend.squareCoverImage = "https://imgcdn.shop.example/merchandise/cover/201811/2635/9484739.png";
        List<ReseRecommendMerchandiseEntity.RecmmerdEntity> list = new ArrayList<>();
        list.add(recmmerdEntity);
        list.add(recmmerdEntity1);
        list.add(recommend);
        mRecommendAdapter.setNewData(list);
    }

    /**
     * Sets up a two-column grid whose adapter starts with no data and carries mHeaderView as its
     * header.
     */
    private void initRecyclerView() {
        GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        mRecommendAdapter = new RecommendAdapter(this, R.layout.item_recommend_home, null);
        mRecommendAdapter.addHeaderView(mHeaderView);
        recyclerView.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                // getItem returns null for a position outside the data list, and that click is
                // then ignored.
                ReseRecommendMerchandiseEntity.RecmmerdEntity recmmerdEntity = (ReseRecommendMerchandiseEntity.RecmmerdEntity) adapter.getItem(position);
                if (recmmerdEntity == null){
                    return;
                }

                String merchandiseid = recmmerdEntity.merchandiseid;
                ProductDetailThirdActivity.gotoActivity(OrderSucceedActivity.this, merchandiseid);

                // Logs the recommendation click under the "ePayPersonRecmd" source with the
                // merchandise id.
                DataStatisticsEngine.getInstance().enterCommonRecommendDetail("ePayPersonRecmd", merchandiseid);

            }
        });
    }

    /**
     * Configures pull-to-refresh: the bottom overscroll is hidden and load-more fires
     * automatically until setNoMore turns it off.
     */
    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);

        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Zero-delay posts run the load on a later main-thread message, after the refresh
                // layout's own callback has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRecommed(true);
                    }
                }, 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh = false;
                        // Passes false so completeRecommeds appends the page instead of replacing
                        // the list.
                        loadRecommed(false);
                    }
                }, 0);
            }


        });
    }

    /**
     * Forwards the refresh flag, merchandise ids and order id to RecommedPresenter; the result
     * comes back through completeRecommeds.
     */
    private void loadRecommed(boolean refresh) {

        if (mRecommedPresenter != null) {
            int page = 2;
            mRecommedPresenter.loadRecommeds(refresh,page,mMerchandiseIds,mOrderID);
        }
    }

    private boolean judgeStatusColor() {
        if (mRecommendAdapter.getData() == null || mRecommendAdapter.getData().size() == 0) {

            return true;

        } else {
            return false;
        }
    }

    private void changePullToRefreshBottom(boolean hide) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pullToRefresh.getLayoutParams();
        if (judgeStatusColor()) {
            if (hide) {
                params.setMargins(0, YHDXUtils.dip2px(60), 0, YHDXUtils.dip2px(45));
            } else {
                params.setMargins(0, YHDXUtils.dip2px(60), 0, 0);
            }
        } else {
            if (hide) {
                params.setMargins(0, 0, 0, YHDXUtils.dip2px(45));
            } else {
                params.setMargins(0, 0, 0, 0);
            }
        }
        pullToRefresh.setLayoutParams(params);
    }


    /**
     * Stops both automatic and manual load-more; this is called when the presenter reports no
     * further pages.
     */
    private void setNoMore() {
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Calls EventHub.deactivate for this activity after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
    }

    /**
     * Intended for callers holding only a Context. Android requires FLAG_ACTIVITY_NEW_TASK when
     * starting an activity from a non-Activity context.
     */
    public static void gotoActivitys(Context context,
                                    String proId,String OrderId) {
        Intent intent = new Intent(context, OrderSucceedActivity.class);
        intent.putExtra("key_productg_details_id", proId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_order_id", OrderId);
        context.startActivity(intent);
    }
    /**
     * The plain variant launches from an Activity in the same task, so no flag is needed.
     */
    public static void gotoActivity(Activity activity,
                                    String proId,String OrderId) {
        Intent intent = new Intent(activity, OrderSucceedActivity.class);
        intent.putExtra("key_productg_details_id", proId);
        intent.putExtra("key_order_id", OrderId);
        activity.startActivity(intent);
    }

    /**
     * Passes only the order id, starts in a new task and finishes the calling activity.
     */
    public static void gotoNewTaskActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderSucceedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_order_id", orderId);
        activity.startActivity(intent);
        activity.finish();
    }


    /**
     * This and the other empty overrides below satisfy the view contracts; those results are
     * ignored on this screen.
     */
    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity entity) {

    }

    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {

    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity entity) {

    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity entity) {

    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity entity) {

    }

    @Override
    public void completePayStatus(boolean isRefresh, boolean hasMore,RespPayStatusEntity entity) {

    }




    @Override
    public void completeNewRecommends(boolean isRefresh, boolean hasMore, RespRecommendMerchandiseNewEntity entity) {

    }

    /**
     * On refresh the list is replaced and the recommendation title is shown only when data exists.
     * On load-more the page is appended. In both cases the matching animation is finished.
     */
    @Override
    public void completeRecommeds(boolean isRefresh, boolean hasMore, ReseRecommendMerchandiseEntity entity) {
        if (entity != null) {
            if (isRefresh) {
                mRecommendAdapter.setNewData(entity.data.data);
                pullToRefresh.finishRefreshing();
                if (mRecommendAdapter.getData() != null && mRecommendAdapter.getData().size() > 0) {
                    recommendView.setVisibility(View.VISIBLE);

                } else {
                    recommendView.setVisibility(View.GONE);
                }

            } else {
                mRecommendAdapter.addData(entity.data.data);
                pullToRefresh.finishLoadmore();
            }
            // Once the presenter reports no more pages, load-more is disabled through setNoMore.
            if (!hasMore) {
                setNoMore();
            }

        } else {
            // A null entity means the load failed, so both animations are stopped to avoid a stuck
            // spinner.
            pullToRefresh.finishRefreshing();
            pullToRefresh.finishLoadmore();
        }

    }

    @Override
    public void alertMessage(String title, String message, String submit, String cancel) {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Uses the base class's shared loading dialog, the same one saveImage shows and hides.
     */
    @Override
    public void showLoadingView() {
            getLoadingDialog().show();


    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }


    /**
     * Runs after the share request started by the header's share button. A null result does
     * nothing, and a non-null one is tracked and handed to ShareActivity.
     */
    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity entity) {
        if (entity != null) {
            InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_share_order_confirmed_click_name));

            ShareActivity.gotoActivity(OrderSucceedActivity.this, entity);
        }
        }


    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity entity) {

    }

    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity) {

    }

    /**
     * Left empty; the presenters are created directly in onCreate rather than injected through
     * these setters.
     */
    @Override
    public void setPresenter(RecommedContract.Presenter recommedPresenter) {

    }

    @Override
    public void setPresenter(OrderContract.Presenter presenter) {

    }

    @Override
    public void completeValidGiftCardInfo(boolean isCardCode, int cardStatus, int errorMsg, RespGiftCardEntity.GiftCard giftCard) {

    }

    @Override
    public void completeValidDiscountInfo(boolean isDiscountCode, int discountStatus, int noDiscountErrorMsg, RespDiscountInfoEntity.DiscountInfo discountInfo) {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity shopping) {

    }

    @Override
    public void completeRecommend(ResCategoryListEntity entity,ResponseStatus status) {

    }

    @Override
    public void completeGoldTotalAmount(boolean canUse, int gold) {

    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity entity) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity entity) {

    }

    @Override
    public void completeBalancepay(ReseBalancepayEntity entity) {

    }

    private   CounselorDialog mCounselorDialog;
    private  CounselorQrcodeDialog mCounselorQrcodeDialog;
    /**
     * Stored by completeGetGuideSaler and read later by completeBindGuideSaler and saveImage, so
     * it must arrive before either runs.
     */
    private ReseGetGuideSalerEntity  mReseGetGuideSalerEntity;
    private CounselorPresenter  mCounselorPresenter;
    /**
     * Shows the counselor dialog with the counselor presenter, which drives the bind step that
     * leads to completeBindGuideSaler.
     */
    @Override
    public void completeGetGuideSaler(ReseGetGuideSalerEntity entity) {
        if (entity != null) {
            mReseGetGuideSalerEntity = entity;

            mCounselorDialog = new CounselorDialog(this);
            mCounselorDialog.dialogShow(mReseGetGuideSalerEntity,mCounselorPresenter);
        }
    }

    /**
     * Swaps the counselor dialog for the QR-code dialog. The stored guide-saler entity is
     * dereferenced here, so completeGetGuideSaler must have run first.
     */
    @Override
    public void completeBindGuideSaler(ReseBindGuideSalerEntity entity) {
        if (mCounselorDialog  != null){
            mCounselorDialog.dismiss();
        }

        mCounselorQrcodeDialog = new CounselorQrcodeDialog(this);
        // Passing this as the save callback lets the dialog's save action reach save() below.
        mCounselorQrcodeDialog.dialogShow( mReseGetGuideSalerEntity.data.qrcode,this);
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {

    }

    /**
     * Called from the QR-code dialog. It saves at once when checkScrdStorage returns true;
     * otherwise saveImage can still run from onRequestPermissionsResult once a storage request
     * with code 225 or 226 is granted.
     */
    @Override
    public void save() {

        if (checkScrdStorage()){
            saveImage();
        }
    }


}
