/*
 * Carries a merchandise type id, a merchandise id and an integer source type, all set by the one
 * constructor. The constructor takes merchTypeId first, so both id strings must be passed in that
 * order.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqProductPosterEntity extends BaseRequestEntity{
    public String merchTypeId;
    public String merchandiseId;
    public int sourceType;//	来源方式

    public ReqProductPosterEntity(String merchTypeId, String merchandiseId, int sourceType) {
        this.merchTypeId = merchTypeId;
        this.merchandiseId = merchandiseId;
        this.sourceType = sourceType;
    }
}
