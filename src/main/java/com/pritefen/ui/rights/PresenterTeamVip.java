/*
 * Serves any MyTeamContract.View. Each load method sends one request through RequestHandler,
 * tagged with the view, and routes the asynchronous answer back to that view. A response that
 * succeeds with code COMPLETE goes to the matching complete callback, with noData true when its
 * data is null. Any other result calls showErrorView and then showMessage with the server's msg.
 * The constructor registers the presenter with the view, detach cancels the requests tagged with
 * that view, and only the invited record request keeps state, a page counter.
 */
package com.pritefen.ui.rights;

import android.util.Log;

import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqInvitedSuperVipEntity;
import com.pritefen.protocol.entity.reqeust.ReqTeamVipEntity;
import com.pritefen.protocol.entity.resp.RespInvitedMemberInfoEntity;
import com.pritefen.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.protocol.entity.resp.RespMyVipEntity;

public class PresenterTeamVip implements MyTeamContract.Presenter {
    private final String TAG = PresenterTeamVip.class.getSimpleName();
    private MyTeamContract.View mView;

    public PresenterTeamVip(MyTeamContract.View mView) {
        this.mView = mView;
        // Hands itself to the view during construction, so a view that stores it in setPresenter
        // holds the presenter before this constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        // Works because each request below passes mView as its tag.
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void loadMyTeamInfo(boolean refresh) {
        RequestHandler.getMyTeamInfo(new ReqTeamVipEntity(), new HttpTaskListener<RespMyTeamInfoEntity>(RespMyTeamInfoEntity.class) {
            @Override
            public void onResponse(RespMyTeamInfoEntity info, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (info.code == Constants.COMPLETE) {
                        if (info.data != null) {
                            mView.completeMyTeamInfo(false, info);
                        } else {
                            mView.completeMyTeamInfo(true, info);
                        }
                    } else {
                        mView.showErrorView();
                        mView.showMessage(info.msg);
                    }
                } else {
                    mView.showErrorView();
                    mView.showMessage(info.msg);
                }
            }
        }, mView);
    }

    @Override
    public void loadMyVipInfo(boolean refresh) {
        RequestHandler.getMyVipInfo(new ReqTeamVipEntity(), new HttpTaskListener<RespMyVipEntity>(RespMyVipEntity.class) {
            @Override
            public void onResponse(RespMyVipEntity info, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (info.code == Constants.COMPLETE) {
                        if (info.data != null) {
                            mView.completeMyVipInfo(false, info);
                        } else {
                            mView.completeMyVipInfo(true, info);
                        }
                    } else {
                        mView.showErrorView();
                        mView.showMessage(info.msg);
                    }
                } else {
                    mView.showErrorView();
                    mView.showMessage(info.msg);
                }
            }
        }, mView);
    }


    /**
     * Page of the last invited record request. A refresh resets it to 1 and each further call adds
     * one, so a refresh followed by two more loads asks for pages 1, 2 and 3. It advances when the
     * request is sent, whatever the response.
     */
    private int inviteRecordPage = 0;

    @Override
    public void loadInvitedRecord(boolean refresh) {
        if (refresh) {
            inviteRecordPage = 1;
        } else {
            inviteRecordPage++;
        }

        RequestHandler.getInvitedRecord(new ReqInvitedSuperVipEntity(inviteRecordPage), new HttpTaskListener<RespInvitedRecordEntity>(RespInvitedRecordEntity.class) {
            @Override
            public void onResponse(RespInvitedRecordEntity info, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (info.code == Constants.COMPLETE) {
                        if (info.data != null) {
                            mView.completeInvitedRecord(false, info);
                        } else {
                            mView.completeInvitedRecord(true, info);
                        }
                    } else {
                        mView.showErrorView();
                        mView.showMessage(info.msg);
                    }
                } else {
                    mView.showErrorView();
                    mView.showMessage(info.msg);
                }
            }
        }, mView);
    }


    @Override
    public void loadInvitedListInfo() {
        RequestHandler.getInvitedRule(new ReqTeamVipEntity(), new HttpTaskListener<RespInvitedMemberInfoEntity>(RespInvitedMemberInfoEntity.class) {
            @Override
            public void onResponse(RespInvitedMemberInfoEntity info, ResponseStatus status) {
                try {
                    mView.hideLoadingView();
                    if (ResponseStatus.isSucceed(status)) {
                        if (info.code == Constants.COMPLETE) {
                            mView.completeInvitedListInfo(false, info);
                        } else {
                            mView.showErrorView();
                            mView.showMessage(info.msg);
                        }
                    } else {
                        mView.showErrorView();
                        mView.showMessage(info.msg);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, mView);
    }
}
