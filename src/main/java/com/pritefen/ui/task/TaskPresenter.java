/*
 * Sends each task-center request through RequestHandler with the view as its tag, so detach
 * cancels everything this view started, and turns each response into a view callback. Title and
 * question results are checked for success here; task-list and award results go to the view
 * together with their status for it to judge. Failed question, completion and award requests call
 * enableGetTask so the view accepts task actions again.
 */
package com.pritefen.ui.task;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqCompleteRequestEntity;
import com.pritefen.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.protocol.entity.reqeust.ReqTaskListEntity;
import com.pritefen.protocol.entity.resp.RespCompleteTaskEntity;
import com.pritefen.protocol.entity.resp.RespTaskListEntity;
import com.pritefen.protocol.entity.resp.RespTaskTitleEntity;
import com.pritefen.protocol.entity.resp.TaskListBean;
import com.pritefen.ui.task.contract.TaskContract;
import com.pritefen.ui.task.entity.ResultDataBean;
import com.pritefen.ui.task.entity.TaskAnswerInfoBean;

import java.util.HashMap;

/**
 * 任务中心: 话题, 任务列表, 完成任务, 领取奖励, 答题题目. The view is the request tag.
 */
public class TaskPresenter implements TaskContract.Presenter {

    private TaskContract.View mView;

    public TaskPresenter(TaskContract.View view) {
        mView = view;
        // Registering with the view here means that constructing the presenter is all the wiring
        // the view needs.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void getTaskTitleList() {
        RequestHandler.getTaskTitleList(new ReqNullEntity(), new HttpTaskListener<RespTaskTitleEntity>(RespTaskTitleEntity.class) {
            @Override
            public void onResponse(RespTaskTitleEntity entity, ResponseStatus status) {
                // A result counts only when the status succeeds, the code is COMPLETE and data is
                // present; anything else shows the error view and the server's message.
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE && entity.data != null) {
                    mView.getTaskTitleListSuccess(entity);
                } else {
                    mView.showErrorView();
                    mView.showMessage(entity.msg);
                }
            }
        }, mView);
    }

    /**
     * @param categoryName 话题 id
     */
    @Override
    public void getTaskList(String categoryName) {
        RequestHandler.getTaskList(new ReqTaskListEntity(categoryName), new HttpTaskListener<RespTaskListEntity>(RespTaskListEntity.class) {
            @Override
            public void onResponse(RespTaskListEntity entity, ResponseStatus status) {
                mView.getTaskListSuccess(entity, status);
            }
        }, mView);
    }

    /**
     * 完成任务; coinsStr 是奖励的文字, 例如 "+10".
     */
    @Override
    public void completeTask(String taskId) {
        RequestHandler.getTaskComplete(new ReqCompleteRequestEntity(taskId), new HttpTaskListener<RespCompleteTaskEntity>(RespCompleteTaskEntity.class) {
            @Override
            public void onResponse(RespCompleteTaskEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                    // coinsStr is "" when the result carries no data.
                    mView.completeTaskSuccess(entity, entity.data == null ? "" : "+" + entity.data.awardAmount);
                } else {
                    mView.enableGetTask();
                    mView.showMessage(entity.msg);
                }
            }
        }, mView);
    }

    /**
     * 领取奖励. type and awardId come back unchanged with the result (the row and the topic it
     * belongs to).
     */
    @Override
    public void receiveAward(String taskId, final int type, final String awardId) {
        RequestHandler.getTaskReceiveAward(new ReqCompleteRequestEntity(taskId), new HttpTaskListener<RespCompleteTaskEntity>(RespCompleteTaskEntity.class) {
            @Override
            public void onResponse(RespCompleteTaskEntity entity, ResponseStatus status) {
                // The view's busy flag is released before the result is passed on. The result is
                // forwarded in every case, so the view can show the message or reload.
                if (!ResponseStatus.isSucceed(status) || entity.code != Constants.COMPLETE) {
                    mView.enableGetTask();
                }
                mView.getReceiveAwardSuccess(entity, status, type, awardId);
            }
        }, mView);
    }

    @Override
    public void getQuestionInfo(final TaskListBean bean) {
        HashMap<String, String> params = new HashMap<>();
        // The server identifies the task by its id under the taskid key. The bean itself is kept
        // in the closure and handed back with the answer.
        params.put("taskid", bean.id);
        // Unlike the other requests, this one takes its params and its tag before the listener.
        RequestHandler.getTaskAnswerInfo(params, mView, new HttpTaskListener<ResultDataBean<TaskAnswerInfoBean>>(QuestionResp.class) {
            @Override
            public void onResponse(ResultDataBean<TaskAnswerInfoBean> entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE && entity.data != null) {
                    mView.getQuestionInfoSuccess(bean, entity.data);
                } else {
                    mView.enableGetTask();
                    mView.showMessage(entity.msg);
                }
            }
        });
    }

    /**
     * The answer's type with its payload type fixed, so gson fills data with a TaskAnswerInfoBean.
     */
    public static class QuestionResp extends ResultDataBean<TaskAnswerInfoBean> {
    }
}
