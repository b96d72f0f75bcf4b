/*
 * Sits between the time-limit screens and RequestHandler. Each method builds a request entity,
 * sends it with the view as the tag, and calls the matching view callback when the status succeeds
 * and the code is COMPLETE. Otherwise the list loaders show the error view and the server message.
 * The constructor registers itself with the view through setPresenter, and detach cancels the
 * requests tagged with that view.
 */
package com.pritefen.ui.tasktimelimit;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqTaskLimitEntity;
import com.pritefen.protocol.entity.reqeust.ReqTaskListPayorderEntity;
import com.pritefen.protocol.entity.reqeust.ReqTaskSaleLimitTimeEntity;
import com.pritefen.protocol.entity.resp.ReseTaskSaleLimitTimeEntity;
import com.pritefen.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.protocol.entity.resp.RespTasklimitEntity;

/**
 * 限时任务: the task list, a task's orders and its sales sum. Lists are paged PAGE_SIZE at a time;
 * a page counter moves on only when its page arrived, and more pages exist while
 * page * PAGE_SIZE is below the server's total. The view is the request tag.
 */
public class TaskPresenter implements TaskContract.Presenter {

    private static final int PAGE_SIZE = 20;

    private TaskContract.View mView;
    private int mTaskLimitsPage;
    private int mTaskDetailsPage;

    public TaskPresenter(TaskContract.View view) {
        mView = view;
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
    public void loadTaskLimits(final boolean isRefresh) {
        // The page is fixed here and captured by the callback, so the counter is set to the page
        // that was actually fetched.
        final int page = isRefresh ? 1 : mTaskLimitsPage + 1;
        RequestHandler.taskListLimit(new ReqTaskLimitEntity(page, PAGE_SIZE), new HttpTaskListener<RespTasklimitEntity>(RespTasklimitEntity.class) {
            @Override
            public void onResponse(RespTasklimitEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                    // Because only a successful response moves the counter, a failed load-more
                    // asks for the same page again.
                    mTaskLimitsPage = page;
                    // With a total of 45, page 2 gives 40 < 45, so more pages exist; page 3 gives
                    // 60, so none remain. Null data also means no more pages.
                    mView.completeTaskLimits(isRefresh, entity.data != null && page * PAGE_SIZE < entity.data.total, entity);
                } else {
                    mView.showErrorView();
                    mView.showMessage(entity.msg);
                }
            }
        }, mView);
    }

    @Override
    public void loadTaskDetails(final boolean isRefresh, String salerId, String startTime, String endTime, String orderType) {
        // This counter is separate from the task-list counter, so paging one list never shifts the
        // other.
        final int page = isRefresh ? 1 : mTaskDetailsPage + 1;
        ReqTaskListPayorderEntity request = new ReqTaskListPayorderEntity(page, PAGE_SIZE, salerId, orderType, startTime, endTime);
        RequestHandler.payordersFortask(request, new HttpTaskListener<RespTaskListOderEntity>(RespTaskListOderEntity.class) {
            @Override
            public void onResponse(RespTaskListOderEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                    mTaskDetailsPage = page;
                    mView.completeLoadTaskDetails(isRefresh, entity.data != null && page * PAGE_SIZE < entity.data.total, entity);
                } else {
                    mView.showErrorView();
                    mView.showMessage(entity.msg);
                }
            }
        }, mView);
    }

    @Override
    public void taskCountSalerLimitTime(int skip, int orderStauts, String startTime, String endTime) {
        // skip is passed through as given; this request is not paged by the presenter.
        ReqTaskSaleLimitTimeEntity request = new ReqTaskSaleLimitTimeEntity(skip, orderStauts, startTime, endTime);
        RequestHandler.taskCountSaleLimitTime(request, new HttpTaskListener<ReseTaskSaleLimitTimeEntity>(ReseTaskSaleLimitTimeEntity.class) {
            @Override
            public void onResponse(ReseTaskSaleLimitTimeEntity entity, ResponseStatus status) {
                // Unlike the list loaders, a failure here is dropped without informing the view,
                // and null data is filtered out, so the view only receives an entity with data.
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE && entity.data != null) {
                    mView.completeTaskCountSalerLimitTime(entity);
                }
            }
        }, mView);
    }
}
