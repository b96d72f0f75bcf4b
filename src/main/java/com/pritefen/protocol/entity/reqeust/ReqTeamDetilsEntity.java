/*
 * Like the dated team details request but without a date: only user id and page p.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqTeamDetilsEntity extends BaseRequestEntity {

    public String userid;
    public int p;

    public ReqTeamDetilsEntity(String userid, int p) {
        this.userid = userid;
        this.p = p;
    }

}
