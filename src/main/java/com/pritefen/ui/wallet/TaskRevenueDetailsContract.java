/*
 * Pairs a view callback for finished revenue-detail loading with a presenter request that is keyed
 * by account id.
 */
package com.pritefen.ui.wallet;

import com.pritefen.ui.BasePresenter;

public class TaskRevenueDetailsContract {

    public interface View {

        /**
         * 完成收益明细详情信息获取
         */
        void completeTaskRevenueDetailsInfo();

    }

    public interface Presenter extends BasePresenter {

        /**
         * 获取收益明细详情信息
         */
        void getTaskRevenueDetailsInfo(String AccountId);
    }
}
