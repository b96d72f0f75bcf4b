/*
 * Sends the membership-rights requests through RequestHandler and routes each response to the
 * view. Every method builds its request entity and passes an HttpTaskListener typed to the
 * response class. The listener's onResponse checks the transport status and then the server code
 * against Constants.COMPLETE before choosing a view callback. The view is also passed to
 * RequestHandler with each request. Only the recommendation list is paged; its page index lives in
 * this presenter and is shared across calls, so refreshes and load-more requests must go through
 * the same instance.
 */
package com.pritefen.ui.rightsandinterests;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqPrivilegeInformationEntity;
import com.pritefen.protocol.entity.reqeust.ReqRecommendToYouEntity;
import com.pritefen.protocol.entity.reqeust.ReqRightsEntity;
import com.pritefen.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.protocol.entity.resp.ResePrivilegeInformationEntity;
import com.pritefen.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.protocol.entity.resp.RespSelectionRightsEntity;

/**
 * Title: 会员权益中间层，接口调用
 */
public class RightsAndInterestsPresenter implements RightsAndInterestsContract.Presenter {
    private RightsAndInterestsContract.View mView;
    /**
     * One-based page for the recommendation list. A refresh resets it to 1, a load-more adds one,
     * and a failure takes one back off.
     */
    private int mIndexPage = 1;
    /**
     * Fixed page size sent with every recommendation request.
     */
    private int mSize = 10;

    public RightsAndInterestsPresenter(RightsAndInterestsContract.View mView) {
        this.mView = mView;
        // Registers itself with the view on construction, so creating the presenter is enough to
        // wire both sides.
        this.mView.setPresenter(this);
    }

    @Override
    public void getReCommendToYouContent(final boolean isRefresh, int classification, int secondClassification, int thirdClassification) {
        // Example: a refresh asks for page 1, two load-mores ask for pages 2 and 3, and if page 3
        // fails the index drops to 2 so the next load-more asks for page 3 again.
        if (isRefresh) {
            mIndexPage = 1;
        } else {
            mIndexPage++;
        }
        ReqRecommendToYouEntity reqRecommendToYouEntity = new ReqRecommendToYouEntity(classification, secondClassification, mIndexPage, mSize);
        RequestHandler.getRecommendToYouContent(reqRecommendToYouEntity, new HttpTaskListener<ResClassificationContentEntity>(ResClassificationContentEntity.class) {

            @Override
            public void onResponse(ResClassificationContentEntity res, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (res.code == Constants.COMPLETE) {
                        if ((res.data != null) && (res.data.data != null) && res.data.data.size() > 0) {
                            // Example: with totalPages 3, page 2 reports hasMore true and page 3
                            // reports false.
                            if (mIndexPage < res.data.totalPages) {
                                mView.completeReCommendList(res, true);
                            } else {
                                mView.completeReCommendList(res, false);
                            }
                        } else {
                            // A successful response with no rows is still delivered, with hasMore
                            // false, so the view can stop paging.
                            mView.completeReCommendList(res, false);
                        }
                    } else {
                        //服务器请求失败处理
                        mIndexPage--;
                        mView.showMessage(res.msg);
                        mView.showErrorView();
                    }
                } else {
                    // A transport failure also rolls the page back, then shows the message and the
                    // error view.
                    mIndexPage--;
                    mView.showMessage(res.msg);
                    mView.showErrorView();
                }
            }
        }, mView);
    }


    @Override
    public void getSelectionRights() {
        ReqRightsEntity reqRightsEntity = new ReqRightsEntity();
        RequestHandler.getSelectionRightsInfo(reqRightsEntity, new HttpTaskListener<RespSelectionRightsEntity>(RespSelectionRightsEntity.class) {
            @Override
            public void onResponse(RespSelectionRightsEntity entity, ResponseStatus responseStatus) {
                // Called first on every response, before any success or failure branch, so the
                // view always learns the request has returned.
                mView.isReturnSelection();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    // A successful transport with no entity means there is no selection-rights
                    // data rather than an error.
                    if (entity == null) {
                        mView.hasNoSelectionRightsInfo();
                        return;
                    }
                    if (entity.code == Constants.COMPLETE) {
                        mView.completeSelectionRightsInfo(entity);
                    } else {
                        //服务器请求失败处理
                        mView.showSelectionRightsErrorView();
                        mView.showMessage(entity.msg);
                    }
                } else {
                    mView.showSelectionRightsErrorView();
                    mView.showMessage(entity.msg);
                }
            }
        }, mView);
    }

    @Override
    public void getExclusiveMemberRights() {
        ReqRightsEntity reqRightsEntity = new ReqRightsEntity();
        RequestHandler.getExclusiveMemberInfo(reqRightsEntity, new HttpTaskListener<RespExclusiveMemberRightsEntity>(RespExclusiveMemberRightsEntity.class) {
            @Override
            public void onResponse(RespExclusiveMemberRightsEntity entity, ResponseStatus responseStatus) {
                // Same order as the selection-rights response: the returned notice comes first,
                // then a null entity means no data, then the server code decides between the
                // result and the error view.
                mView.isReturnExclusive();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (entity == null) {
                        mView.hasNoExclusiveRightsInfo();
                        return;
                    }
                    if (entity.code == Constants.COMPLETE) {
                        mView.completeExclusiveMemberRightsInfo(entity);
                    } else {
                        //服务器请求失败处理
                        mView.showExclusiveRightsErrorView();
                        mView.showMessage(entity.msg);
                    }
                } else {
                    mView.showExclusiveRightsErrorView();
                    mView.showMessage(entity.msg);
                }
            }
        }, mView);
    }

    @Override
    public void privilegeInformation() {
        ReqPrivilegeInformationEntity mReqEntity = new ReqPrivilegeInformationEntity();
        // Not paged. A server code other than COMPLETE only shows the message, while a transport
        // failure also shows the error view.
        RequestHandler.subjectDetailList(mReqEntity, new HttpTaskListener<ResePrivilegeInformationEntity>(ResePrivilegeInformationEntity.class) {
            @Override
            public void onResponse(ResePrivilegeInformationEntity res, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (res.code == Constants.COMPLETE) {
                        mView.completePrivilegeInformation(res);
                    } else {
                        //服务器请求失败处理
                        mView.showMessage(res.msg);
                    }
                } else {
                    //网络请求失败
                    mView.showErrorView();
                    mView.showMessage(res.msg);
                }
            }
        }, mView);
    }
}
