/*
 * Event message carrying a status, group id, tag and merchandise id, all stored as given.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class ProductDetailsMsg extends EventHub.UI.Msg {
    /**
     * status holds STATUS_START (1) or STATUS_CLOSE (2); the constructor does not check which.
     */
    public static int STATUS_START = 1;
    public static int STATUS_CLOSE = 2;

    public int status;

    public String groupId;

    public String tag;

    public String merchandiseid;


    public ProductDetailsMsg(int status, String groupId, String tag, String merchandiseid){

        this.status=status;
        this.groupId=groupId;
        this.tag=tag;
        this.merchandiseid=merchandiseid;

    }
}
