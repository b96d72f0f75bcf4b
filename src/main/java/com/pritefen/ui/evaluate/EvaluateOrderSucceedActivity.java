/*
 * Loads one share-order record for the order and merchandise ids in its intent and renders it as a
 * detail page: avatar, nickname, purchase count, comment, a rating out of 5 and a three-column
 * image grid. initData creates an EvaluatePresenter and then calls initListView, which wires the
 * buttons and sends the first orderShare request with no storage check. completeOrderShare hides
 * the loader and either fills the views through loadViewHolder, keeping the Share for sharing, or
 * shows the error prompt, whose refresh button reloads. The two share buttons do nothing until a
 * Share has been stored.
 */
package com.pritefen.ui.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.reqeust.ReqOrderShareEntity;
import com.pritefen.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.ui.evaluate.adapter.OrderShareEvaluatedapter;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 晒单——分享详情页面<br/>
 */
public class EvaluateOrderSucceedActivity extends BaseActivity implements EvaluateContract.View {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so the layout must contain every
     * listed id.
     */
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_portrait)
    SimpleDraweeView ivPortrait;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_fried)
    TextView tvFried;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.tv_note)
    TextView tvInfo;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.gv_list)
    MyGridView gvList;
    @BindView(R.id.rl_star)
    LinearLayout rlStar;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.ll_layouts)
    LinearLayout llLayouts;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.tv_circle)
    TextView tvcircle;
    @BindView(R.id.rl_circle)
    LinearLayout rlcircle;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;

    /**
     * Rebuilt on every loadViewHolder call, so a reload replaces the grid's adapter.
     */
    private OrderShareEvaluatedapter mImageAdapter;


    private String mOrderId;
    private String mMerchandiseId;
    EvaluateContract.Presenter mPresenter;
    /**
     * Null until the first response with data arrives; share returns early while it is null.
     */
    private RespOderShareEntity.Share mShareEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.item_order_evalaute_succeed_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * The presenter is created before initListView because initListView ends by calling load.
     */
    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.evaluate_titles);
        initIntent();
        mPresenter = new EvaluatePresenter(this);
        mOrderId = getIntent().getStringExtra("key_order_id");
        mMerchandiseId = getIntent().getStringExtra("key_merchandiseId");
        mLoadingView.prepareLoading().show();
        initListView();
    }

    private void initListView() {


        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the button shows the refresh label.
                if (TextUtils.equals(mLoadingView.getActionText(), EvaluateOrderSucceedActivity.this.getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        llFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(false);
            }
        });
        rlcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(true);
            }
        });

        mLoadingView.prepareLoading().show();
        load();


    }

    /**
     * For example, share(true) from the circle row passes abbreviation as both the title and the
     * description, while share(false) from the friend row passes title first; the flag is
     * forwarded as the last argument.
     */
    private void share(boolean isCircle) {
        if (mShareEntity == null)
            return;
        WechatUtils.shareWeb(isCircle ? mShareEntity.abbreviation : mShareEntity.title, mShareEntity.shareUrl, mShareEntity.shareImage, mShareEntity.abbreviation, isCircle);

    }

    /**
     * Used by the first load in initListView and by the refresh button; each call sends the intent
     * ids again.
     */
    private void load() {
        ReqOrderShareEntity req = new ReqOrderShareEntity();
        req.orderId = mOrderId;
        req.merchandiseId = mMerchandiseId;
        mPresenter.orderShare(req);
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
     * Setting, detail and commit results are ignored; this screen only sends orderShare requests.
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
     * A null response shows the IO error prompt; a non-null one goes to loadViewHolder, which
     * reads the fields of data.data directly and so needs a non-null Share.
     */
    @Override
    public void completeOrderShare(RespOderShareEntity data) {
        mLoadingView.hide();
        if (data != null) {
            loadViewHolder(data.data);
        } else {
            showErrorView();
        }
    }

    /**
     * Stores the Share before filling the views so the share buttons can use it.
     */
    private void loadViewHolder(RespOderShareEntity.Share data) {
        mShareEntity = data;
        loadCircleImage(data.avatar, ivPortrait);
        tvNickName.setText(data.nickName);
        tvBuy.setText(YHDXUtils.getFormatResString(R.string.evaluate_shares_buy, data.orderCount));
        tvInfo.setText(data.shareComment);
        // setMax(5) gives the rating a progress range of 0 to 5; a grade of 4 converts through
        // Integer.valueOf to progress 4 of 5.
        ratingBar.setMax(5);
        gvList.setNumColumns(3);
        ratingBar.setProgress(Integer.valueOf(data.grade));
        mImageAdapter = new OrderShareEvaluatedapter(this, null, "晒单分享", 100);
        // The grid shows the share's file results, three per row as set above.
        mImageAdapter.update(data.shareOrderFileResults);

        gvList.setAdapter(mImageAdapter);

    }

    /**
     * Drops the first entry and returns the rest in order; for example [a, b, c] gives [b, c],
     * while null, an empty list or a single entry gives an empty list.
     */
    public List<String> getImages(List<String> imagesStr) {
        List<String> list = new ArrayList<String>();
        if (imagesStr != null && imagesStr.size() > 1) {
            for (int i = 1; i < imagesStr.size(); i++) {
                list.add(imagesStr.get(i));
            }
        }
        return list;
    }


    /**
     * initData reads only key_order_id and key_merchandiseId; the abbreviate key ends with a
     * space, so any reader must use that exact string.
     */
    public static void gotoStartActivity(Activity mCntext, String orderId, String expressId, String merchandiseId, String abbreviate, String images) {
        Intent intent = new Intent(mCntext, EvaluateOrderSucceedActivity.class);
        intent.putExtra("key_order_id", orderId);
        intent.putExtra("key_expressId", expressId);
        intent.putExtra("key_merchandiseId", merchandiseId);
        intent.putExtra("key_abbreviate ", abbreviate);
        intent.putExtra("key_images", images);
        mCntext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The base class is torn down first, then the presenter is detached if one exists.
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detach();
    }

    private void initIntent() {

    }


    /**
     * Video upload callbacks do nothing here.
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
}
