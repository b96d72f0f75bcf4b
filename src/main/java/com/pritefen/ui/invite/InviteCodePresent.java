/*
 * Presenter that turns invite-code actions into RequestHandler calls and routes each response back
 * to the view. Every request is tagged with the view, so detach can cancel all of the view's
 * pending requests in one call. A response reaches a completion callback only when the transport
 * status succeeded and the body code equals Constants.COMPLETE. Every other outcome shows the
 * body's msg through showMessage.
 */
package com.pritefen.ui.invite;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqInviteCodeBindEntity;
import com.pritefen.protocol.entity.reqeust.ReqInviteCodeEntity;
import com.pritefen.protocol.entity.reqeust.ReqInviteShareEntity;
import com.pritefen.protocol.entity.resp.RespInviteCodeBindEntity;
import com.pritefen.protocol.entity.resp.RespInviteCodeEntity;
import com.pritefen.protocol.entity.resp.RespInviteShareEntity;

public class InviteCodePresent implements InviteCodeContract.Presenter {

    /**
     * The view this presenter answers to; it is also the cancel tag for every request.
     */
    public InviteCodeContract.View mInviteCodeView;

    public InviteCodePresent(InviteCodeContract.View view){

        this.mInviteCodeView = view;

        // Registers itself with the view, so a view only needs to construct the presenter.
        this.mInviteCodeView.setPresenter(this);

    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels outstanding requests tagged with the view; each activity's detach calls this.
        RequestHandler.cancalTag(mInviteCodeView);
    }

    @Override
    public void checkInviteCode(String inviteCode) {
        ReqInviteCodeEntity entity = new ReqInviteCodeEntity(inviteCode);

        RequestHandler.inviteCodeCheck(entity, new HttpTaskListener<RespInviteCodeEntity>(RespInviteCodeEntity.class) {
            @Override
            public void onResponse(RespInviteCodeEntity object, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(object.code == Constants.COMPLETE){
                        // The check adds a third condition, non-null data: a COMPLETE code with no
                        // data still ends in showMessage, not completeCheckInviteCode.
                        if(object.data != null){
                            mInviteCodeView.completeCheckInviteCode(object);
                        }else {
                            mInviteCodeView.showMessage(object.msg);
                        }
                    }else {
                        mInviteCodeView.showMessage(object.msg);
                    }
                }else {
                    // A failed transport status also reports the body's msg.
                    mInviteCodeView.showMessage(object.msg);
                }
            }
        } , mInviteCodeView);
    }

    @Override
    public void InvideCodeBind(String inviteCode) {
       ReqInviteCodeBindEntity entity = new ReqInviteCodeBindEntity(inviteCode);

        RequestHandler.inviteCodeBinder(entity, new HttpTaskListener<RespInviteCodeBindEntity>(RespInviteCodeBindEntity.class) {
            @Override
            public void onResponse(RespInviteCodeBindEntity object, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                        if(object.code == Constants.COMPLETE){
                            // Binding has no data check, so a COMPLETE code alone is enough.
                            mInviteCodeView.completeBindInviteCode(object);
                        }else {
                            mInviteCodeView.showMessage(object.msg);
                        }
                }else {
                    mInviteCodeView.showMessage(object.msg);
                }
            }
        } , mInviteCodeView);
    }



    @Override
    public void InviteCodeShare() {
        // The share request takes no input from the caller.
        ReqInviteShareEntity entity = new ReqInviteShareEntity();

        RequestHandler.InviteCodeShare(entity, new HttpTaskListener<RespInviteShareEntity>(RespInviteShareEntity.class) {
            @Override
            public void onResponse(RespInviteShareEntity object, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(object.code == Constants.COMPLETE){
                        mInviteCodeView.completeInviteCodeShare(object);
                    }else {
                        mInviteCodeView.showMessage(object.msg);
                    }
                }else {
                    mInviteCodeView.showMessage(object.msg);
                }
            }
        } , mInviteCodeView);
    }
}
