/*
 * Request that names one address by addressId, set once in the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqAddressDetailEntity extends BaseRequestEntity {

    public String addressId;
    public ReqAddressDetailEntity(String addressId){
        this.addressId = addressId;
    }
}
