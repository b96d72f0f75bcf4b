/*
 * Carries a price type and a special topic id, both strings set by the constructor with priceType
 * first.
 */
package com.pritefen.protocol.entity.reqeust;

// 专题详情
public class ReqSubjectDetailEntity extends BaseRequestEntity{
     public String priceType;
     public String specialTopicId;//	专题ID

    public ReqSubjectDetailEntity(String priceType, String specialTopicId) {
        this.priceType = priceType;
        this.specialTopicId = specialTopicId;
    }
}
