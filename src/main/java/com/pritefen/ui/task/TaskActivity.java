/*
 * Shows the task center. Topic titles load first and become tabs, selecting a tab loads that
 * topic's tasks into the list under a progress header, and row buttons either start answering or
 * claim an award. Requests go through the presenter, which calls back into the view methods here;
 * mTopicId holds the topic whose list was last asked for, so retries and reloads target it.
 * mOptioning blocks further task actions from the moment an answer or award request starts until a
 * result or enableGetTask clears it. Answer-completion events from EventHub reload the open topic.
 */
package com.pritefen.ui.task;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.CompleteQuetionTaskMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.resp.RespCompleteTaskEntity;
import com.pritefen.protocol.entity.resp.RespTaskListEntity;
import com.pritefen.protocol.entity.resp.RespTaskTitleEntity;
import com.pritefen.protocol.entity.resp.TaskListBean;
import com.pritefen.protocol.entity.resp.TaskTitleBean;
import com.pritefen.ui.dialog.TaskProcessDialog;
import com.pritefen.ui.task.activity.NativeTaskDetailActivity;
import com.pritefen.ui.task.contract.TaskContract;
import com.pritefen.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.view.LoadingView;

import java.util.List;

/**
 * 任务中心: the reward progress (HeaderViewTask), one tab per topic and the topic's tasks. A task
 * not completed yet (status 0) opens its description and then its questions; a completed one
 * (status 1) can have its award received; a received one (status 2) is done.
 */
public class TaskActivity extends BaseActivity implements TaskContract.View {

    private TabLayout mTabLayout;
    private ListView mListView;
    private LoadingView mLoadingView;
    private HeaderViewTask mHeaderView;
    private TaskAdapter mAdapter;
    private TaskContract.Presenter mPresenter;
    private List<TaskTitleBean> mTopics;
    private String mTopicId;
    private TaskListBean mRate;
    private boolean mOptioning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views exist for any lookup done during
        // the base class's creation.
        setContentView(R.layout.activity_task_center);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.my_fragment_task);
        mTabLayout = (TabLayout) findViewById(R.id.pagertitle);
        mListView = (ListView) findViewById(R.id.listview);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        mHeaderView = new HeaderViewTask(this);
        // addHeaderView comes before setAdapter; on older Android versions, adding a header after
        // the adapter is set throws.
        mListView.addHeaderView(mHeaderView);
        mAdapter = new TaskAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter's constructor hands itself back through setPresenter, so mPresenter is set
        // before the next lines use it.
        new TaskPresenter(this);
        EventHub.activate(this);
        mLoadingView.prepareLoading().show();
        mPresenter.getTaskTitleList();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the loading view shows its refresh action, that is, after an
                // error. It retries the titles if they never arrived, otherwise the current
                // topic's list.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mLoadingView.prepareLoading().show();
                    if (mTopics == null) {
                        mPresenter.getTaskTitleList();
                    } else {
                        mPresenter.getTaskList(mTopicId);
                    }
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match mTopics order because tabs are added in that order in
                // getTaskTitleListSuccess. Switching tabs replaces mTopicId before the request is
                // made.
                mTopicId = mTopics.get(tab.getPosition()).id;
                mPresenter.getTaskList(mTopicId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * A task answered in NativeTaskDetailActivity: its topic's list is asked for again.
     */
    private EventHub.Subscriber<CompleteQuetionTaskMsg> mCompleteMsg = new EventHub.Subscriber<CompleteQuetionTaskMsg>() {
        @Override
        public void onPublish(CompleteQuetionTaskMsg msg) {
            // Skipped until a topic has been chosen, since there is no list to reload yet.
            if (mTopicId != null) {
                mPresenter.getTaskList(mTopicId);
            }
        }
    };

    @Override
    public void getTaskTitleListSuccess(RespTaskTitleEntity entity) {
        // No task list is requested here; tasks arrive only when a tab becomes selected. An empty
        // topic list shows the empty prompt and adds no tabs.
        mHeaderView.setMsgList(entity.data.msglist);
        mTopics = entity.data.topic;
        if (mTopics == null || mTopics.isEmpty()) {
            mLoadingView.prepareEmptyPrompt().show();
            return;
        }
        for (TaskTitleBean topic : mTopics) {
            mTabLayout.addTab(mTabLayout.newTab().setText(topic.title));
        }
    }

    @Override
    public void getTaskListSuccess(RespTaskListEntity entity, ResponseStatus status) {
        // A failed status, a code other than COMPLETE or missing data shows the error page, whose
        // refresh action then retries this topic.
        if (!ResponseStatus.isSucceed(status) || entity.code != Constants.COMPLETE || entity.data == null) {
            showErrorView();
            showMessage(entity.msg);
            return;
        }
        mLoadingView.hide();
        // The header receives the previous rate and the new one before mRate is replaced, so it
        // can compare them. On the first load the previous rate passed is null.
        mHeaderView.setData(mRate, entity.data.rate);
        mRate = entity.data.rate;
        mAdapter.update(entity.data.task);
    }

    private void onTaskClick(final TaskListBean task, int position) {
        // Ignores taps while an answer or award request is in flight.
        if (mOptioning) {
            return;
        }
        // Status 0 opens the task's process dialog, and only the dialog's button starts the
        // question request. Status 1 claims the award directly. Any other status does nothing.
        if (task.status == 0) {
            new TaskProcessDialog(this, task, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOptioning = true;
                    mPresenter.getQuestionInfo(task);
                }
            }).show();
        } else if (task.status == 1) {
            mOptioning = true;
            mPresenter.receiveAward(task.id, position, mTopicId);
        }
    }

    @Override
    public void getQuestionInfoSuccess(TaskListBean bean, TaskAnswerInfoBean taskAnswerInfoBean) {
        // The busy flag is released in both branches. When there is no question content, the
        // task's own content is toasted instead of opening the answer screen.
        mOptioning = false;
        if (taskAnswerInfoBean.content == null || taskAnswerInfoBean.content.isEmpty()) {
            showMessage(bean.content);
        } else {
            NativeTaskDetailActivity.gotoActivity(this, bean, taskAnswerInfoBean);
        }
    }

    @Override
    public void getReceiveAwardSuccess(RespCompleteTaskEntity entity, ResponseStatus status, int position, String categoryName) {
        // The flag is released only on success here, because on failure the presenter has already
        // called enableGetTask. categoryName is the topic id sent with the claim, so the list
        // reloads only if that topic is still the one shown.
        if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
            mOptioning = false;
            if (entity.data != null) {
                // An awardAmount of 10 shows "+10".
                showMessage("+" + entity.data.awardAmount);
            }
            if (TextUtils.equals(categoryName, mTopicId)) {
                mPresenter.getTaskList(mTopicId);
            }
        } else {
            showMessage(entity.msg);
        }
    }

    @Override
    public void completeTaskSuccess(RespCompleteTaskEntity entity, String coinsStr) {
    }

    @Override
    public void enableGetTask() {
        mOptioning = false;
    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {
        mPresenter.detach();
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
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes from EventHub and has the presenter cancel the requests tagged with this
        // activity.
        EventHub.deactivate(this);
        detach();
    }

    /**
     * 任务行: title, content and a button whose text follows the status.
     */
    private class TaskAdapter extends AbstractAdapter<TaskListBean> {

        TaskAdapter(Context context) {
            // Starts with a null list; rows appear once getTaskListSuccess calls update.
            super(context, null);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_task_center, parent, false);
            }
            final TaskListBean task = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(task.title);
            ((TextView) convertView.findViewById(R.id.tv_desc)).setText(task.award);
            TextView status = (TextView) convertView.findViewById(R.id.tv_status);
            // Status 0 shows 去完成, status 1 shows 领取奖励, and any other value shows 已领取.
            status.setText(task.status == 0 ? "去完成" : task.status == 1 ? "领取奖励" : "已领取");
            // Only status 2 disables the button. Any other unexpected status reads 已领取 but stays
            // clickable, and onTaskClick takes no action for it.
            status.setEnabled(task.status != 2);
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the adapter index, not counting the list header. It travels with
                    // the award request and comes back to getReceiveAwardSuccess.
                    onTaskClick(task, position);
                }
            });
            return convertView;
        }
    }
}
