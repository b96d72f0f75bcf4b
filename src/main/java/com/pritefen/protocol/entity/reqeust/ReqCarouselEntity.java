/*
 * Declares no fields of its own; only the inherited json and tag go with it.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqCarouselEntity extends BaseRequestEntity {
    public ReqCarouselEntity() {
    }
}
