/*
 * Loads internship selector data through RequestHandler and passes each response to the contract's
 * view. Each load builds a request entity and handles the result in an HttpTaskListener. It passes
 * the view as the request tag, so detach can cancel whatever is still pending for that screen. The
 * two paged loads each keep a page counter in a field, and they report a next page when a full
 * page of 10 arrives. A failed status, and in three loads a code other than COMPLETE, shows the
 * server message and the error view.
 */
package com.pritefen.ui.rights.presenter;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqInternshipRecordEntity;
import com.pritefen.protocol.entity.reqeust.ReqIntershipDetailInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqSelectorInvitedRecordEntity;
import com.pritefen.protocol.entity.reqeust.ReqTeamVipEntity;
import com.pritefen.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespSelectRecordEntity;
import com.pritefen.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.protocol.entity.resp.RespSelectorIntershipDetailsEntity;

public class IntershipSelectorPresenter implements IntershipSelectorContract.Presenter {

    private IntershipSelectorContract.View mIntershipSelectorView;
    /**
     * Last member-details page requested, 0 before any load. Only isRefresh true resets it to 1,
     * whatever internId is passed.
     */
    private int memberDetailsTotalPage = 0;
    /**
     * Last record-list page requested, kept apart from the member-details counter.
     */
    private int mRecordTotalPage = 0;

    /**
     * Registers this presenter with the view at once, so the view holds its presenter as soon as
     * this is built.
     */
    public IntershipSelectorPresenter(IntershipSelectorContract.View mIntershipSelectorView) {
        this.mIntershipSelectorView = mIntershipSelectorView;
        this.mIntershipSelectorView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Every load here passes the view as the tag to RequestHandler, the same object cancelled
        // here.
        RequestHandler.cancalTag(mIntershipSelectorView);
    }

    @Override
    public void loadInternshipRecord(final boolean isRefresh) {
        // No paging fields are set and isRefresh is not read. A non-null result is always
        // delivered as a refresh with hasNext false and isLocalEmpty false.
        ReqSelectorInvitedRecordEntity entity=new ReqSelectorInvitedRecordEntity();
        HttpTaskListener<RespSelectorInternshipRecordEntity> listener=new HttpTaskListener<RespSelectorInternshipRecordEntity>(RespSelectorInternshipRecordEntity.class) {
            @Override
            public void onResponse(RespSelectorInternshipRecordEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)){
                        if (entity.data != null ) {
                            mIntershipSelectorView.completeInternshipRecord(true,false,false,entity.data);
                        } else {
                            mIntershipSelectorView.showMessage(entity.msg);
                            mIntershipSelectorView.showErrorView();
                        }
                }
                else {
                    mIntershipSelectorView.showMessage(entity.msg);
                    mIntershipSelectorView.showErrorView();
                }
            }
        };
        RequestHandler.getInternshipInviteRecord(entity,listener,mIntershipSelectorView);
    }

    @Override
    public void loadInvitedMemberDetails(final boolean isRefresh, String internId){
        // Example: a refresh requests page 1, then two non-refresh calls request pages 2 and 3.
        if(isRefresh) {
            memberDetailsTotalPage = 1;
        }else {
            memberDetailsTotalPage++;
        }
        // The page size 10 must match the 10 compared in the callback, since that comparison
        // decides hasNext.
        ReqIntershipDetailInfoEntity entity = new ReqIntershipDetailInfoEntity(memberDetailsTotalPage,10,internId);
        HttpTaskListener<RespSelectorIntershipDetailsEntity> listener = new HttpTaskListener<RespSelectorIntershipDetailsEntity>(RespSelectorIntershipDetailsEntity.class) {
            @Override
            public void onResponse(RespSelectorIntershipDetailsEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if(entity.code == Constants.COMPLETE) {
                        if (entity.data != null && entity.data.size() > 0) {
                            // Fewer than 10 items marks the last page. Exactly 10 reports hasNext
                            // true, so a final page of exactly 10 leads to one more request that
                            // comes back empty.
                            if (entity.data.size() < 10) {
                                mIntershipSelectorView.completeInternshipMemberDetails(isRefresh, false, false, entity);
                            } else {
                                mIntershipSelectorView.completeInternshipMemberDetails(isRefresh, true, false, entity);
                            }
                        } else {
                            // Null or empty data still goes to the view, with hasNext false and
                            // isLocalEmpty true, rather than down the error path.
                            mIntershipSelectorView.completeInternshipMemberDetails(isRefresh, false, true, entity);
                        }
                    }else {
                        // A succeeded status with a code other than Constants.COMPLETE is handled
                        // the same as a failed request.
                        mIntershipSelectorView.showMessage(entity.msg);
                        mIntershipSelectorView.showErrorView();
                    }
                } else {
                    mIntershipSelectorView.showMessage(entity.msg);
                    mIntershipSelectorView.showErrorView();
                }
            }
        };
        RequestHandler.getInternshipMemberDetails(entity, listener, mIntershipSelectorView);
    }

    @Override
    public void loadInternshipRecordList(final boolean isRefresh){
        if(isRefresh) {
            mRecordTotalPage = 1;
        }else {
            mRecordTotalPage++;
        }
       // Same paging scheme as member details: page mRecordTotalPage, size 10, with the same
       // hasNext rule below.
       ReqInternshipRecordEntity entity = new ReqInternshipRecordEntity(mRecordTotalPage,10);
       HttpTaskListener<RespSelectRecordEntity> listener = new HttpTaskListener<RespSelectRecordEntity>(RespSelectRecordEntity.class) {
           @Override
           public void onResponse(RespSelectRecordEntity entity, ResponseStatus status) {
               if(ResponseStatus.isSucceed(status)){
                   if(entity.code == Constants.COMPLETE){
                       if (entity.data != null && entity.data.size() > 0 ){
                           if(entity.data.size() < 10) {
                               mIntershipSelectorView.completeInternshipRecordList(isRefresh,false,false,entity);
                           }else{
                               mIntershipSelectorView.completeInternshipRecordList(isRefresh,true,false,entity);
                           }
                       }else{
                           mIntershipSelectorView.completeInternshipRecordList(isRefresh,false,true,entity);
                       }
                   }else{
                       mIntershipSelectorView.showMessage(entity.msg);
                       mIntershipSelectorView.showErrorView();
                   }
               }else{
                   mIntershipSelectorView.showMessage(entity.msg);
                   mIntershipSelectorView.showErrorView();
               }
           }
       };
        RequestHandler.getInternshipRecordList(entity, listener, mIntershipSelectorView);
    }

    @Override
    public void loadInternshipSalerUserInfo(final boolean isRefresh){
        // Not paged; isRefresh is only passed through to the view.
        HttpTaskListener<RespInternShipUserInfoEntity> listener=new HttpTaskListener<RespInternShipUserInfoEntity>(RespInternShipUserInfoEntity.class) {
            @Override
            public void onResponse(RespInternShipUserInfoEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        if (entity.data != null) {
                            mIntershipSelectorView.completeInternshipUserInfo(isRefresh, entity.data);
                        } else {
                            // Missing data is delivered as a null record, not as an error, so
                            // completeInternshipUserInfo must accept null.
                            mIntershipSelectorView.completeInternshipUserInfo(isRefresh, null);
                        }
                    } else {
                        mIntershipSelectorView.showMessage(entity.msg);
                        mIntershipSelectorView.showErrorView();
                    }
                } else {
                    mIntershipSelectorView.showMessage(entity.msg);
                    mIntershipSelectorView.showErrorView();
                }
            }
        };
        // The request entity is sent with no fields set.
        RequestHandler.getInternUserInfo(new ReqTeamVipEntity(), listener, mIntershipSelectorView);
    }

}
