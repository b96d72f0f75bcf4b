/*
 * Defines the logistics-detail contract: the presenter fetches info for an express id and user id,
 * and the view receives the completed response.
 */
package com.pritefen.ui.logistics;

import com.pritefen.protocol.entity.resp.RespLogisticsInfoEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * 物流详情协议
 */

public class LogisticsContract {
    public interface Presenter extends BasePresenter {
        void getLogisticsInfo(String expressId,String userId);
    }


    public interface View extends BaseView<Presenter> {
        void completeLogisticsInfo(RespLogisticsInfoEntity entity);
    }
}
