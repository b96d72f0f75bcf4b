/*
 * Request keyed by one merchandise id, copied from the constructor argument into merchandiseId.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqAddressShoppingEntity extends BaseRequestEntity {
    public String merchandiseId;
    public ReqAddressShoppingEntity(String mercandiseId) {
        this.merchandiseId = mercandiseId;
    }
}
