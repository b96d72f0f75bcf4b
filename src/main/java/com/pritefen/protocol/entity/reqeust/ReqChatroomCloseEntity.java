/*
 * Request carrying a single id String.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqChatroomCloseEntity extends BaseRequestEntity {
    public String id;
    public ReqChatroomCloseEntity(String id) {
        this.id = id;
    }
}
