/*
 * Wraps a single code string as a public field, stored without validation.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqExclusiveRedemptionCodeEntity extends BaseRequestEntity {

    public String code;

    public ReqExclusiveRedemptionCodeEntity(String code) {
        this.code = code;
    }
}
