/*
 * Carries one province ID string, which the constructor stores without validation.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqFloatingLayerEntity extends BaseRequestEntity {

    public String provinceId;

    public ReqFloatingLayerEntity(String provinceId) {
        this.provinceId = provinceId;
    }
}
