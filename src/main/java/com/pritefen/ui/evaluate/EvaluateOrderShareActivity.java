/*
 * Shows one share-order record in a pull-to-refresh paging list, with an overlay view that carries
 * the share details. initData reads the order and merchandise ids from the intent and creates an
 * EvaluatePresenter. It sends an orderShare request only when checkScrdStorage() returns true, and
 * a granted permission result for code 225 or 226 sends the same request. completeOrderShare hides
 * the loader and either puts the returned Share into the adapter as a one-element list and fills
 * the overlay, or shows the error prompt. Scroll state fades the overlay in and out, and two
 * event-hub subscribers pass save-image requests to the adapter.
 */
package com.pritefen.ui.evaluate;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.ShareSaveImgMsg;
import com.pritefen.common.event.msg.ShareSaveImgWechatMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.protocol.entity.reqeust.ReqOrderShareEntity;
import com.pritefen.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.ui.dialog.OrderShowShareDialog;
import com.pritefen.ui.evaluate.adapter.EvaluateOrderShareAdapter;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.ShareEvaluateView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateOrderShareActivity extends BaseActivity implements EvaluateContract.View {

    /**
     * Filled by EvaluateOrderShareActivity_ViewBinding when ButterKnife.bind runs in onCreate;
     * each id must exist in activity_evaluate_order_share or binding throws.
     */
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshPagingListView mPullToRefresh;

    /**
     * Starts with null data in initListView; completeOrderShare swaps in the one-item list, and
     * the share subscribers call its saveImage methods.
     */
    private EvaluateOrderShareAdapter mAdapter;
    private PagingListView mPagingListView;

    /**
     * Both ids come from the launching intent in initData and are copied into every
     * ReqOrderShareEntity that load builds.
     */
    private String mOrderId;
    private String mMerchandiseId;
    /**
     * Created in initData, replaceable through setPresenter, and detached in onDestroy.
     */
    private EvaluateContract.Presenter mPresenter;

    /**
     * Looked up with findViewById instead of a binding, so every use checks it for null.
     */
    private ShareEvaluateView shareEvaluateOutView;

    /**
     * The layout is set and the views bound before super.onCreate runs; the page-entry click track
     * is sent on every creation, including recreation after a configuration change.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_evaluate_order_share);
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_share_aftersale_enter_page));
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        shareEvaluateOutView = findViewById(R.id.share_evaluate_out_view);
        mHeadView.setTitle(R.string.evaluate_shares);
        initIntent();
        // The presenter has to exist before load is reached, either at the end of this method or
        // from the retry button wired in initListView.
        mPresenter = new EvaluatePresenter(this);
        initListView();
        initListViewListener();
        mOrderId = getIntent().getStringExtra("key_order_id");
        mMerchandiseId = getIntent().getStringExtra("key_merchandiseId");
        // When the check fails, no request goes out here; load then runs only from the retry
        // button or a granted permission result.
        if (checkScrdStorage()) {
            load();
        }
        // Shown whether or not load was started, so the spinner also covers the wait for a
        // permission answer.
        mLoadingView.prepareLoading().show();
    }

    /**
     * Shared by initData, the retry button and the permission callback, so each retry sends the
     * same two ids again.
     */
    private void load() {
        ReqOrderShareEntity req = new ReqOrderShareEntity();
        req.orderId = mOrderId;
        req.merchandiseId = mMerchandiseId;
        mPresenter.orderShare(req);
    }

    private void initListView() {
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a button labelled with the refresh text reloads; any other action text
                // leaves the click with no effect.
                if (TextUtils.equals(mLoadingView.getActionText(), EvaluateOrderShareActivity.this.getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPagingListView.setSelector(R.color.transparent);
        // Paging is switched off because the list holds only the single share item that
        // completeOrderShare supplies.
        mPagingListView.setHasMore(false);
        mAdapter = new EvaluateOrderShareAdapter(this, null);
        mPagingListView.setAdapter(mAdapter);
        setOnScroControlImageLoader(mPagingListView);
        mLoadingView.prepareLoading().show();
    }


    private void initListViewListener() {
        mPagingListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (shareEvaluateOutView != null) {
                    // Idle fades the overlay to full opacity in 300 ms and marks it VISIBLE when
                    // the fade ends; touch scrolling or flinging fades it to zero in 200 ms and
                    // marks it GONE. Because VISIBLE is set only at the end, an overlay left GONE
                    // by an earlier fade-out reappears at full opacity once the 300 ms pass,
                    // instead of fading in visibly.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        shareEvaluateOutView.animate().alpha(1f).setDuration(300)
                                .setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (shareEvaluateOutView != null)
                                            shareEvaluateOutView.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });

                    } else {
                        shareEvaluateOutView.animate().alpha(0f).setDuration(200)
                                .setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (shareEvaluateOutView != null)
                                            shareEvaluateOutView.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });

                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void setPresenter(EvaluateContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        mLoadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        mLoadingView.hide();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String content, String positive, String negative) {

    }

    @Override
    public void showErrorView() {
        mLoadingView.prepareIOErrPrompt().show();
    }

    /**
     * Evaluation setting, detail and commit results are not used here, as this screen only sends
     * orderShare requests.
     */
    @Override
    public void completeShareorderEvaluationSetting(ReseShareorderEvaluationSettingEntity data) {

    }

    @Override
    public void completeEvaluateInfo(RespEvaluateDetailEntity data) {

    }

    @Override
    public void completeCommitInfo(RespCommitEvaluateInfoEntity data) {

    }

    /**
     * A non-null response with a null data field still produces a one-element list holding null; a
     * null response shows the IO error prompt in place of the loader.
     */
    @Override
    public void completeOrderShare(RespOderShareEntity data) {
        mLoadingView.hide();
        if (data != null) {
            List<RespOderShareEntity.Share> list = new ArrayList<>();
            list.add(data.data);
            mAdapter.update(list);
            if (shareEvaluateOutView != null) {
                mShowAction.setDuration(100);
                shareEvaluateOutView.setVisibility(View.VISIBLE);
                // The overlay gets the whole response, while the adapter gets only its inner
                // Share.
                shareEvaluateOutView.fillData(data);
            }

        } else {
            showErrorView();
        }
    }

    /**
     * Video upload callbacks have no effect on this screen.
     */
    @Override
    public void updateUpLoadVideoProgress(int progress) {

    }

    @Override
    public void upLoadVideoFailure() {

    }

    @Override
    public void completeUpLoadVideoProgress() {

    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void detach() {

    }

    /**
     * Codes 225 and 226 are handled identically: a grant in the first result loads the data, while
     * a denial or an empty results array (as when the request is interrupted) shows a toast saying
     * storage read/write permission is denied. Other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 226: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    load();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 225: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    load();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            }


            default:
                break;
        }
    }

    /**
     * The extra keys must match the ones initData reads, key_order_id and key_merchandiseId.
     */
    public static void gotoStartActivity(Activity mCntext, String orderId, String expressId, String merchandiseId) {
        Intent intent = new Intent(mCntext, EvaluateOrderShareActivity.class);
        intent.putExtra("key_order_id", orderId);
        intent.putExtra("key_merchandiseId", merchandiseId);
        mCntext.startActivity(intent);
    }

    private void initIntent() {
    }

    @Override
    protected void onDestroy() {
        // The base class is torn down first, then the presenter is detached if one was created.
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detach();
    }
//------------------------------------------以下开始分享功能---------------------------------

    EventHub.Subscriber<ShareSaveImgMsg> mShareMsg = new EventHub.Subscriber<ShareSaveImgMsg>() {
        @Override
        public void onPublish(ShareSaveImgMsg msg) {
            // The subscription is made when the activity object is constructed, because subsribe()
            // is called in a field initializer; a show message saves the adapter image only when
            // checkScrdStorage() returns true, and relies on initListView having created mAdapter.
            if (msg.isShow) {
                if (checkScrdStorage()) {
                    mAdapter.saveImage();
                } else {
                    new ShareSaveImgMsg(false);
                }
            }
        }
    }.subsribe();

    EventHub.Subscriber<ShareSaveImgWechatMsg> mShareWechat = new EventHub.Subscriber<ShareSaveImgWechatMsg>() {
        @Override
        public void onPublish(ShareSaveImgWechatMsg msg) {
            // Same flow as the plain save message, but the message type is passed on to saveImage.
            if (msg.isShow) {
                if (checkScrdStorage()) {
                   mAdapter.saveImage(msg.type);
                } else {
                    new ShareSaveImgWechatMsg(false, false);
                }
            }
        }
    }.subsribe();


    /**
     * Vertical slide from one own height above (-1.0 relative to self) down to the resting place;
     * X stays at 0 throughout.
     */
    TranslateAnimation mShowAction = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

    private OrderShowShareDialog shareDialog;


}
