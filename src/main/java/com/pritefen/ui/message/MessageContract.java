/*
 * Contract between the message screens and their presenter. A View asks the Presenter for the
 * message list, the list of one message type, or a seller story, each call carrying a paging flag.
 * The presenter answers through the matching complete callback, passing back the same flag,
 * whether more pages exist, and the response data.
 */
package com.pritefen.ui.message;

import com.pritefen.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * 消息列表, 某类消息的详情列表, 以及消息里的产地故事.
 */
public class MessageContract {

    public interface Presenter extends BasePresenter {

        //消息列表
        void loadMessageLists(boolean isNext);

        //某一类消息的列表
        void loadMessageLists(boolean isNext, String msgTp, String tyId);

        //产地故事详情
        void loadSellerStory(boolean isNext, String sellerId);
    }

    public interface View extends BaseView<Presenter> {

        void completeMessageLists(boolean isNext, boolean more, RespMessageListsEntity.RespMessage data);

        void completeMessageListsDetails(boolean isNext, boolean more, RespMessageTypelistsEntity.ResMessageTypelists data);

        void completeSellerStory(boolean isNext, boolean more, RespSellerStoryEntity.ResSellerStory data);
    }
}
