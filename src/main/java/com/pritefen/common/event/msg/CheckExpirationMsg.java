/*
 * Carries an expiration check result from RespCheckExpirationEntity with an int from value. Both
 * are set in the single constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespCheckExpirationEntity;

public class CheckExpirationMsg extends EventHub.UI.Msg {
    public RespCheckExpirationEntity.CheckExpiration data;
    public int from;

    public CheckExpirationMsg(RespCheckExpirationEntity.CheckExpiration data, int from) {
        this.data = data;
        this.from =from;
    }


}
