/*
 * Adds no fields, so an instance carries only what BaseRequestEntity holds.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqGetGuideSalerEntity extends BaseRequestEntity {


    public ReqGetGuideSalerEntity() {
        super();
    }
}
