/*
 * Wraps a MessageEntity list one level under data. Each entry keeps its time, seller, text, icon,
 * type and title as strings, plus an int pushcount.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

//获取消息列表
public class RespMessageListsEntity extends BaseResp {

    public RespMessage data;

    public class RespMessage {

        public List<MessageEntity> data;

    }

    public class MessageEntity {

        public String dateline;
        public String sellerid;
        public String message;
        public String icon;
        public String type;
        public String title;
        public int pushcount;
    }

}
