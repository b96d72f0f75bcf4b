/*
 * Request keyed by one merchandise id, which the constructor stores after calling super().
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqAppdetailEntity extends BaseRequestEntity {
    public String merchandiseId;
    public ReqAppdetailEntity(String merchandiseId) {
        super();
        this.merchandiseId = merchandiseId;
    }

}
