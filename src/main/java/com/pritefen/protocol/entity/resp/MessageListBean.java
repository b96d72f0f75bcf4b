/*
 * One message list row: the message body plus its id, sender, receiver, type and read state;
 * createtime is a boxed Long, so it stays null when not filled.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class MessageListBean implements Serializable {

    public MessageBean message;
    public int id;
    public int receiver;
    // 创建时间
    public Long createtime;
    public int sender;
    public int type;
    public String readtime;
    public int is_read;
}
