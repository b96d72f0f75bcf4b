/*
 * Request keyed by one merchandise id, copied from the constructor argument into merchandiseId.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqAddressShoppingListEntity extends BaseRequestEntity {
    public String merchandiseId;
    public ReqAddressShoppingListEntity(String mercandiseId) {
        this.merchandiseId = mercandiseId;
    }
}
