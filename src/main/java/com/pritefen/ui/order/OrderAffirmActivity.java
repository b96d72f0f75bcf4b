/*
 * Shows a follow-up screen for one order, with a link to its details, an evaluation entry, a share
 * banner and a horizontal strip of the order's merchandise images. onCreate reads the extras that
 * gotoActivity writes and binds the views. initView then wires the click handlers, hides parts for
 * VIP orders and calls load, which asks an EvaluatePresenter for the order's share/evaluation
 * setting. The strip is filled in completeShareorderEvaluationSetting. initData shows a
 * full-refund dialog when the order was entirely returned. Most EvaluateContract callbacks are
 * empty here because the screen only needs the setting result and the loading dialog.
 */
package com.pritefen.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.entity.ReqShareOrderEvaluateSettingEntity;
import com.pritefen.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.ui.evaluate.CreateEvaluateActivity;
import com.pritefen.ui.evaluate.EvaluateContract;
import com.pritefen.ui.evaluate.EvaluatePresenter;
import com.pritefen.ui.order.adapter.OrderMerchandiseAffirmAdapter;
import com.pritefen.ui.order.view.FullRefundConfirmGoldFragment;
import com.pritefen.ui.order.view.FullRefundNoGoldDialogFragment;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.YHDXUtils;

public class OrderAffirmActivity extends BaseActivity implements EvaluateContract.View {
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.rlList)
    RelativeLayout rlList;
    @BindView(R.id.tvEvaluate)
    TextView tvEvaluate;
    @BindView(R.id.ivBg)
    SimpleDraweeView ivBg;
    /**
     * Holds the horizontal image strip; it stays empty until a setting response with merchandise
     * images arrives.
     */
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private String mMerchandiseIds;
    private String mOrderID;
    private boolean mIsVip;
    /**
     * Set in initView before load runs; load skips its request while this is still null.
     */
    private EvaluateContract.Presenter mPresenter;
    /**
     * Raw "is_all_return" extra; only the exact string "1" triggers a full-refund dialog in
     * initData.
     */
    private String isAllReturn;
    /**
     * Gold amount as a string; it is parsed with Integer.valueOf only when it is non-empty.
     */
    private String gold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout, the views and the extras are all set up before super.onCreate, so they are
        // already in place when the superclass's onCreate runs.
        setContentView(R.layout.activity_pay_affirm);
        tvDetails = (TextView) findViewById(R.id.tvDetails);
        rlList = (RelativeLayout) findViewById(R.id.rlList);
        tvEvaluate = (TextView) findViewById(R.id.tvEvaluate);
        ivBg = (SimpleDraweeView) findViewById(R.id.ivBg);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        mOrderID = getIntent().getStringExtra("key_order_id");
        mIsVip = getIntent().getBooleanExtra("key_is_vip", false);
        isAllReturn = getIntent().getStringExtra("is_all_return");
        gold = getIntent().getStringExtra("gold");
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.order_goto_complete);
        // key_type chooses what tapping rlList does: true opens the order details, false opens the
        // evaluation screen for non-VIP orders.
        final boolean isCommentMrachadnise = getIntent().getBooleanExtra("key_type", false);
        mMerchandiseIds = getIntent().getStringExtra("key_productg_details_id");
        mOrderID = getIntent().getStringExtra("key_order_id");
        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetailsActivity.gotoActivity(OrderAffirmActivity.this, mOrderID);
            }
        });

        tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateEvaluateActivity.gotoStartActivity(OrderAffirmActivity.this,
                        getIntent().getStringExtra("key_images"),
                        mOrderID,
                        getIntent().getStringExtra("key_productg_details_id"),
                        getIntent().getStringExtra("key_expressId"),
                        getIntent().getStringExtra("key_abbreviate "));
            }
        });
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner opens the share web page, with its title taken from the string
                // resources.
                WebViewActivity.gotoActivity(OrderAffirmActivity.this, ConstantsURL.WEB_SHARE, YHDXUtils.getResString(R.string.order_share_title));
            }
        });
        mPresenter = new EvaluatePresenter(this);
        // The banner image comes from the cached user page entity; with an empty URL the banner is
        // hidden and never loaded.
        if (!TextUtils.isEmpty(UserInfoEngine.getInstante().getMyPageEntity().evaluationResult.evaluationImage)) {
            ImageLoader.loadBackground(UserInfoEngine.getInstante().getMyPageEntity().evaluationResult.evaluationImage, ivBg);
        } else
            ivBg.setVisibility(View.GONE);
        rlList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a VIP order with key_type false the tap does nothing, and rlList is hidden
                // just below anyway.
                if (isCommentMrachadnise)
                    OrderDetailsActivity.gotoActivity(OrderAffirmActivity.this, mOrderID);
                else if (!mIsVip)
                    CreateEvaluateActivity.gotoStartActivity(OrderAffirmActivity.this, getIntent().getStringExtra("key_images"), mOrderID, getIntent().getStringExtra("key_productg_details_id"), getIntent().getStringExtra("key_expressId"), getIntent().getStringExtra("key_abbreviate "));
            }
        });
        // VIP orders hide the evaluate link, the banner and the list whatever the extras say;
        // completeShareorderEvaluationSetting hides rlList again after any response.
        if (mIsVip) {
            tvEvaluate.setVisibility(View.GONE);
            ivBg.setVisibility(View.GONE);
            rlList.setVisibility(View.GONE);
        }
        load();
    }

    /**
     * Sends one settings request keyed by mOrderID; the matching view callback is
     * completeShareorderEvaluationSetting.
     */
    private void load() {
        if (mPresenter != null) {
            ReqShareOrderEvaluateSettingEntity entity = new ReqShareOrderEvaluateSettingEntity(mOrderID);
            mPresenter.shareorderEvaluationSetting(entity);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (isAllReturn.equals("1")) {
            // gold must be empty or a decimal integer string, since Integer.valueOf throws
            // NumberFormatException otherwise. For example, "30" shows the confirm-gold dialog,
            // while "0" or "" shows the no-gold dialog.
            if (!TextUtils.isEmpty(gold) && Integer.valueOf(gold) > 0) {
                FullRefundConfirmGoldFragment fullRefundConfirmGoldFragment = new FullRefundConfirmGoldFragment();
                Bundle bundle = new Bundle();
                // The amount is passed on as the original string under "GOLD_NUMBER", not as the
                // parsed int.
                bundle.putSerializable("GOLD_NUMBER", gold);
                fullRefundConfirmGoldFragment.setArguments(bundle);
                fullRefundConfirmGoldFragment.show(getSupportFragmentManager(), "FullRefundConfirmGoldFragment");
            } else {
                FullRefundNoGoldDialogFragment fullRefundNoGoldDialogFragment = new FullRefundNoGoldDialogFragment();
                fullRefundNoGoldDialogFragment.show(getSupportFragmentManager(), "FullRefundNoGoldDialogFragment");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
    }

    /**
     * This starts the screen. Parameters map to extras: mIds to key_productg_details_id, imageUrl to
     * key_images, abbreviation to "key_abbreviate " (the key includes the trailing space), and isType
     * to key_type. Readers must use these exact key strings.
     */
    public static void gotoActivity(Activity activity, String mIds, String orderId, String expressId, String abbreviation, String imageUrl, boolean isType, boolean isVip, String gold, String isAllReturn) {
        Intent intent = new Intent(activity, OrderAffirmActivity.class);
        intent.putExtra("key_productg_details_id", mIds);
        intent.putExtra("key_order_id", orderId);
        intent.putExtra("key_expressId", expressId);
        intent.putExtra("key_abbreviate ", abbreviation);
        intent.putExtra("key_images", imageUrl);
        intent.putExtra("key_type", isType);
        intent.putExtra("key_is_vip", isVip);
        // Both are stored as strings: initData compares isAllReturn with "1" and parses gold as an
        // integer.
        intent.putExtra("is_all_return", isAllReturn);
        intent.putExtra("gold", gold);
        activity.startActivity(intent);
    }

    /**
     * Left empty because this screen requests only the share/evaluation setting.
     */
    @Override
    public void completeEvaluateInfo(RespEvaluateDetailEntity evaluateDetailEntity) {

    }

    @Override
    public void setPresenter(EvaluateContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Uses the base activity's shared loading dialog; hideLoadingView hides the same instance.
        getLoadingDialog().show();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void detach() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void completeCommitInfo(RespCommitEvaluateInfoEntity respEntity) {

    }

    @Override
    public void completeOrderShare(RespOderShareEntity respOderShareEntity) {

    }


    @Override
    public void completeUpLoadVideoProgress() {

    }

    @Override
    public void updateUpLoadVideoProgress(int currentProgress) {

    }

    @Override
    public void upLoadVideoFailure() {

    }


    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void completeShareorderEvaluationSetting(ReseShareorderEvaluationSettingEntity respondGson) {
        // A null response hides the banner as well as the list. A response without image data
        // keeps the banner and hides only the list.
        if (respondGson == null) {
            ivBg.setVisibility(View.GONE);
            rvList.setVisibility(View.GONE);
            rlList.setVisibility(View.GONE);
        } else if (respondGson != null && respondGson.data != null && respondGson.data.orderMerchandiseImages != null) {
            // The adapter gets the order id so that each image item can refer back to this order.
            OrderMerchandiseAffirmAdapter orderMerchandiseAffirmAdapter = new OrderMerchandiseAffirmAdapter(OrderAffirmActivity.this, respondGson.data.orderMerchandiseImages);
            orderMerchandiseAffirmAdapter.setOrderId(mOrderID);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvList.setLayoutManager(manager);
            rvList.setAdapter(orderMerchandiseAffirmAdapter);
            // Only rlList is made visible here; rvList keeps whatever visibility it had, so a list
            // hidden by an earlier empty response stays hidden.
            rlList.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.GONE);
            rlList.setVisibility(View.GONE);
        }
        if (mIsVip) {
            rlList.setVisibility(View.GONE);
        }
    }

    @Override
    public void alertMessage(String title, String desc, String positiveStr, String negativeStr) {

    }


}
