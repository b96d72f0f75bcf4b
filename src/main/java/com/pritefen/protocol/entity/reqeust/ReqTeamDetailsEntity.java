/*
 * Request body for one second-level member's details on a given date, paged by p; the constructor
 * takes user id, date, then page.
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 二级代请求Entity
 */
public class ReqTeamDetailsEntity extends BaseRequestEntity {
    /**
     * 二级代ID
     */
    public String userid;
    /**
     * 查看日期
     */
    public String date;

    /**
     * 查询页数
     */
    public int p;

    public ReqTeamDetailsEntity(String userid, String date, int p) {
        this.userid = userid;
        this.date = date;
        this.p = p;
    }
}
