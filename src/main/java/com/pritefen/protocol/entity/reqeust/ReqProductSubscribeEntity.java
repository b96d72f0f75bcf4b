/*
 * Pairs a groupon id with a merchandise type id, both strings, set in that order by the only
 * constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqProductSubscribeEntity extends BaseRequestEntity{
    public String grouponid;
    public String merchtypeid;

    public ReqProductSubscribeEntity(String grouponid, String merchtypeid) {
        this.grouponid = grouponid;
        this.merchtypeid = merchtypeid;
    }
}
