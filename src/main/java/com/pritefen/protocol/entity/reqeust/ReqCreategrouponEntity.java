/*
 * Builds a groupon from a rule id and a merchandise id, both passed straight through.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqCreategrouponEntity extends BaseRequestEntity
{
    public String grouponruleid;
    public String merchandiseid;
    public ReqCreategrouponEntity(String grouponruleid,String merchandiseid) {
        this.grouponruleid = grouponruleid;
        this.merchandiseid = merchandiseid;
    }
}
