/*
 * Declares the contract between the internship selector presenter and its view. The presenter
 * exposes four load calls, and the view receives each result through a matching complete callback.
 */
package com.pritefen.ui.rights.presenter;

import com.pritefen.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespSelectRecordEntity;
import com.pritefen.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.protocol.entity.resp.RespSelectorIntershipDetailsEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class IntershipSelectorContract {

    /**
     * On the paged loads, isRefresh true restarts paging at page one, and false asks for the next
     * page.
     */
    public interface Presenter extends BasePresenter{
        void loadInternshipRecord(boolean isRefresh);
        void loadInvitedMemberDetails(boolean isRefresh,String internId);
        void loadInternshipRecordList(boolean isRefresh);
        void loadInternshipSalerUserInfo(boolean isRefresh);
    }


    /**
     * The three list callbacks share one flag order: isRefresh, hasNext, isLocalEmpty. The
     * presenter registers itself through setPresenter from BaseView.
     */
    public interface View extends BaseView<Presenter> {
        /**
         * 填充实习招募记录
         * @param record
         */
        void completeInternshipRecord(boolean isRefresh,boolean hasNext,boolean isLocalEmpty, RespSelectorInternshipRecordEntity.SelectorInternship record);
        /**
         * 填充招募成员详情
         * @param record
         */
        void completeInternshipMemberDetails(boolean isRefresh,boolean hasNext,boolean isLocalEmpty, RespSelectorIntershipDetailsEntity record);
        /**
         * 填充实习转正记录列表
         * @param record
         */
        void completeInternshipRecordList(boolean isRefresh,boolean hasNext,boolean isLocalEmpty, RespSelectRecordEntity record);
        /**
         * 填充实习招募者详情信息
         * @param record
         */
        void completeInternshipUserInfo(boolean isRefresh, RespInternShipUserInfoEntity.InternShipUserInfo record);

    }
}
