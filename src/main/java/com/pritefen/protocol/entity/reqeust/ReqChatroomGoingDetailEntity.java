/*
 * Request carrying a single id String.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqChatroomGoingDetailEntity extends BaseRequestEntity {
    public String id;
    public ReqChatroomGoingDetailEntity(String id) {
        this.id = id ;
    }
}
