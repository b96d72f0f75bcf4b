/*
 * Pairs the view and presenter interfaces for the revenue detail screens: the presenter loads one
 * entry by account log id, and the view receives the reply through completeRevenueDetailsInfo.
 */
package com.pritefen.ui.wallet;

import com.pritefen.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class RevenueDetailsContract {

    public interface View extends BaseView<Presenter> {
        /**
         * 分销详情明细
         */
        public void completeRevenueDetailsInfo(RespRevenueDetailsEntity respRevenueDetailsEntity);
    }

    public interface Presenter extends BasePresenter {
        public void getRevenueDetailsInfo(String accountLogId);
    }
}
