package com.pritefen.ui.chat.history.entity;

import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.pritefen.engine.LoginEngine;

/**
 * 聊天室历史消息 (chatroom/chatroomhistory), one record as the server keeps it. A record in the
 * history has been delivered, so its status is SUCCESS; it is the user's own (SEND) when it comes
 * from the logged-in user.
 */
public class YHDXBaseMessage {

    public enum Direct {
        SEND, RECEIVE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public String msg_id;
    public String from;
    public String to;
    public long timestamp;
    //chat, groupchat 或 chatroom
    public String chat_type;
    //消息内容 (the rows read it as payload or body)
    public YHDXPayloadMessage payload;
    public YHDXPayloadMessage body;

    public String getMsgId() {
        return msg_id;
    }

    public YHDXPayloadMessage getBodys() {
        return payload;
    }

    public EMMessage.Status status() {
        return EMMessage.Status.SUCCESS;
    }

    public Direct direct() {
        return TextUtils.equals(from, String.valueOf(LoginEngine.getUser().userid)) ? Direct.SEND : Direct.RECEIVE;
    }

    public ChatType getChatType() {
        if ("chatroom".equals(chat_type)) {
            return ChatType.ChatRoom;
        }
        return "groupchat".equals(chat_type) ? ChatType.GroupChat : ChatType.Chat;
    }
}
