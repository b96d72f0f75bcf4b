// Stand-in for Hyphenate IM SDK com.hyphenate.chat.EMConversation. No chat server can be had here:
// each conversation is a list kept in memory until it is left (its chat screen closed); a sent
// message is appended to it and its status callback is told the send succeeded; an inserted one
// (stored only, not sent) is just appended.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMConversation {
    private static final Map<String, EMConversation> CONVERSATIONS = new HashMap<>();
    private final List<EMMessage> messages = new ArrayList<>();

    public static synchronized EMConversation getConversation(String id) {
        EMConversation conversation = CONVERSATIONS.get(id);
        if (conversation == null) {
            conversation = new EMConversation();
            CONVERSATIONS.put(id, conversation);
        }
        return conversation;
    }

    /** Leaves the conversation: its messages are dropped; the next visit starts empty. */
    public static synchronized void leave(String id) {
        CONVERSATIONS.remove(id);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized boolean insertMessage(EMMessage message) {
        return messages.add(message);
    }

    public void sendMessage(EMMessage message) {
        synchronized (this) {
            messages.add(message);
        }
        if (message.callback != null) {
            message.callback.onSuccess();
        }
    }
}
