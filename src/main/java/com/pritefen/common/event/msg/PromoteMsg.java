/*
 * Event message carrying one RespCarPromoteEntity.Promote; the constructor keeps the reference as
 * given, with no copy.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespCarPromoteEntity;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class PromoteMsg extends EventHub.UI.Msg{
    public RespCarPromoteEntity.Promote data;

    public PromoteMsg(RespCarPromoteEntity.Promote data){
        this.data=data;
    }
}
