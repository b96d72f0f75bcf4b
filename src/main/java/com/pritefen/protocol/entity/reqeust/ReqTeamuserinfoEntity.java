/*
 * Request body carrying one member's user id, set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqTeamuserinfoEntity extends BaseRequestEntity {

    public String userid;

    public ReqTeamuserinfoEntity(String userid) {
        this.userid = userid;
    }
}
