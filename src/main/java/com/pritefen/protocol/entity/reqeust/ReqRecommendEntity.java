/*
 * Carries one recommendation code string, set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqRecommendEntity extends BaseRequestEntity {
    public String recomcode;

    public ReqRecommendEntity(String recomcode) {
        this.recomcode = recomcode;
    }
}
