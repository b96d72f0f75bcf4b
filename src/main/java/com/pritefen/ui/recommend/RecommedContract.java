/*
 * Defines the paired view and presenter interfaces for a recommendation screen: the presenter
 * loads recommended, new or searched merchandise and hands each result back through one of the
 * view's complete callbacks.
 */
package com.pritefen.ui.recommend;

import android.content.Context;

import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.ui.BasePresenter;

public class RecommedContract {
    public interface View {
        void showLoadingView();
        void hideLoadingView();
        void showErrorView();
        void showMessage(String message);
        /**
         * hasMore says whether another page may be requested; resp is null when the reply code was
         * not complete or the request failed.
         */
        void completeRecommeds(boolean refresh, boolean hasMore, ReseRecommendMerchandiseEntity resp);
        void completeRecommend(ResCategoryListEntity resp, ResponseStatus status);
        void completeNewRecommends(boolean refresh, boolean hasMore, RespRecommendMerchandiseNewEntity resp);
        /**
         * Called from the presenter's constructor, so the view holds its presenter before any
         * load.
         */
        void setPresenter(Presenter presenter);
        Context contextView();
        void detach();

        void alertMessage(String title,String subtitle,String okstr,String cancelstr);
    }

    public interface Presenter extends BasePresenter{
        void loadRecommeds(boolean refresh, int status, String feedId, String abbreviation);
        void loadNewRecommend(boolean refresh, int status, String feedId, String abbreviation);
        void loadSearchRecommend(final int status, String name, final int page);
    }
}
