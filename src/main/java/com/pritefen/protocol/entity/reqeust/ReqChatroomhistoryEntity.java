/*
 * Request for page p of entries under one id; no page size field is sent.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqChatroomhistoryEntity extends BaseRequestEntity {
    public String id;
    public int p;
    public ReqChatroomhistoryEntity(String id,int p) {
        this.id = id;
        this.p = p;
    }
}
