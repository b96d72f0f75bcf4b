/*
 * Carries the home float view entity from RespHomeFloatViewEntity, stored unchanged in data.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespHomeFloatViewEntity;

public class FloatViewLoadSuccessMsg extends EventHub.UI.Msg {
    public RespHomeFloatViewEntity.HomeFloatViewEntity data;

    public FloatViewLoadSuccessMsg(RespHomeFloatViewEntity.HomeFloatViewEntity data) {
        this.data = data;
    }
}
