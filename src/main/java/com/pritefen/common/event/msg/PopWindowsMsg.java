/*
 * Event message naming a pop-up option as OPTION_PUSH, OPTION_UPGRADE or OPTION_CREATE_GROUP (1 to
 * 3); the constructor does not check the value.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class PopWindowsMsg extends EventHub.UI.Msg {

    public static final int OPTION_PUSH=1;
    public static final int OPTION_UPGRADE=2;
    public static final int OPTION_CREATE_GROUP=3;

    public int option;

    public PopWindowsMsg(int option){
        this.option=option;
    }
}
