/*
 * Request naming one address by addressId, set in the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqDefaultAddressEntity extends BaseRequestEntity {
    public String addressId;
    public ReqDefaultAddressEntity(String addressId) {
        this.addressId = addressId;
    }

}
