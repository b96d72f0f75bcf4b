/*
 * Sends new slogon text for the groupon named by grouponid.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqEditgrouponEntity extends BaseRequestEntity
{
    public String  grouponid;
    public String slogon;
    public ReqEditgrouponEntity( String  grouponid , String slogon ) {
        this.grouponid = grouponid;
        this.slogon = slogon;
    }
}
