/*
 * Carries a start time plus page number p and page size. The constructor takes the time as a Long
 * but stores it as text.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPromotionEntity  extends BaseRequestEntity {
    public String startTime;
    public int p;
    public int size;

    public ReqPromotionEntity(Long startTime, int p, int size) {
        // String.valueOf writes the Long in decimal, so 1500L becomes "1500". A null Long becomes
        // the string "null", not a null field.
        this.startTime = String.valueOf(startTime);
        this.p = p;
        this.size = size;
    }
}
