/*
 * Names a groupon by grouponid together with a merchandiseid; the constructor requires both.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqClosegrouponEntity extends BaseRequestEntity
{
    public String grouponid;
    public String merchandiseid;
    public ReqClosegrouponEntity(String grouponid,String merchandiseid) {
        this.grouponid = grouponid;
        this.merchandiseid = merchandiseid;
    }
}
