package com.pritefen.engine;

import com.pritefen.common.event.msg.PushMsg;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqUnReadMessageCountEntity;
import com.pritefen.protocol.entity.resp.RespGetUnReadMessageCountEntity;
import com.pritefen.protocol.entity.resp.RespMessageListsEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unread messages. The server's unread count (GET_UNREAD_MESSAGE_COUNT) and the counts of the
 * message lists the user has seen decide the red dot, published as PushMsg(isNew).
 */
public class MessageCountEngine {
    /**未读数, key 为 type + "_" + sellerid*/
    private final Map<String, Integer> mUnread = new HashMap<>();
    private volatile static MessageCountEngine mInstante;

    private MessageCountEngine() {
    }

    public static MessageCountEngine getInstante() {
        if (mInstante == null) {
            synchronized (MessageCountEngine.class) {
                if (mInstante == null) {
                    mInstante = new MessageCountEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * 检查是否有未读消息. A failed request publishes nothing.
     */
    public void checkIsRead() {
        RequestHandler.gerUnReadMessageCount(new ReqUnReadMessageCountEntity(),
                new HttpTaskListener<RespGetUnReadMessageCountEntity>(RespGetUnReadMessageCountEntity.class) {
                    @Override
                    public void onResponse(RespGetUnReadMessageCountEntity result, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status) && result != null && result.code == Constants.COMPLETE) {
                            new PushMsg(result.data > 0 || hasUnread()).publish();
                        }
                    }
                }, null);
    }

    /**
     * Takes the unread counts (pushcount) of a page of the message list.
     */
    public void setMessageStatus(List<RespMessageListsEntity.MessageEntity> messages) {
        if (messages == null) {
            return;
        }
        for (RespMessageListsEntity.MessageEntity entity : messages) {
            mUnread.put(entity.type + "_" + entity.sellerid, entity.pushcount);
        }
        new PushMsg(hasUnread()).publish();
    }

    public void setMessageRead(String type, String sellerid) {
        mUnread.put(type + "_" + sellerid, 0);
        new PushMsg(hasUnread()).publish();
    }

    private boolean hasUnread() {
        for (int count : mUnread.values()) {
            if (count > 0) {
                return true;
            }
        }
        return false;
    }
}
