/*
 * Runs a paged product search and forwards the response and status to the view without checking
 * either.
 */
package com.pritefen.ui.home.presenter;

import android.util.Log;

import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqHomeSearchEntity;
import com.pritefen.protocol.entity.resp.RespHomeSearchEntity;
import com.pritefen.ui.home.contract.HomeSearchContract;
import com.pritefen.utils.BusinessUtils;

public class HomeSearchPresenter implements HomeSearchContract.Presenter {
    private final String TAG = HomeSearchPresenter.class.getSimpleName();
    private HomeSearchContract.View view;

    /**
     * Hands itself to the view on construction.
     */
    public HomeSearchPresenter(HomeSearchContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {
        // Passes the view, which every search request below is tagged with, to cancalTag.
        RequestHandler.cancalTag(view);
    }

    @Override
    public void start() {

    }

    /**
     * 首页获取搜索列表
     */
    @Override
    public void getResearchList(String key, int page, int pageSize) {
        // Adds the price type from BusinessUtils to the caller's key, page and page size. Status
        // is passed first to completeResearchList, the reverse of the order in HomeContract.
        // Exceptions from the view are logged and not rethrown.
        RequestHandler.homeProductSearch(new ReqHomeSearchEntity(key, page, pageSize, BusinessUtils.getPriceType()), new HttpTaskListener<RespHomeSearchEntity>(RespHomeSearchEntity.class) {
            @Override
            public void onResponse(RespHomeSearchEntity entity, ResponseStatus status) {
                try {
                    view.completeResearchList(status, entity);
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);
    }
}
