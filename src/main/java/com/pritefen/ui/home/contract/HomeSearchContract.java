/*
 * Pairs a presenter that searches by keyword, page and page size with a view that receives the
 * result, with the status argument first and the entity second.
 */
package com.pritefen.ui.home.contract;

import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.resp.RespHomeSearchEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * 首页搜索的匹配接口类
 */

public class HomeSearchContract {
    public interface Presenter extends BasePresenter {
        void getResearchList(String key, int page, int pageSize);
    }

    public interface View extends BaseView<Presenter> {
        void completeResearchList(ResponseStatus status, RespHomeSearchEntity entity);
    }
}
