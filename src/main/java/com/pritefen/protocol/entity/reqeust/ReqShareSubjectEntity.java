/*
 * Pairs an integer share type with a special topic id, both set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqShareSubjectEntity extends BaseRequestEntity {
    public int shareType;//分享类型
   public String specialTopicId;//专题ID

    public ReqShareSubjectEntity(int shareType, String specialTopicId) {
        this.shareType = shareType;
        this.specialTopicId = specialTopicId;
    }
}//专题
