/*
 * Presenter for the chat screen. Each public method builds or takes a request entity, sends it
 * through RequestHandler with an HttpTaskListener typed to the response class, and passes
 * mChatView as the last argument. Every response is judged first by ResponseStatus.isSucceed and
 * then by whether entity.code equals Constants.COMPLETE. A pass goes to the view's matching
 * complete method, and anything else goes to showMessage with entity.msg. The view receives this
 * presenter in the constructor, and loading indicators are shown before some requests and hidden
 * when their response arrives.
 */
package com.pritefen.ui.chat;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqChatMaterialInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatMessageEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatroomCloseEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatroomDisableEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatroomGoingEntity;
import com.pritefen.protocol.entity.resp.RespChatMaterialiInfo;
import com.pritefen.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.protocol.entity.resp.RespChatroomCloseEntity;
import com.pritefen.protocol.entity.resp.RespChatroomDisableEntity;
import com.pritefen.protocol.entity.resp.RespChatroomGoingEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatPresent implements ChatContract.Presenter {

    private ChatContract.View mChatView = null;
    private ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();

    public ChatPresent(ChatContract.View view) {
        // Field initializers run before this body, so the presenter is fully set up by the time
        // the view receives it through setPresenter.
        this.mChatView = view;
        this.mChatView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    /**
     * 聊天室
     */
    @Override
    public void chatroomGoing(String roomid) {

        RequestHandler.chatroomGoing(new ReqChatroomGoingEntity(roomid), new HttpTaskListener<RespChatroomGoingEntity>(RespChatroomGoingEntity.class) {
            @Override
            public void onResponse(RespChatroomGoingEntity entity, ResponseStatus status) {

                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        if (entity.data != null) {
                            mChatView.completeChatroomGoing(entity);
                        } else {
                            mChatView.showMessage(entity.msg);
                            mChatView.showErrorView();
                        }
                    } else {
                        mChatView.showMessage(entity.msg);
                        mChatView.showErrorView();
                    }
                } else {
                    mChatView.showMessage(entity.msg);
                    mChatView.showErrorView();
                }
            }

        }, mChatView);
    }

    /**
     * 聊天结束
     */
    @Override
    public void chatroomDone(String roomId) {
        mChatView.showLoadingView();
        RequestHandler.chatroomClose(new ReqChatroomCloseEntity(roomId), new HttpTaskListener<RespChatroomCloseEntity>(RespChatroomCloseEntity.class) {
            @Override
            public void onResponse(RespChatroomCloseEntity entity, ResponseStatus status) {
                // Hidden first, so the spinner from showLoadingView above goes away on success and
                // failure alike.
                mChatView.hideLoadingView();

                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mChatView.completeChatroomClose(entity);
                    } else {
                        mChatView.showMessage(entity.msg);
                    }

                } else {
                    mChatView.showMessage(entity.msg);
                }
            }

        }, mChatView);
    }

    @Override
    public void chatroomDisable(String roomId, String sellerid) {
        mChatView.showLoadingView();
        RequestHandler.chatroomDisable(new ReqChatroomDisableEntity(roomId, sellerid),
                new HttpTaskListener<RespChatroomDisableEntity>(RespChatroomDisableEntity.class) {
                    @Override
                    public void onResponse(RespChatroomDisableEntity entity, ResponseStatus status) {
                        mChatView.hideLoadingView();

                        if (ResponseStatus.isSucceed(status)) {
                            if (entity.code == Constants.COMPLETE) {
                                mChatView.completeChatroomDisable(entity);
                            } else {
                                mChatView.showMessage(entity.msg);
                            }

                        } else {
                            mChatView.showMessage(entity.msg);
                        }
                    }

                }, mChatView);
    }

    @Override
    public void chatroomALLMessage(ReqChatMessageEntity entity) {
        mChatView.showLoadingView();
        RequestHandler.chatroomPullAll(entity,
                new HttpTaskListener<RespChatMessageEntity>(RespChatMessageEntity.class) {
                    @Override
                    public void onResponse(RespChatMessageEntity entity, ResponseStatus status) {
                        mChatView.hideLoadingView();

                        if (ResponseStatus.isSucceed(status)) {
                            if (entity.code == Constants.COMPLETE) {
                                mChatView.completeChatroomALLMessage(entity);
                            } else {
                                mChatView.showMessage(entity.msg);
                            }

                        } else {
                            mChatView.showMessage(entity.msg);
                        }
                    }

                }, mChatView);

    }


    @Override
    public void chatMaterialInfo(ReqChatMaterialInfoEntity entity) {

        RequestHandler.chatMaterial(entity, new HttpTaskListener<RespChatMaterialiInfo>(RespChatMaterialiInfo.class) {
            @Override
            public void onResponse(RespChatMaterialiInfo entity, ResponseStatus status) {
                // This method never shows a loading view itself, so this clears any loading view
                // left open by an earlier call.
                mChatView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE ) {
                        mChatView.completeChatMaterialInfo(true, true, entity);
                    } else {
                        mChatView.completeChatMaterialInfo(true, true, null);
                        mChatView.showMessage(entity.msg);
                    }

                } else {
                    mChatView.showErrorView();
                    mChatView.showMessage(entity.msg);
                }
            }

        }, mChatView);
    }



}
