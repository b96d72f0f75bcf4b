/*
 * UI event message that pairs a boolean status with a seller story entity from the protocol
 * response types.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;

public class TransmitMsg extends EventHub.UI.Msg {
    public boolean status;
    /**
     * Held by reference, so receivers see any later changes made to the same entity object.
     */
    public RespSellerStoryEntity.SellerStoryEntity entity;

    public TransmitMsg(boolean status, RespSellerStoryEntity.SellerStoryEntity entity) {
        this.status = status;
        this.entity = entity;
    }
}
