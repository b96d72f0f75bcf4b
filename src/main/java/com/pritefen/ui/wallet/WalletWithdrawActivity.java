/*
 * Shows the details of one wallet withdrawal or withdrawal refund. initData reads the change type
 * and log id from the launching intent, sets the title and asks the presenter for the record. The
 * presenter answers through the RevenueDetailsContract.View callbacks, which switch the shared
 * LoadingView between loading, error, empty and hidden. The loading view's retry button repeats
 * the same request with the stored id, and onDestroy detaches the presenter. gotoActivity builds
 * the intent with the two extras that initData reads.
 */
package com.pritefen.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.view.LoadingView;

/**
 * 提现明细（钱包流水类型 4 提现、5 提现退回）：金额、状态、到账账户、时间与余额
 */
public class WalletWithdrawActivity extends BaseActivity implements RevenueDetailsContract.View {

    private LoadingView mLoadingView;
    private RevenueDetailsContract.Presenter mPresenter;
    /**
     * Log id from the "accountLogId" extra, used for the first request and for every retry.
     */
    private String mAccountLogId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before calling super.onCreate; initData finds its views, such as the
        // loading view, in this layout.
        setContentView(R.layout.activity_wallet_withdraw);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Change type 5 selects the refund title; any other value selects the withdrawal title,
        // including the default 4 used when the extra is missing.
        mHeadView.setTitle(getIntent().getIntExtra("changeType", 4) == 5 ? R.string.wallet_withdraw_back_title : R.string.wallet_withdraw_title);
        mAccountLogId = getIntent().getStringExtra("accountLogId");
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPresenter is read at click time, so the presenter created below is already in
                // place when a retry happens.
                mPresenter.getRevenueDetailsInfo(mAccountLogId);
            }
        });
        mPresenter = new RevenueDetailsPresenter(this);
        mPresenter.getRevenueDetailsInfo(mAccountLogId);
    }

    @Override
    public void completeRevenueDetailsInfo(RespRevenueDetailsEntity value) {
        // A response without data is shown as the empty prompt, not the network-error prompt that
        // showErrorView uses.
        if (value == null || value.data == null) {
            mLoadingView.prepareEmptyPrompt().show();
            return;
        }
        mLoadingView.hide();
        RespRevenueDetailsEntity.DataBean bean = value.data;
        setText(R.id.wallet_withdraw_amount_tv, bean.amount);
        setText(R.id.wallet_withdraw_status_tv, bean.withdrawStatus);
        // The account line joins holder name and card number with a space. With no card number it
        // shows the name alone, and with no name it shows the card number alone.
        setText(R.id.wallet_withdraw_card_tv, TextUtils.isEmpty(bean.cardNo) ? bean.idName
                : (TextUtils.isEmpty(bean.idName) ? "" : bean.idName + " ") + bean.cardNo);
        setText(R.id.wallet_withdraw_apply_tv, bean.dateline);
        setText(R.id.wallet_withdraw_arrive_tv, bean.withdrawDateline);
        setText(R.id.wallet_withdraw_balance_tv, bean.balance);
        setText(R.id.wallet_withdraw_msg_tv, bean.wdMsg);
    }

    /**
     * Null or empty values are shown as blank text rather than left as the layout's default.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(TextUtils.isEmpty(text) ? "" : text);
    }

    @Override
    public void setPresenter(RevenueDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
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
    public void showErrorView() {
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void alertMessage(String idtitle, String idmsg, String iOK, String iCancel) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detach skips the call when no presenter was ever set.
        detach();
    }

    /**
     * Started from the application context (WalletUtils), hence NEW_TASK.
     */
    public static void gotoActivity(Context context, int changeType, String accountLogId) {
        Intent intent = new Intent(context, WalletWithdrawActivity.class);
        intent.putExtra("changeType", changeType);
        intent.putExtra("accountLogId", accountLogId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
