/*
 * Carries one discount entity with an isEmpty flag. Both are stored as given, and nothing checks
 * that the flag agrees with the entity.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;

public class DiscountMsg extends EventHub.UI.Msg {
    public boolean isEmpty;
    public RespDiscountInfoEntity.DiscountInfoEntity entity;
    public DiscountMsg(boolean isEmpty,RespDiscountInfoEntity.DiscountInfoEntity entity) {
        this.isEmpty = isEmpty;
        this.entity = entity;
    }
}
