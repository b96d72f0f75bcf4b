/*
 * Request holding one int, merchtypeid, set in the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqCarPromoteEntity extends BaseRequestEntity {
    public int merchtypeid;

    public ReqCarPromoteEntity(int merchtypeid) {
        this.merchtypeid = merchtypeid;
    }

}
