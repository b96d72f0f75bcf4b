/*
 * Loads three paged lists for a MessageContract.View: the message list, one message type's details
 * and a seller story. Each goes through RequestHandler with the view as the last argument. Each
 * loader keeps its own page counter and resets or advances it before the request. It steps the
 * counter back on failure, and the first two loaders also do so on an empty page, so a retry asks
 * for the same page. Results reach the view's matching complete callback, with null for an empty
 * page; failures call showErrorView and showMessage.
 */
package com.pritefen.ui.message;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqMessageListEntity;
import com.pritefen.protocol.entity.reqeust.ReqMessageTypelistsEntity;
import com.pritefen.protocol.entity.reqeust.ReqStorydetailEntity;
import com.pritefen.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;

public class MessagePresenter implements MessageContract.Presenter {
    private MessageContract.View mMessageContractView;
    //分页
    private int mMessageIndexPage = 0;
    /**
     * Page counter for the details list, sent in the request.
     */
    private int mMessageDetailsIndexPage  = 0;
    private int mloadSellerStoryPageIndex;

    /**
     * Calls setPresenter on the view, so constructing this object wires both sides.
     */
    public MessagePresenter(MessageContract.View mainView) {
        mMessageContractView = mainView;
        mMessageContractView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        // Passes the same view object that every load here hands to RequestHandler, targeting
        // their pending requests.
        RequestHandler.cancalTag(mMessageContractView);
    }

    @Override
    public void loadMessageLists(final boolean isNext) {
        // Here true restarts at page 1 and false advances. Example: a reload sets 1, two bottom
        // loads make it 3, and an empty third page steps it back to 2.
        if (isNext) {
            mMessageIndexPage = 1;
        } else {
            mMessageIndexPage++;
        }
        ReqMessageListEntity reqMessageListEntity = new ReqMessageListEntity();
        RequestHandler.messagelist(reqMessageListEntity, new HttpTaskListener<RespMessageListsEntity>(RespMessageListsEntity.class) {
            @Override
            public void onResponse(RespMessageListsEntity respMessageListsEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    //解析数据
                    if(respMessageListsEntity.code== Constants.COMPLETE) {
                        // A page with rows is passed on with more always false; an empty one steps
                        // the counter back and sends null.
                        if(respMessageListsEntity!=null && respMessageListsEntity.data!=null && respMessageListsEntity.data.data!=null && respMessageListsEntity.data.data.size()>0){
                            mMessageContractView.completeMessageLists(isNext,false,respMessageListsEntity.data);
                        }else{
                            mMessageIndexPage--;
                            mMessageContractView.completeMessageLists(isNext,false,null);
                        }
                    }else{
                        mMessageContractView.showErrorView();
                        // Stepping back on failure lets the next bottom load request the same page
                        // again.
                        mMessageIndexPage -= 1;
                        mMessageContractView.showMessage(respMessageListsEntity.msg);
                    }
                } else {
                    //显示错误数据
                    mMessageIndexPage--;
                    mMessageContractView.showErrorView();
                    mMessageContractView.showMessage(respMessageListsEntity.msg);
                }
            }
        },mMessageContractView);
    }

    @Override
    public void loadMessageLists(final boolean isNext, final String msgTp, final String tyId) {
        // Here the flag works the other way round: false restarts at page 1 and true advances,
        // matching MessageDetailsFragment's load(false) at start and load(true) on refresh.
        if (!isNext) {
            mMessageDetailsIndexPage = 1;
        } else {
            mMessageDetailsIndexPage++;
        }
        ReqMessageTypelistsEntity listsEntity = new ReqMessageTypelistsEntity(msgTp,tyId,mMessageDetailsIndexPage);
        RequestHandler.messageTypelists(listsEntity, new HttpTaskListener<RespMessageTypelistsEntity>(RespMessageTypelistsEntity.class) {
            @Override
            public void onResponse(RespMessageTypelistsEntity respMessageListsEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    //解析数据
                    if(respMessageListsEntity.code== Constants.COMPLETE) {
                        if(respMessageListsEntity!=null && respMessageListsEntity.data!=null && respMessageListsEntity.data.data!=null && respMessageListsEntity.data.data.size()>0){
                            // more is true while the page number is below data.total: page 2 with
                            // total 5 gives true, and page 5 with total 5 gives false.
                            mMessageContractView.completeMessageListsDetails(isNext, mMessageDetailsIndexPage<respMessageListsEntity.data.total,respMessageListsEntity.data);
                        }else{
                            // Empty page: the counter goes back so the next refresh asks for the
                            // same page, and the view receives null.
                            mMessageDetailsIndexPage--;
                            mMessageContractView.completeMessageListsDetails(isNext, false,null);
                        }
                    }else{
                        mMessageDetailsIndexPage -= 1;
                        mMessageContractView.showErrorView();
                        mMessageContractView.showMessage(respMessageListsEntity.msg);
                    }
                } else {
                    //显示错误数据
                    mMessageDetailsIndexPage--;
                    mMessageContractView.showErrorView();
                    mMessageContractView.showMessage(respMessageListsEntity.msg);
                }
            }
        },mMessageContractView);
    }

    @Override
    public void loadSellerStory(final boolean isNext, final String sellerId) {
        // Same flag meaning as loadMessageLists(boolean): true restarts at 1 and false advances.
        if (isNext) {
            mloadSellerStoryPageIndex = 1;
        } else {
            mloadSellerStoryPageIndex++;
        }
        ReqStorydetailEntity reqStorydetailEntity = new ReqStorydetailEntity(sellerId,mloadSellerStoryPageIndex);
        RequestHandler.storydetail(reqStorydetailEntity, new HttpTaskListener<RespSellerStoryEntity>(RespSellerStoryEntity.class) {
            @Override
            public void onResponse(RespSellerStoryEntity respSellerStoryEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    //解析数据
                    if(respSellerStoryEntity.code== Constants.COMPLETE) {
                        // An empty page keeps the advanced counter and sends null with more false;
                        // only failures step the counter back.
                        if(respSellerStoryEntity.data!=null && respSellerStoryEntity.data.data!=null && respSellerStoryEntity.data.data.size()!=0){
                            mMessageContractView.completeSellerStory(isNext, mloadSellerStoryPageIndex<respSellerStoryEntity.data.total,respSellerStoryEntity.data);
                        }else{
                            mMessageContractView.completeSellerStory(isNext, false,null);
                        }
                    }else{
                        mloadSellerStoryPageIndex--;
                        mMessageContractView.showErrorView();
                        mMessageContractView.showMessage(respSellerStoryEntity.msg);
                    }
                } else {
                    //显示错误数据
                    mloadSellerStoryPageIndex--;
                    mMessageContractView.showErrorView();
                    mMessageContractView.showMessage(respSellerStoryEntity.msg);
                }
            }
        },mMessageContractView);
    }
}
