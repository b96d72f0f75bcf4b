/*
 * Holds lat and lng doubles and has no constructor, so both stay 0.0 until a caller assigns them.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqLocationCoordinateEntity extends BaseRequestEntity {

    public double lat;
    public double lng;
}
