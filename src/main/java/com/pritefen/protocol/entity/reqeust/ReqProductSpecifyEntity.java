/*
 * Pairs a merchandise id with a merchandise type id, which the constructor takes in that order.
 * Both are plain strings, so swapping them still compiles.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqProductSpecifyEntity  extends BaseRequestEntity {
    public String merchandiseId;
    public String  merchTypeId;

    public ReqProductSpecifyEntity(String merchandiseId, String merchTypeId) {
        this.merchandiseId = merchandiseId;
        this.merchTypeId = merchTypeId;
    }
}
