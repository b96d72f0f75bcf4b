/*
 * Carries one user id string, set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqRecommendmonthlistEntity extends BaseRequestEntity {
 public String userid;

    public ReqRecommendmonthlistEntity(String userid) {
        this.userid = userid;
    }
}
