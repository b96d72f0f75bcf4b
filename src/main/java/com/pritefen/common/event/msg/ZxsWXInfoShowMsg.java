/*
 * UI event message that pairs an isShow flag with a SelectionWXEntity from
 * RespSelectionWXCardEntity; the entity is held by reference, not copied.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespSelectionWXCardEntity;

public class ZxsWXInfoShowMsg extends EventHub.UI.Msg {
    public boolean isShow;
    public RespSelectionWXCardEntity.SelectionWXEntity entity;
    public ZxsWXInfoShowMsg(boolean isShow,RespSelectionWXCardEntity.SelectionWXEntity entity) {
        this.isShow = isShow;
        this.entity = entity;
    }
}
