/*
 * Defines the contract between the time-limited task screens and their presenter: the presenter
 * starts three kinds of loads, and the view receives each result through a matching complete
 * callback. Refresh flags are passed in and handed back, so the view knows whether to replace its
 * rows or append them.
 */
package com.pritefen.ui.tasktimelimit;

import com.pritefen.protocol.entity.resp.ReseTaskSaleLimitTimeEntity;
import com.pritefen.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class TaskContract {
    public interface Presenter extends BasePresenter {

        void loadTaskLimits(boolean isRefresh);

        /**
         * orderType is sent as a string; TaskOrderDetailsFragment passes "1" for its valid-order
         * tab and "2" for its revoked-order tab.
         */
        void loadTaskDetails(boolean isRefresh, String salerId, String startTime, String endTime, String orderType);

        void taskCountSalerLimitTime(int skip, int orderStauts, String startTime, String endTime);

    }

    public interface View extends BaseView<Presenter> {

        void completeTaskLimits(boolean isRefresh, boolean isHasMore, RespTasklimitEntity entity);

        void completeLoadTaskDetails(boolean isRefresh, boolean isHasMore, RespTaskListOderEntity entity);

        void completeTaskCountSalerLimitTime(ReseTaskSaleLimitTimeEntity entity);

    }
}
