/*
 * Request carrying a single id String.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqChatroomStartupEntity extends BaseRequestEntity {
    public String id;
    public ReqChatroomStartupEntity(String id) {
        this.id = id;
    }
}
