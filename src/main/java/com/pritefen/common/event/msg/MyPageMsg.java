/*
 * Event message carrying one number string, stored unchanged by the constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class MyPageMsg extends EventHub.UI.Msg {
   public String number;

    public MyPageMsg(String number){
        this.number=number;
    }
}
