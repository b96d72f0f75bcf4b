/*
 * Request naming one address by addressId, set in the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqDeleteAddressEntity extends BaseRequestEntity {
    public String addressId;

    public ReqDeleteAddressEntity(String addressId) {
        this.addressId = addressId;
    }

}
