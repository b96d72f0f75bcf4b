// Stand-in for Hyphenate IM SDK com.hyphenate.chat.EMMessage: a chat message of the local chat
// store (EMConversation), with its string attributes and the callback told of its sending.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, VOICE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private final String msgId = UUID.randomUUID().toString();
    private final long msgTime = System.currentTimeMillis();
    private final Type type;
    private final EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();
    EMCallBack callback;

    /** The type follows the body: text, image, video, or any other file (a voice clip). */
    public EMMessage(EMMessageBody body) {
        this.body = body;
        type = body instanceof EMTextMessageBody ? Type.TXT : body instanceof EMImageMessageBody ? Type.IMAGE
                : body instanceof EMVideoMessageBody ? Type.VIDEO : Type.VOICE;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = attributes.get(name);
        return value == null ? defaultValue : value;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }
}
