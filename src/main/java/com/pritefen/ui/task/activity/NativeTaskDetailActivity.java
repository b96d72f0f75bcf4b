/*
 * Hosts the answering screen for one task. initData decodes the task from the Intent's JSON and
 * creates the presenter. It then either starts the question fragment with the question JSON or,
 * after recreation, reuses the fragment the FragmentManager restored. The fragment's position is
 * saved under "currentTest". completeTask sends the completion request, and completeTaskSuccess
 * marks the task done, shows the reward text and publishes a CompleteQuetionTaskMsg. One dialog is
 * open at a time, and any of its buttons finishes the activity.
 */
package com.pritefen.ui.task.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.R;
import com.pritefen.common.event.msg.CompleteQuetionTaskMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.resp.RespCompleteTaskEntity;
import com.pritefen.protocol.entity.resp.RespTaskListEntity;
import com.pritefen.protocol.entity.resp.RespTaskTitleEntity;
import com.pritefen.protocol.entity.resp.TaskListBean;
import com.pritefen.ui.dialog.builder.DialogBuilder;
import com.pritefen.ui.dialog.builder.DialogProductController;
import com.pritefen.ui.dialog.builder.OnItemClickListener;
import com.pritefen.ui.task.TaskPresenter;
import com.pritefen.ui.task.contract.TaskContract;
import com.pritefen.ui.task.dialog.TaskExerciseDialogBuilder;
import com.pritefen.ui.task.dialog.TaskFinishDialogBuilder;
import com.pritefen.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.ui.task.fragment.NativeTaskDetailFragment;
import com.pritefen.utils.GsonUtils;

/**
 * 答题任务: shows the task's questions (NativeTaskDetailFragment). Answering the last question
 * completes the task (status 0: not completed yet) and the completed dialog leads back to the
 * task centre.
 */
public class NativeTaskDetailActivity extends AbstractBaseTaskActivity implements TaskContract.View {

    /**
     * The state this screen was recreated from (null on a fresh start); the fragment reads the
     * question it was on under "currentTest".
     */
    public Bundle mSavedInstanceState;
    /**
     * Decoded from the "taskBean" extra; its status changes from 0 to 1 once completion is
     * confirmed in completeTaskSuccess.
     */
    public TaskListBean taskListBean;
    /**
     * When true, back leaves at once, without the confirm dialog.
     */
    public boolean isLastAnsweredWrong;

    private TaskContract.Presenter mPresenter;
    private NativeTaskDetailFragment mFragment;
    /**
     * The dialog on screen, if any; showDialog dismisses it before opening another.
     */
    private DialogProductController mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first, so that initData, which branches on it, sees the restored state.
        mSavedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_native_task_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.task_fragment_container;
    }

    @Override
    protected void initData() {
        super.initData();
        taskListBean = GsonUtils.fromJson(TaskListBean.class, getIntent().getStringExtra("taskBean"));
        mHeadView.setTitle(taskListBean.title);
        // mPresenter is filled only through setPresenter, so completeTask and detach depend on
        // this presenter calling it.
        new TaskPresenter(this);
        // On a fresh start a new fragment receives the question JSON. After recreation the
        // FragmentManager has already restored the fragment, so adding another would stack a
        // second one, and the restored one is looked up instead.
        if (mSavedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("questionBean", getIntent().getStringExtra("questionBean"));
            mFragment = startFragment(NativeTaskDetailFragment.class, args);
        } else {
            mFragment = (NativeTaskDetailFragment) getSupportFragmentManager().findFragmentById(R.id.task_fragment_container);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFragment != null) {
            // Records which question was showing, so the restored fragment can return to it.
            outState.putInt("currentTest", mFragment.getCurrentTask());
        }
    }

    public void completeTask() {
        // The result comes back through completeTaskSuccess.
        mPresenter.completeTask(taskListBean.id);
    }

    public void showCompletedDialog() {
        showDialog(new TaskFinishDialogBuilder());
    }

    /**
     * While the task is still being answered, back asks first whether to leave.
     */
    @Override
    public void onBackPressed() {
        // The null check covers a back press that comes before the task was decoded.
        if (taskListBean != null && taskListBean.status == 0 && !isLastAnsweredWrong) {
            showDialog(new TaskExerciseDialogBuilder());
        } else {
            super.onBackPressed();
        }
    }

    private void showDialog(DialogBuilder builder) {
        // Closes the previous dialog so two never overlap.
        if (mDialog != null) {
            mDialog.disMissDialog();
        }
        // The dialog cannot be cancelled, so it closes only through a button, and every button
        // finishes the activity whatever its action string.
        builder.cancelAble(false).setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String action, Object object, int position) {
                // "go_task_home" (completed) and "exit_answer" (leave) both go back to the task centre.
                mDialog.disMissDialog();
                finish();
            }
        });
        mDialog = new DialogProductController().construct(this, builder);
        mDialog.showDialog();
    }

    @Override
    public void completeTaskSuccess(RespCompleteTaskEntity entity, String coinsStr) {
        // Marking the task completed stops onBackPressed from asking for confirmation.
        taskListBean.status = 1;
        ToastUtils.showToast(coinsStr);
        // Informs listeners for this message elsewhere in the app that the task was completed.
        new CompleteQuetionTaskMsg().publish();
    }

    /**
     * This callback and the next few do nothing on this screen; they are required by
     * TaskContract.View.
     */
    @Override
    public void getTaskListSuccess(RespTaskListEntity entity, ResponseStatus status) {
    }

    @Override
    public void enableGetTask() {
    }

    @Override
    public void getTaskTitleListSuccess(RespTaskTitleEntity entity) {
    }

    @Override
    public void getReceiveAwardSuccess(RespCompleteTaskEntity entity, ResponseStatus status, int position, String categoryName) {
    }

    @Override
    public void getQuestionInfoSuccess(TaskListBean bean, TaskAnswerInfoBean taskAnswerInfoBean) {
    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {
        // Cancels the presenter's work; called from onDestroy.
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the activity, and the presenter is
        // detached after it.
        if (mDialog != null) {
            mDialog.disMissDialog();
        }
        detach();
    }

    /**
     * Both the task and its questions travel as JSON.
     */
    public static void gotoActivity(Activity activity, TaskListBean task, TaskAnswerInfoBean questions) {
        // Uses the same two extra keys that initData and the fragment arguments read.
        Intent intent = new Intent(activity, NativeTaskDetailActivity.class);
        intent.putExtra("taskBean", GsonUtils.toJson(task));
        intent.putExtra("questionBean", GsonUtils.toJson(questions));
        activity.startActivity(intent);
    }
}
