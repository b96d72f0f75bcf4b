/*
 * Event message carrying one pop-up window check entity; the constructor stores the reference as
 * given, without copying or null checks.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespPopUpWindowCheckEntity;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class PopUpWindowMsg extends EventHub.UI.Msg{
    public RespPopUpWindowCheckEntity.PopUpWindowCheckEntity data;

    public PopUpWindowMsg( RespPopUpWindowCheckEntity.PopUpWindowCheckEntity data){
        this.data=data;
    }
}
