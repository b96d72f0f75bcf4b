/*
 * Shows one shop-revenue or full-refund wallet entry; which one is chosen by change type 9 or 10
 * from the intent. The entry id is sent through RevenueDetailsPresenter, and
 * completeRevenueDetailsInfo fills the screen from the first log detail of the reply: the top
 * summary, the middle order details and a horizontal strip of order images. That detail's order id
 * is kept, so the images and the detail, bottom and arrow areas all open the order details screen.
 * Each such tap also logs a tracking event that depends on the type.
 */
package com.pritefen.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.entity.resp.AccountLogDetailsBean;
import com.pritefen.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.ui.order.OrderDetailsActivity;
import com.pritefen.ui.wallet.adapter.ShopDetailImageAdapter;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

//商城收益详情页/全额退款收益详情页
public class ShopDetailActivity extends BaseActivity implements RevenueDetailsContract.View {

    @BindView(R.id.common_head_title)
    CommonHeadView commonHeadView;
    @BindView(R.id.iv_wallet_detail_avatar)
    SimpleDraweeView ivWalletDetailAvatar;
    @BindView(R.id.tv_wallet_detail_title)
    TextView tvWalletDetailTitle;
    @BindView(R.id.tv_wallet_withdraw_note)
    TextView tvWithdrawNote;
    @BindView(R.id.tv_wallet_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_wallet_withdraw_balance)
    TextView tvWithdrawBalance;
    @BindView(R.id.tv_wallet_withdraw_apply_date)
    TextView tvWithdrawApplyDate;
    @BindView(R.id.rl_wallet_withdraw_header)
    RelativeLayout rlWithdrawHeader;
    @BindView(R.id.tv_wallet_withdraw_status)
    TextView tvWalletWithdrawStatus;
    @BindView(R.id.rl_shop_detail)
    RelativeLayout rlShopDetail;
    @BindView(R.id.tv_shop_total_value)
    TextView tvShopTotalValue;
    @BindView(R.id.tv_shop_discount_tag)
    TextView tvShopDiscountTag;
    @BindView(R.id.tv_shop_discount_value)
    TextView tvShopDiscountValue;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_shop_bottom)
    RelativeLayout rl_shop_botom;
    @BindView(R.id.rl_wallet_content)
    LinearLayout rlWalletContent;
    @BindView(R.id.ry_images)
    RecyclerView ryImages;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    /**
     * Set twice to the same presenter: once through the constructor's setPresenter call and once
     * by the assignment in initData.
     */
    private RevenueDetailsContract.Presenter mPresent;
    /**
     * Log entry id taken from the intent. load does nothing while it is null or empty.
     */
    private String AccountId;
    /**
     * Image URLs gathered by getImageUrls. Each call appends to this list rather than replacing
     * it.
     */
    private List<String> mUrls = new ArrayList<>();
    private ShopDetailImageAdapter mAdapter;
    /**
     * Order id of the first log detail, set in setListener. It stays null until a reply with
     * details arrives, so taps before then open nothing.
     */
    private String OrderID;
    private int ChangeType;// (9.商城收益,10.全额退款)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_detail_layout);
        ButterKnife.bind(this);
        InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_wallet_details_click));
        Intent intent = getIntent();
        // When the extra is missing, ChangeType defaults to 4. That matches no title case and no
        // branch of setCommonData.
        ChangeType = intent.getIntExtra("key_wallet_change_type", 4);//(9.商城收益,10.全额退款)
        AccountId = intent.getStringExtra("key_wallet_account_id");//流水id
        // Extras are read before super.onCreate, so ChangeType and AccountId are ready when the
        // base onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    protected void initData() {
        super.initData();
        // Only 9 and 10 set a title. Other values keep the head view's existing title.
        switch (ChangeType) {
            case 9:
                commonHeadView.setTitle(getString(R.string.wallet_change_type9));
                break;
            case 10:
                commonHeadView.setTitle(getString(R.string.wallet_change_type10));
                break;
        }
        mPresent = new RevenueDetailsPresenter(this);

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the action text equals the refresh button text. A click under
                // any other action text is ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A horizontal layout turns ryImages into a side-scrolling image strip.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryImages.setLayoutManager(layoutManager);

        // The adapter is created now but attached to ryImages only in setData, and only when there
        // is at least one image URL.
        mAdapter = new ShopDetailImageAdapter(this);

        load();
    }

    private void load() {
        if (!TextUtils.isEmpty(AccountId))
            mPresent.getRevenueDetailsInfo(AccountId);
    }

    private void setListener(AccountLogDetailsBean bean) {
        // String.valueOf stores the order id as text, so the order screen receives a string.
        OrderID = String.valueOf(bean.orderId);
        // Each reply replaces the image click listener. The listener reads the OrderID field at
        // click time.
        mAdapter.setOnItemClickListener(new ShopDetailImageAdapter.OnItemClickListener() {
            @Override
            public void OnClick(View view) {
                gotoOrderActivity(OrderID);
            }
        });
    }

    /**
     * All three areas lead to the same order screen for the current OrderID.
     */
    @OnClick({R.id.rl_shop_detail, R.id.rl_shop_bottom, R.id.iv_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shop_detail:
                gotoOrderActivity(OrderID);
                break;
            case R.id.rl_shop_bottom:
                gotoOrderActivity(OrderID);
                break;
            case R.id.iv_arrow:
                gotoOrderActivity(OrderID);
                break;
        }
    }

    private void gotoOrderActivity(String orderID) {
        // Any type other than 9, the default 4 included, is tracked as a refund click.
        if (ChangeType == 9) {
            InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_wallet_details_shop_click));
        } else {
            InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_wallet_details_refund_click));
        }
        //订单id
        if (!TextUtils.isEmpty(OrderID)) {
            OrderDetailsActivity.gotoActivity(this, orderID);
        }
    }

    //图片
    private List<String> getImageUrls(String url) {
        // split drops trailing empty strings: "a,b," gives two URLs, "a,,b" gives three with an
        // empty middle one, and "," gives none.
        String[] split = url.split(",");
        for (int i = 0; i < split.length; i++) {
            mUrls.add(split[i]);
        }
        // Returns the field itself, so the assignment in setData keeps the same list object.
        return mUrls;
    }

    private void setData(RespRevenueDetailsEntity value) {
        // Only the first log detail is used. completeRevenueDetailsInfo has already checked that
        // this list is not null or empty.
        setListener(value.data.logDetails.get(0));
        AccountLogDetailsBean.ExtensionBean extension = value.data.logDetails.get(0).extension;
        // Without an extension, only the click listener is set; the summary, the details and the
        // images stay unfilled.
        if (extension != null) {
            setDetailInfo(extension);
            setCommonData(value);
        } else {
            return;
        }
        if (!TextUtils.isEmpty(extension.images)) {
            mUrls = getImageUrls(extension.images);
            // If the images string splits to nothing, such as ",", and the list was empty before,
            // the size stays 0 and the strip gets no adapter.
            if (mUrls.size() > 0) {
                mAdapter.addAll(mUrls);
                ryImages.setAdapter(mAdapter);
            }
        }

    }

    //顶部ImageView + 底部金额
    private void setCommonData(RespRevenueDetailsEntity value) {
        // Type 9 shows the amount as given. Type 10 also shows the status view and shows the
        // amount in color through the wallet_add format. Any other type fills nothing here.
        if (ChangeType == 9) {
            if (!TextUtils.isEmpty(value.data.amount)) {
                tvWithdrawAmount.setText(value.data.amount);
            }

            if (!TextUtils.isEmpty(value.data.balance))
                tvWithdrawBalance.setText(YHDXUtils.getFormatResString(R.string.wallet_balance, value.data.balance));

            // Both branches make the same loader call, so an empty actionAvatar is still passed to
            // ImageLoader.
            if (!TextUtils.isEmpty(value.data.actionAvatar)) {
                ImageLoader.loadCircleImageView(value.data.actionAvatar, ivWalletDetailAvatar, "!/fw/120", R.drawable.img_avatar_default, 40, 40);
            } else {
                ImageLoader.loadCircleImageView(value.data.actionAvatar, ivWalletDetailAvatar, "!/fw/120", R.drawable.img_avatar_default, 40, 40);
            }

            if (!TextUtils.isEmpty(value.data.actionTime))
                tvWithdrawApplyDate.setText(YHDXUtils.getFormatResString(R.string.wallet_shop_time, value.data.actionTime));
        } else if (ChangeType == 10) {
            // The status view is made visible only for refund entries.
            tvWalletWithdrawStatus.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(value.data.amount)) {
                tvWithdrawAmount.setTextColor(getResources().getColor(R.color.color_991f5c));
                tvWithdrawAmount.setText(YHDXUtils.getFormatResString(R.string.wallet_add, value.data.amount));
            }

            if (!TextUtils.isEmpty(value.data.balance))
                tvWithdrawBalance.setText(YHDXUtils.getFormatResString(R.string.wallet_balance, value.data.balance));

            if (!TextUtils.isEmpty(value.data.actionAvatar)) {
                ImageLoader.loadCircleImageView(value.data.actionAvatar, ivWalletDetailAvatar, "!/fw/120", R.drawable.img_avatar_default, 40, 40);
            } else {
                ImageLoader.loadCircleImageView(value.data.actionAvatar, ivWalletDetailAvatar, "!/fw/120", R.drawable.img_avatar_default, 40, 40);
            }

            if (!TextUtils.isEmpty(value.data.actionTime))
                tvWithdrawApplyDate.setText(YHDXUtils.getFormatResString(R.string.wallet_shop_time, value.data.actionTime));
        }
    }

    //中间Detail
    private void setDetailInfo(AccountLogDetailsBean.ExtensionBean detailInfo) {
        // The two amounts go through wallet_rmb_unit as given. quantity becomes text by
        // concatenation, so 3 becomes "3".
        tvShopTotalValue.setText(YHDXUtils.getFormatResString(R.string.wallet_rmb_unit, detailInfo.originalAmount));
        tvShopDiscountTag.setText(getString(R.string.wallet_discount_value));
        tvShopDiscountValue.setText(YHDXUtils.getFormatResString(R.string.wallet_rmb_unit, detailInfo.discountAmount));
        tvShopNum.setText(YHDXUtils.getFormatResString(R.string.wallet_shop_num_note, detailInfo.quantity + ""));

        // An empty caption leaves the title text from the layout in place.
        if (!TextUtils.isEmpty(detailInfo.caption))
            tvWalletDetailTitle.setText(detailInfo.caption);
    }

    @Override
    public void setPresenter(RevenueDetailsContract.Presenter presenter) {
        this.mPresent = presenter;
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
    public void alertMessage(String title, String msg, String label1, String label2) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Does nothing, so on this screen an error reply shows only the toast from showMessage.
     */
    @Override
    public void showErrorView() {

    }

    @Override
    public void detach() {
        // The presenter's detach cancels the requests tagged with this view.
        mPresent.detach();
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void completeRevenueDetailsInfo(RespRevenueDetailsEntity respRevenueDetailsEntity) {
        // The presenter only calls this for COMPLETE replies, so the outer else branch runs only
        // if another caller passes a different code.
        if (respRevenueDetailsEntity.code == Constants.COMPLETE) {
            // A reply with no data or no log details is treated like an error: the message is
            // shown and then the error view.
            if (respRevenueDetailsEntity.data == null || respRevenueDetailsEntity.data.logDetails == null
                    || respRevenueDetailsEntity.data.logDetails.isEmpty()) {
                hideLoadingView();
                mLoadingView.hide();
                showMessage(respRevenueDetailsEntity.msg);
                showErrorView();
            } else {
                hideLoadingView();
                mLoadingView.hide();
                setData(respRevenueDetailsEntity);
            }
        } else {
            hideLoadingView();
            mLoadingView.hide();
            showMessage(respRevenueDetailsEntity.msg);
            showErrorView();
        }
    }

    public static void gotoActivity(Context context, int changeType, String accountId) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("key_wallet_change_type", changeType);
        intent.putExtra("key_wallet_account_id", accountId);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
