/*
 * Connects the team screens' view to the network layer. Each request method builds a request
 * entity and sends it through RequestHandler, with a typed HttpTaskListener and the view as the
 * request tag. The listener passes the parsed response back to one of the view's complete
 * callbacks or to showMessage. A body is used only when the transport status succeeds and its code
 * equals Constants.COMPLETE. Two page counters keep the paging state of the team list and the team
 * details list between calls, so a list starts with a refresh call and later load-more calls
 * continue from it. detach cancels the requests registered under the view's tag.
 */
package com.pritefen.ui.team;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqMyteamamountEntity;
import com.pritefen.protocol.entity.reqeust.ReqRecommendmonthlistEntity;
import com.pritefen.protocol.entity.reqeust.ReqTeamDetailsEntity;
import com.pritefen.protocol.entity.reqeust.ReqTeamsEntity;
import com.pritefen.protocol.entity.reqeust.ReqTeamuserinfoEntity;
import com.pritefen.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.protocol.entity.resp.RespTeamUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespTeamsEntity;

public class TeamPresenter implements TeamContract.Presenter {

    /**
     * View that receives every result and message; it is also the tag passed with each request,
     * which detach uses to cancel them.
     */
    private TeamContract.View mTeamView;

    /**
     * Page requested by getTeams; a refresh resets it to 1 and a load-more adds 1.
     */
    private int mPage = 1;

    /**
     * Page requested by getTeamDetails, kept apart from mPage so the two lists page independently.
     */
    private int mDetailsPage = 1;

    private int mCurrentCode = -1;

    /**
     * Registers this presenter with the view so the view can call the request methods.
     */
    public TeamPresenter(TeamContract.View teamView) {
        mTeamView = teamView;
        mTeamView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Uses the same view reference that every request passes as its tag.
        RequestHandler.cancalTag(mTeamView);
    }

    @Override
    public void getMyteamAmount() {
        ReqMyteamamountEntity entity = new ReqMyteamamountEntity();
        RequestHandler.myteamamount(entity, new HttpTaskListener<RespMyTemamountEntity>(RespMyTemamountEntity.class) {
            @Override
            public void onResponse(RespMyTemamountEntity data, ResponseStatus status) {
                // Team amount data reaches the view only when both the transport and the body code
                // succeed; any other outcome only shows the body message.
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        mTeamView.completeMyteamAmount(data.data);
                    } else {
                        mTeamView.showMessage(data.msg);
                    }
                } else {
                    mTeamView.showMessage(data.msg);
                }
            }
        }, mTeamView);
    }

    public void setCurrentCode(int currentCode){
        this.mCurrentCode = currentCode;
    }

    @Override
    public void getTeams(final boolean refresh, int code, String month, String mode) {
        // The page changes before the request is sent, so the request carries the new value; for
        // example, a load-more after a refresh asks for page 2.
        if (refresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        ReqTeamsEntity entity = new ReqTeamsEntity(code, month, mode, mPage);
        RequestHandler.myteams(entity, new HttpTaskListener<RespTeamsEntity>(RespTeamsEntity.class) {
            @Override
            public void onResponse(RespTeamsEntity data, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // Data is passed on only when the list has at least one item. hasMore is true
                    // while the current page is below data.data.total: page 2 of a total of 3
                    // reports more, and page 3 does not.
                    if (data != null && data.code == Constants.COMPLETE && data.data != null && data.data.data != null && data.data.data.size() > 0) {
                        mTeamView.completeGetTeams(refresh, mPage < data.data.total ? true : false, data);
                    } else {
                        // An empty or rejected result still calls completeGetTeams with null data
                        // and no more pages. A message appears only when the code is not COMPLETE,
                        // so a successful empty page stays silent.
                        mTeamView.completeGetTeams(refresh, false, null);
                        if (data.code != Constants.COMPLETE) {
                            mTeamView.showMessage(data.msg);
                        }
                    }
                } else {
                    // Undoes the page step on transport failure so the next load-more asks for the
                    // same page again; a failed refresh drops the page from 1 to 0, and the next
                    // load-more then asks for page 1.
                    mPage--;
                    mTeamView.showMessage(data.msg);
                }
            }
        }, mTeamView);
    }

    @Override
    public void getTeamDetails(String code, String month, final boolean refresh) {
        if (refresh) {
            mDetailsPage = 1;
        } else {
            mDetailsPage++;
        }
        ReqTeamDetailsEntity entity = new ReqTeamDetailsEntity(code, month, mDetailsPage);
        RequestHandler.salerTeam(entity, new HttpTaskListener<RespTeamDetailsEntity>(RespTeamDetailsEntity.class) {
            @Override
            public void onResponse(RespTeamDetailsEntity data, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // Unlike getTeams, an empty detail list still counts as a result here, as long
                    // as the nested list object is present.
                    if (data != null && data.code == Constants.COMPLETE && data.data != null && data.data.data != null) {
                        mTeamView.completeTeamDetails(refresh, mDetailsPage < data.data.total ? true : false, data.data);
                    } else {
                        // The page step is undone on both body and transport failures, and the
                        // view is told there is nothing more to load.
                        mDetailsPage--;
                        mTeamView.completeTeamDetails(refresh, false, null);
                        mTeamView.showMessage(data.msg);
                    }
                } else {
                    mDetailsPage--;
                    mTeamView.completeTeamDetails(refresh, false, null);
                    mTeamView.showMessage(data.msg);
                }
            }
        }, mTeamView);
    }

    @Override
    public void getTeamDetailsUerInfo(String uid) {
        ReqTeamuserinfoEntity entity = new ReqTeamuserinfoEntity(uid);
        RequestHandler.teamuserinfo(entity, new HttpTaskListener<RespTeamUserInfoEntity>(RespTeamUserInfoEntity.class) {
            @Override
            public void onResponse(RespTeamUserInfoEntity data, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // User info is passed on only with a COMPLETE code; otherwise only the body
                    // message is shown.
                    if (data != null && data.code == Constants.COMPLETE) {
                        mTeamView.completeTeamUser(data.data);
                    } else {
                        mTeamView.showMessage(data.msg);
                    }
                } else {
                    mTeamView.showMessage(data.msg);
                }
            }
        }, mTeamView);
    }

    @Override
    public void recommendmonthlist(String uid) {
        ReqRecommendmonthlistEntity entity = new ReqRecommendmonthlistEntity(uid);
        RequestHandler.recommendmonthlist(entity, new HttpTaskListener<RespRecommendMonthiEntity>(RespRecommendMonthiEntity.class) {
            @Override
            public void onResponse(RespRecommendMonthiEntity data, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (data!=null && data.code == Constants.COMPLETE) {
                        // Always reports refresh true and no more pages, so the month list is
                        // treated as one full page on each call.
                        mTeamView.completeTeamBillMonth(true, false, data.data);
                    } else {
                        mTeamView.completeTeamBillMonth(true, false, null);
                        mTeamView.showMessage(data.msg);
                    }
                } else {
                    // On transport failure the view gets only the message; completeTeamBillMonth
                    // is not called.
                    mTeamView.showMessage(data.msg);
                }
            }
        }, mTeamView);
    }
}
