/*
 * Request carrying only addressId, stored from the constructor without checks.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqAddressListHistoryIdCardEntity extends BaseRequestEntity {
    public String addressId;

    public ReqAddressListHistoryIdCardEntity(String addressId) {
        this.addressId = addressId;
    }
}
