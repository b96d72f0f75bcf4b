/*
 * Shows the details of one task-revenue wallet entry. The activity reads an account id from the
 * launching intent and asks a RevenueDetailsPresenter for the details. The reply comes back
 * through completeRevenueDetailsInfo, which hides the loading view and then either fills the
 * screen or shows the server message. Filling the screen sets a header with the amount, balance
 * and time. Only when a limited-time task is present does it also show the first log entry's task:
 * title, date range, state text, task-market status, reward badge and a rule link. The loading
 * view's refresh action sends the same request again.
 */
package com.pritefen.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.DateUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.TaskMarketView;

public class TaskRewardActivity extends BaseActivity implements RevenueDetailsContract.View {

    /**
     * Created in initData; detach and load dereference it, so both assume initData has run.
     */
    private RevenueDetailsContract.Presenter mPresent;

    /**
     * Taken from the extra key_wallet_account_id; when it is null or empty, no request is ever
     * sent.
     */
    private String AccountId;

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;

    @BindView(R.id.tv_task_revenue_amount)
    TextView tvTaskRevenueAmount;

    @BindView(R.id.tv_task_revenue_balance)
    TextView tvTaskRevenueBalance;

    @BindView(R.id.tv_task_revenue_note)
    TextView tvTaskRevenueNote;

    @BindView(R.id.rl_task_revenue_header)
    RelativeLayout rlTaskRevenueHeader;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.taskmarket)
    TaskMarketView taskmarket;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;

    @BindView(R.id.rl_task_revenue_content)
    RelativeLayout rlTaskRevenueContent;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout, bindings and account id are all set before super.onCreate is called, so they
        // are ready while the base class's onCreate runs.
        setContentView(R.layout.activity_task_reward_layout);
        ButterKnife.bind(this);
        // Records a click-tracking event each time the screen is created.
        InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_wallet_details_click));

        AccountId = getIntent().getStringExtra("key_wallet_account_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle(getString(R.string.wallet_task_revenue));
        mPresent = new RevenueDetailsPresenter(this);

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the action text equals the refresh button label; any other
                // action text makes the tap do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        load();
    }

    private void load() {
        // With no account id the method returns without touching the loading view.
        if (!TextUtils.isEmpty(AccountId)) {
            mPresent.getRevenueDetailsInfo(AccountId);
        }
    }

    /**
     * Replaces the rule link's listener on each call. The link opens WebViewActivity from the
     * app's current activity, passing the task's remark and the rule title string.
     */
    private void setListener(final RespTasklimitEntity.TaskEntity entity) {
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),
                        entity.remark, YHDXUtils.getResString(R.string.task_timelimit_rule));

                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.task_timelimit_rule_click));
            }
        });
    }


    private void setData(RespRevenueDetailsEntity entity) {
        // Only the first log detail's limitTask is used. An empty list, or a null limitTask on
        // that first entry, skips both the task details and the rule listener.
        RespTasklimitEntity.TaskEntity taskEntity = entity.data.logDetails.isEmpty()
                ? null : entity.data.logDetails.get(0).limitTask;
        setCommonData(entity);
        if (null != taskEntity) {
            setDetailInfo(taskEntity);
            setListener(taskEntity);
        }

    }

    private void setCommonData(RespRevenueDetailsEntity entity) {
        // The amount view is made visible even when amount is empty, in which case it keeps its
        // previous text.
        tvTaskRevenueAmount.setVisibility(View.VISIBLE);
        // Each header field is overwritten only when the server value is non-empty, so missing
        // values leave whatever text the view already had.
        if (!TextUtils.isEmpty(entity.data.amount)) {
            tvTaskRevenueAmount.setTextColor(getResources().getColor(R.color.color_991f5c));
            tvTaskRevenueAmount.setText(YHDXUtils.getFormatResString(R.string.wallet_add, entity.data.amount));
        }
        if (!TextUtils.isEmpty(entity.data.balance)) {
            tvTaskRevenueBalance.setText(YHDXUtils.getFormatResString(R.string.wallet_balance, entity.data.balance));
        }
        if (!TextUtils.isEmpty(entity.data.actionTime)) {
            tvTaskRevenueNote.setText(YHDXUtils.getFormatResString(R.string.wallet_task_note,
                    entity.data.actionTime));
        }
    }

    private void setDetailInfo(RespTasklimitEntity.TaskEntity taskEntity) {
        if (!TextUtils.isEmpty(taskEntity.title)) {
            tvTitle.setText(taskEntity.title);
        }
        // The range is shown only when both ends are present, as the two formatted dates joined by
        // "-".
        if (!TextUtils.isEmpty(taskEntity.startTime) && !TextUtils.isEmpty(taskEntity.endTime)) {
            tvDate.setText(DateUtils.longFormatDate(taskEntity.startTime) + "-"
                    + DateUtils.longFormatDate(taskEntity.endTime));
        }
        // String.valueOf never returns an empty string, so this test is always passed. Only
        // grantStatus 1 and 0 change tvTime; any other value leaves it as it was.
        if (!TextUtils.isEmpty(String.valueOf(taskEntity.grantStatus))) {
            if (taskEntity.grantStatus == 1) {
                tvTime.setText("已结束");
            } else if (taskEntity.grantStatus == 0) {
                tvTime.setText("进行中");
            }
        }
        taskmarket.setStatus(taskEntity);
        // The badge starts visible and is hidden when actionStatus is 0. Otherwise it shows the
        // pending image for a nonzero prize type with grantStatus 0, and the granted image for
        // grantStatus 1; every other case hides it. Example: actionStatus 1, type 2, grantStatus 1
        // shows the granted image. prizeJson must be non-null whenever actionStatus is not 0.
        ivStatus.setVisibility(View.VISIBLE);
        if (taskEntity.actionStatus == 0) {//未获取
            ivStatus.setVisibility(View.GONE);
        } else if (taskEntity.prizeJson.type != 0 && taskEntity.grantStatus == 0) {//未发放
            ivStatus.setImageResource(R.drawable.daifafang_ic);
        } else if (taskEntity.prizeJson.type != 0 && taskEntity.grantStatus == 1) {//已发放
            ivStatus.setImageResource(R.drawable.yifafang_ic);
        } else if (taskEntity.grantStatus == 2) {//查看
            ivStatus.setVisibility(View.GONE);
        } else {
            ivStatus.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLoadingView() {
        // Puts the loading view into its loading state, then makes it visible.
        mLoadingView.prepareLoading().show();
    }

    @Override
    public void showErrorView() {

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
    public void alertMessage(String title, String content, String oKButton, String cancelButton) {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {
        // Passes detach on to the presenter.
        mPresent.detach();
    }

    @Override
    public void setPresenter(RevenueDetailsContract.Presenter presenter) {

    }

    @Override
    public void completeRevenueDetailsInfo(RespRevenueDetailsEntity entity) {
        // Data is rendered only when code equals Constants.COMPLETE and both data and logDetails
        // are non-null; every other reply hides the loading view and toasts entity.msg.
        if (entity.code == Constants.COMPLETE) {
            if (entity.data != null && entity.data.logDetails != null) {
                hideLoadingView();
                mLoadingView.hide();
                setData(entity);
            } else {
                hideLoadingView();
                mLoadingView.hide();
                showMessage(entity.msg);
                showErrorView();
            }
        } else {
            hideLoadingView();
            mLoadingView.hide();
            showMessage(entity.msg);
            showErrorView();
        }
    }

    /**
     * 钱包-任务收益详情
     *
     * @param context 上下文
     */
    public static void gotoActivity(Context context, String AccountId) {
        Intent intent = new Intent(context, TaskRewardActivity.class);
        intent.putExtra("key_wallet_account_id", AccountId);

        // FLAG_ACTIVITY_NEW_TASK lets the screen be started from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
