/*
 * Request carrying a single id String.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqChatroomGoingEntity extends BaseRequestEntity {
    public String id ;
    public ReqChatroomGoingEntity(String id) {
        this.id = id ;
    }
}
