/*
 * UI event message that carries a string action and an int type; the class defines four STATUS_
 * string constants for action. The one-argument constructor leaves type at the int default of 0,
 * and the two-argument constructor sets it.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class WithdrawMsg extends EventHub.UI.Msg {
    public static final  String STATUS_BINDING = "binding";
    public static final  String STATUS_UNBIND = "unbind";
    public static final  String STATUS_POST = "post";

    public static final  String STATUS_PROTOCOL = "protocol";
    public String action = "";

    public int type;

    public WithdrawMsg(String action) {
        this.action = action;
    }
    public WithdrawMsg(String action,  int type) {
        this.action = action;
        this.type = type;
    }
}
