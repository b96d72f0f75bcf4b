/*
 * Contract for the task screen, pairing a presenter that requests the task list, task titles, task
 * completion, award receipt and question info with a view that gets a success callback for each
 * result. enableGetTask is the one view callback with no matching request.
 */
package com.pritefen.ui.task.contract;

import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.resp.RespCompleteTaskEntity;
import com.pritefen.protocol.entity.resp.RespTaskListEntity;
import com.pritefen.protocol.entity.resp.RespTaskTitleEntity;
import com.pritefen.protocol.entity.resp.TaskListBean;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;
import com.pritefen.ui.task.entity.TaskAnswerInfoBean;

public class TaskContract {
    public interface Presenter extends BasePresenter {
        void getTaskList(String categoryName);

        void completeTask(String taskId);

        void getTaskTitleList();

        /**
         * The type and awardId are passed along with the task id; the matching view callback also
         * carries the list position and category name.
         */
        void receiveAward(String taskId, int type, String awardId);
        void getQuestionInfo(TaskListBean bean);
    }

    public interface View extends BaseView<Presenter> {
        void completeTaskSuccess(RespCompleteTaskEntity entity, String coinsStr);

        void getTaskListSuccess(RespTaskListEntity entity, ResponseStatus status);

        void enableGetTask();

        void getTaskTitleListSuccess(RespTaskTitleEntity entity);

        /**
         * Besides the entity and status, the view is given the list position and category name, so
         * it can tell which row the award belongs to.
         */
        void getReceiveAwardSuccess(RespCompleteTaskEntity entity, ResponseStatus status, int position, String categoryName);
        void getQuestionInfoSuccess(TaskListBean bean,TaskAnswerInfoBean taskAnswerInfoBean);
    }
}
