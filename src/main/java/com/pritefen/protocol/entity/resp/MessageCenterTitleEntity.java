/*
 * Entry in the message center's category list; the constructor sets only the display name, leaving
 * id, type, isNotRead and the prompt fields at their defaults.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class MessageCenterTitleEntity implements Serializable {
    public String id;
    public String title;
    public String status;
    public int type;//1： 消息中心  2： 热点   3：a
    public int isNotRead;


    public String name;//名称
    public String promptUrl;
    public String promptMsg;//最新消息
    public MessageCenterTitleEntity(String name) {
        this.name = name;
    }
}
