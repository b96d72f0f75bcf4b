/*
 * Declares the contract between a screen and its presenter: the presenter exposes load and edit
 * requests, and the view exposes completion methods that take the corresponding response entities.
 */
package com.pritefen.ui.myselect;

import com.pritefen.protocol.entity.resp.RespEditdescriptionEntity;
import com.pritefen.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.protocol.entity.resp.RespMySelectUserInfoEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * Serves only as a holder for the two nested interfaces and declares no members of its own.
 */
public class MySelectContract {

    public interface View extends BaseView<Presenter>{

        void completeMySelectInfo(RespMySelectUserInfoEntity.MySelectUserInfoEntity mUser);
        void completeEditdescription(RespEditdescriptionEntity respEditdescriptionEntity);

        /**
         * These list callbacks, with the one below and the recommendation one, take two booleans
         * ahead of the response entity.
         */
        void completeLeadercategorylist(boolean refresh,boolean bottomVisibility, RespLeadercategorylistEntity.LeadercategorylistEntity resp);
        void completeLaderSales(boolean refresh,boolean bottomVisibility, RespLeaderSalesEntity.LeaderSalesEntity resp);

        void completeLeaderrecommend(boolean refresh, boolean bottomVisibility, RespMySelectRecommentdEntity.MySelectRecommentdEntity mMySelectRecommentdEntity);
    }

    public interface Presenter extends BasePresenter{

        void loadMySelectInfo();
        void editdescription(String description);

        void loadMySelectLeadercategorylist(boolean isReflesh);
        /**
         * Unlike the other list loads, this one also takes a category id string after the refresh
         * flag.
         */
        void loadMySelectLeaderlist(boolean isReflesh,String leadCategoryId);

        void loadMySelectLeaderrecommend(boolean isReflesh);
    }

}
