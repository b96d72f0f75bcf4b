/*
 * Carries a chat action string plus optional details, either a joining user or a user id.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespChatroomGoingEntity;

public class ChatActionUIMsg extends EventHub.UI.Msg{
    public String action;
    public RespChatroomGoingEntity.Chatroomusers newUser;
    public String ext;
    public String userid;

    /**
     * Each constructor sets action and at most one of newUser or userid. No constructor sets ext,
     * so it stays null unless assigned later.
     */
    public ChatActionUIMsg(String action){
        this.action=action;
    }

    public ChatActionUIMsg(String action, RespChatroomGoingEntity.Chatroomusers user) {
        this.newUser=user;
        this.action=action;
    }

    public ChatActionUIMsg(String action, String userid) {
        this.action =action;
        this.userid = userid;
    }
}
