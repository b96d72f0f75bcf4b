/*
 * Event message with one status flag.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * Description ：推送详情处自提点分享
 * PackageName ：com.pritefen.common.event.msg
 */
public class ShareDialogMsg extends EventHub.UI.Msg {
    public boolean status;

    /**
     * The no-argument form sets status to true, the same as passing true.
     */
    public ShareDialogMsg(){
        this.status =true;
    }

    public ShareDialogMsg(boolean status){
        this.status=status;
    }
}
