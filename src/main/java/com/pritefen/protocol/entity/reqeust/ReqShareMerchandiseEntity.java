/*
 * Carries a merchandise id, an integer source type and a merchandise type id. The constructor puts
 * the int between the two id strings.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqShareMerchandiseEntity extends BaseRequestEntity{

    public String merchandiseId;
    public int sourceType;
    public String merchTypeId;
    public ReqShareMerchandiseEntity(String merchandiseId, int sourceType, String merchTypeId) {
        this.merchandiseId = merchandiseId;
        this.sourceType = sourceType;
        this.merchTypeId = merchTypeId;
    }
}
