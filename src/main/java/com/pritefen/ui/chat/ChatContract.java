/*
 * Declares how a chat room screen and its presenter talk to each other. The presenter takes a room
 * id, a room id plus user id, or a request entity. The view receives response entities through its
 * complete methods.
 */
package com.pritefen.ui.chat;

import com.pritefen.protocol.entity.reqeust.ReqChatMaterialInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatMessageEntity;
import com.pritefen.protocol.entity.resp.RespChatMaterialiInfo;
import com.pritefen.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.protocol.entity.resp.RespChatroomCloseEntity;
import com.pritefen.protocol.entity.resp.RespChatroomDisableEntity;
import com.pritefen.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * Only groups the two nested interfaces and declares no members of its own.
 */
public class ChatContract {

    /**
     * Its complete methods receive response entities: one for each room state, the message history
     * and the material info.
     */
    public interface View extends BaseView<ChatContract.Presenter> {

        void completeChatroomGoing(RespChatroomGoingEntity data);

        void completeChatroomClose(RespChatroomCloseEntity data);

        void completeChatroomDisable(RespChatroomDisableEntity data);

        /**
         * Receives the entity returned for a message history request.
         */
        void completeChatroomALLMessage(RespChatMessageEntity data);

        /**
         * @param success true when success else false
         * @param fromCache true when use cache data else false
         * @param data 数据
         */
        void completeChatMaterialInfo(boolean success, boolean fromCache, RespChatMaterialiInfo data);

    }

    /**
     * Each method starts a request and returns nothing, so results can only reach the view through
     * its complete callbacks.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 直播间进行中
         * @param roomId 房间ID
         */
        void chatroomGoing(String roomId);

        //直播间
        void chatroomDone(String roomId);

        //禁用直播间
        void chatroomDisable(String roomId, String userID);

        //直播间历史消息
        void chatroomALLMessage(ReqChatMessageEntity data);

        /**
         * The request entity carries whatever the material info lookup needs, and the result goes
         * to the view's completeChatMaterialInfo.
         */
        void chatMaterialInfo(ReqChatMaterialInfoEntity data);

    }
}
