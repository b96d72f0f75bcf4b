/*
 * Sends the rights-centre requests through RequestHandler and routes each result back to a
 * RightsContract.View. Three requests share one pattern: a listener typed to the response class,
 * and mView passed as the last argument. mView is also the object that onDestroy hands to
 * RequestHandler.cancalTag. updSalerActive sends its request without that argument. Instead it
 * relies on the mDestroyed flag, so calls made after onDestroy never reach the view from that
 * callback.
 */
package com.pritefen.ui.rightsandinterests;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqInviteSelectionOrMemberEntity;
import com.pritefen.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.protocol.entity.resp.BaseResp;
import com.pritefen.protocol.entity.resp.RespInviteSelectionOrMemberEntity;
import com.pritefen.protocol.entity.resp.RespNullEntity;
import com.pritefen.protocol.entity.resp.RespRightsEntity;

public class RightsPresenter implements RightsContract.RightsPresenter {

    /**
     * Receives every result and message. It is fixed at construction and never replaced.
     */
    private RightsContract.View mView;
    /**
     * Only onDestroy sets this flag, and only the updSalerActive callback reads it.
     */
    private boolean mDestroyed;

    public RightsPresenter(RightsContract.View view){
        mView = view;
    }

    @Override
    public void getRightsData() {
        // The request counts as successful only when the transport status succeeds and
        // response.code equals Constants.COMPLETE. Every other outcome shows response.msg and then
        // switches the view to its error state.
        RequestHandler.getRightsData(new ReqNullEntity(), new HttpTaskListener<RespRightsEntity>(RespRightsEntity.class) {
            @Override
            public void onResponse(RespRightsEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        mView.completeRightsData(response);
                    } else {
                        mView.showMessage(response.msg);
                        mView.showErrorView();
                    }
                } else {
                    mView.showMessage(response.msg);
                    mView.showErrorView();
                }
            }
        }, mView);

    }

    @Override
    public void getInviteSelectionOrMemberData(String line, String start, String termId) {
        // The request key puts start before line, the reverse of the parameter order. For example,
        // start "0" and line "20" give "0_20", sent with termId.
        RequestHandler.getInviteSelectionOrMemberData(new ReqInviteSelectionOrMemberEntity(start+"_"+line,termId), new HttpTaskListener<RespInviteSelectionOrMemberEntity>(RespInviteSelectionOrMemberEntity.class) {
            @Override
            public void onResponse(RespInviteSelectionOrMemberEntity response, ResponseStatus status) {
                // Unlike getRightsData, a failure here only shows the message and never calls
                // showErrorView.
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        mView.completeSelectionOrMemberData(response);
                    } else {
                        mView.showMessage(response.msg);
                    }
                } else {
                    mView.showMessage(response.msg);
                }
            }
        }, mView);
    }

    @Override
    public void removeSelectionUpgradeUpPop() {
        // This follows the same success rule as the other tagged requests. On success, the
        // response goes to completeRemoveSelectionUpgradeUpPop.
        RequestHandler.removeSelectionUpgradeUpPop(new ReqNullEntity(),
                new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        mView.completeRemoveSelectionUpgradeUpPop(response);
                    } else {
                        mView.showMessage(response.msg);
                    }
                } else {
                    mView.showMessage(response.msg);
                }
            }
        }, mView);
    }

    /***
     * 改变领取超级负责人的状态
     */
    public void updSalerActive(){
        // This callback checks only response.code and not the transport status. The request is
        // sent without the view argument the other requests carry.
        RequestHandler.updSalerActive( new HttpTaskListener<BaseResp>(BaseResp.class) {
            @Override
            public void onResponse(BaseResp response, ResponseStatus status) {
                // Once onDestroy has run, the response is dropped, so neither the success nor the
                // failure branch touches the view.
                if (mDestroyed) {
                    return;
                }
                // COMPLETE reports success. Any other code shows the server message first and then
                // reports failure.
                if(response.code == Constants.COMPLETE){
                    mView.getPraizeSuccess();
                }else{
                    mView.showMessage(response.msg);
                    mView.getPraizeFailure();
                }
            }
        });
    }

    public void onDestroy(){
        // The flag is set before cancelling, so the untagged updSalerActive callback is covered as
        // well.
        mDestroyed = true;
        // Passes the same view object that the tagged requests were sent with.
        RequestHandler.cancalTag(mView);
    }
}
