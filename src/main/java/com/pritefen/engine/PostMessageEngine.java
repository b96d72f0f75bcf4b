package com.pritefen.engine;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqCallbackMessageEntity;
import com.pritefen.protocol.entity.resp.RespCallbackMessageEntity;
import com.pritefen.utils.GsonUtils;

import java.util.LinkedList;

/**
 * Reports each sent text chat message to the server (CHATROOM_CALLBACKMESSAGE: the chat counts as
 * answered, so no no-reply push goes out), one at a time in sending order. The message travels
 * as the JSON of a MessageEntity, the form in which the room history (CHATROOM_PULL_MESSAGE)
 * returns messages.
 */
public class PostMessageEngine {
    private static final String TAG = "PostMessageEngine";
    private final LinkedList<ReqCallbackMessageEntity> mTasks = new LinkedList<>();
    private boolean mPosting;
    private volatile static PostMessageEngine mInstante;

    /**
     * One chat message as the server keeps it (a JSON string per message).
     */
    public static class MessageEntity {
        public String msgid;
        public long msgtime;
        public String type;
        public String msg;
        public String userid;
        public String nickname;
        public String avatar;
        public String usergroupid;
    }

    private PostMessageEngine() {
    }

    public static PostMessageEngine getInstante() {
        if (mInstante == null) {
            synchronized (PostMessageEngine.class) {
                if (mInstante == null) {
                    mInstante = new PostMessageEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * Queues a sent text message; the sender is the logged-in user.
     */
    public synchronized void addTask(EMMessage message) {
        MessageEntity entity = new MessageEntity();
        entity.msgid = message.getMsgId();
        entity.msgtime = message.getMsgTime();
        entity.type = message.getType().name();
        entity.msg = ((EMTextMessageBody) message.getBody()).getMessage();
        entity.userid = String.valueOf(LoginEngine.getUser().userid);
        entity.nickname = LoginEngine.getUser().nickname;
        entity.avatar = LoginEngine.getUser().avatar;
        entity.usergroupid = LoginEngine.getUser().usergroupid;
        mTasks.add(new ReqCallbackMessageEntity(entity.msgid, String.valueOf(entity.msgtime), GsonUtils.toJson(entity)));
        postNext();
    }

    private synchronized void postNext() {
        if (mPosting || mTasks.isEmpty()) {
            return;
        }
        mPosting = true;
        final ReqCallbackMessageEntity task = mTasks.poll();
        RequestHandler.callbackmessage(task, new HttpTaskListener<RespCallbackMessageEntity>(RespCallbackMessageEntity.class) {
            @Override
            public void onResponse(RespCallbackMessageEntity result, ResponseStatus status) {
                if (!ResponseStatus.isSucceed(status)) {
                    Logger.e(TAG, "post message failed: " + task.msgid);
                }
                synchronized (PostMessageEngine.this) {
                    mPosting = false;
                }
                postNext();
            }
        }, null);
    }
}
