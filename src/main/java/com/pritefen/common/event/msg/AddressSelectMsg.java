/*
 * Carries a chosen address entity together with a from string that names where it came from.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;

public class AddressSelectMsg extends EventHub.UI.Msg {
    public RespAddressListEntity.AddressEntity entity;
    public String from;

    public AddressSelectMsg(String from, RespAddressListEntity.AddressEntity entity) {
        this.from = from;
        this.entity = entity;
    }

    /**
     * Only this constructor passes a sender to the base message. The other one relies on the base
     * no-argument constructor.
     */
    public AddressSelectMsg(Object sender, String from, RespAddressListEntity.AddressEntity entity) {
        super(sender);
        this.from = from;
        this.entity = entity;
    }


}
