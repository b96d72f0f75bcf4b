/*
 * Carries one integer p, set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPresentationEntity extends BaseRequestEntity{
    public int p;
    public ReqPresentationEntity(int p) {
        this.p = p;
    }
}
