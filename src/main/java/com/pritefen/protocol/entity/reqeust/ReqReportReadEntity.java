/*
 * Carries an id and an optional type. The one-argument constructor leaves type null, and the
 * two-argument one sets both.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqReportReadEntity extends BaseRequestEntity {

    public String id;
    public String type;
    public ReqReportReadEntity(String id) {
        this.id = id;

    }
    public ReqReportReadEntity(String  id, String type) {
        this.id = id;
        this.type = type;

    }

}
