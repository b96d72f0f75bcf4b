/*
 * Event message with a status flag and an optional int type.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class PracticeSelectionShareMsg extends EventHub.UI.Msg {
    public boolean status;
    public static final int PRODUCT_DETAILS = 1;

    public int type ;

    /**
     * Leaves type at the int default 0, which differs from the one constant here, PRODUCT_DETAILS
     * (1).
     */
    public PracticeSelectionShareMsg(boolean status){
        this.status = status;
    }
    public PracticeSelectionShareMsg(boolean status ,int type){
        this.status = status;
        this.type = type;
    }
}
