/*
 * Request carrying one userid, kept as a String.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqChatroomGetuserEntity extends BaseRequestEntity {
    public String userid;
    public ReqChatroomGetuserEntity(String userid) {
        this.userid = userid;
    }
}
