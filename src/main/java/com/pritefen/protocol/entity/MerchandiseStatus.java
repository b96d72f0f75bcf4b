/*
 * Plain string record of a merchandise key, groupon ids, status, share URL and slogon.
 */
package com.pritefen.protocol.entity;

public class MerchandiseStatus {

    public String  key;
    public String  grouponid;
    public String  merchandiseid;
    public String  status;
    public String  grouponruleid;
    public String  shareurl;
    public String  slogon;
}
