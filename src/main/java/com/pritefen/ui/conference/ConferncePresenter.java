/*
 * Loads paged presentation lists and chatroom start, going and detail data for a conference view,
 * then passes each result back to that view. Each public call builds a request entity and sends it
 * through RequestHandler with an HttpTaskListener. The listener first checks the transport status
 * and then the server's business code, and routes the outcome to the view's completion, message,
 * error or loading callbacks. Every request is tagged with the view, so detach can cancel whatever
 * is still pending. The only shared state is the page counter used by loadPresentationLists.
 */
package com.pritefen.ui.conference;

import android.text.TextUtils;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatroomGoingEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatroomStartupEntity;
import com.pritefen.protocol.entity.reqeust.ReqPresentationEntity;
import com.pritefen.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.protocol.entity.resp.RespChatroomEntity;
import com.pritefen.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.protocol.entity.resp.RespPresentationEntity;

public class ConferncePresenter implements ConferenceContract.Presenter{

    private ConferenceContract.View mConferenceContractView;

    /**
     * Page of the last list request; because it starts at 0, a first load-more call asks for page
     * 1, the same page a refresh asks for.
     */
    private int mPresentationIndexPage = 0;


    /**
     * Passing this back through setPresenter lets the view call the presenter once construction
     * finishes.
     */
    public ConferncePresenter(ConferenceContract.View conferenceContractView){
        mConferenceContractView = conferenceContractView;
        mConferenceContractView.setPresenter(this);
    }




    @Override
    public void loadPresentationLists(final boolean isRefresh) {
        // The counter changes before the request is sent, and the response handler never changes
        // it. For example, a refresh asks for page 1, and two later load-more calls ask for pages
        // 2 and 3.
        if(isRefresh){
            mPresentationIndexPage = 1;
        }else{
            mPresentationIndexPage = mPresentationIndexPage + 1;
        }
        ReqPresentationEntity reqPresentationEntity = new ReqPresentationEntity(mPresentationIndexPage);
        RequestHandler.presentation(reqPresentationEntity, new HttpTaskListener<RespPresentationEntity>(RespPresentationEntity.class){
            @Override
            public void onResponse(RespPresentationEntity resp, ResponseStatus status) {
                // A failed transport and a business code other than COMPLETE are handled the same
                // way: the view shows its error state and the server's message.
                if(ResponseStatus.isSucceed(status)){
                    if(resp.code == Constants.COMPLETE){
                        // An empty page is reported with hasMore false and null data, which tells
                        // the view there is nothing further to load.
                        if(resp == null || resp.data== null || resp.data.presentation == null || resp.data.presentation.size() <= 0){
                            mConferenceContractView.completePresentationLists(isRefresh,false,null);
                        }else{
                            boolean hasHotMore = false;
                            // More pages exist while the current page number is below total; for
                            // example, page 2 with total 5 gives true, and page 5 with total 5
                            // gives false.
                            if(mPresentationIndexPage < resp.data.total) {
                                hasHotMore = true;
                            }
                            mConferenceContractView.completePresentationLists(isRefresh,hasHotMore,resp.data);
                        }
                    }else{
                        mConferenceContractView.showErrorView();
                        mConferenceContractView.showMessage(resp.msg);
                    }
                }else{
                    mConferenceContractView.showErrorView();
                    mConferenceContractView.showMessage(resp.msg);
                }
            }
        },mConferenceContractView);
    }

    @Override
    public void startup(String conferenceId) {

        // The loading view is hidden first in the callback, before any branching, so it is cleared
        // on success and on both kinds of failure.
        mConferenceContractView.showLoadingView();

        RequestHandler.chatroomStartup(new ReqChatroomStartupEntity(conferenceId), new HttpTaskListener<RespChatroomEntity>(RespChatroomEntity.class) {
            @Override
            public void onResponse(RespChatroomEntity resp, ResponseStatus status) {

                mConferenceContractView.hideLoadingView();

                if(ResponseStatus.isSucceed(status)){
                    if(resp.code == Constants.COMPLETE){
                        // Unlike going, which passes only resp.data, startup hands the view the
                        // whole response.
                        mConferenceContractView.compelteStartup(resp);
                    }else{
                        mConferenceContractView.showMessage(resp.msg);
                    }
                }else{
                    mConferenceContractView.showMessage(resp.msg);
                }

            }
        },mConferenceContractView);
    }

    @Override
    public void going(String conferenceId) {

        // Uses the same loading-view bracketing as startup.
        mConferenceContractView.showLoadingView();

        RequestHandler.chatroomGoing(new ReqChatroomGoingEntity(conferenceId), new HttpTaskListener<RespChatroomGoingEntity>(RespChatroomGoingEntity.class) {
            @Override
            public void onResponse(RespChatroomGoingEntity resp, ResponseStatus status) {

                mConferenceContractView.hideLoadingView();

                if(ResponseStatus.isSucceed(status)){
                    if(resp.code == Constants.COMPLETE){
                        mConferenceContractView.compelteGoing(resp.data);
                    }else{
                        mConferenceContractView.showMessage(resp.msg);
                    }
                }else{
                    mConferenceContractView.showMessage(resp.msg);
                }

            }
        },mConferenceContractView);
    }

    /**
     * No loading view is shown here. Success also needs a non-empty chatroomid, and any other
     * successful transport passes null to the view first so it can clear earlier detail before the
     * message appears.
     */
    @Override
    public void presentationdetail(String presentationId) {
        RequestHandler.chatroomDetail(new ReqChatroomGoingDetailEntity(presentationId), new HttpTaskListener<RespChatroomDetailEntity>(RespChatroomDetailEntity.class) {
            @Override
            public void onResponse(RespChatroomDetailEntity resp, ResponseStatus status) {

                if(ResponseStatus.isSucceed(status)){
                    if(resp.code == Constants.COMPLETE && resp != null && resp.data != null && !TextUtils.isEmpty(resp.data.chatroomid)){
                        mConferenceContractView.compeltePresentationdetail(resp.data);
                    }else{
                        mConferenceContractView.compeltePresentationdetail(null);
                        mConferenceContractView.showMessage(resp.msg);
                    }
                }else{
                    // On transport failure the view gets no null detail callback, only the message
                    // and then the error state.
                    mConferenceContractView.showMessage(resp.msg);
                    mConferenceContractView.showErrorView();
                }
            }
        },mConferenceContractView);

    }

    /**
     * Cancels by the view tag, which is the same object passed as the last argument of every
     * request above.
     */
    @Override
    public void detach() {
        //cancel http
        RequestHandler.cancalTag(mConferenceContractView);
    }

    @Override
    public void start() {

    }
}
