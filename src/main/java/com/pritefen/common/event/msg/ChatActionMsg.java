/*
 * Carries a single action string for chat handlers.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class ChatActionMsg extends EventHub.UI.Msg{
    public String action;
    public ChatActionMsg(String action){
        this.action=action;
    }
}
