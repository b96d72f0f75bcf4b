/*
 * Carries a share type, a merchandise id and a special topic id, all three set by the constructor
 * in that order.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqShareJsApp extends BaseRequestEntity  {
    public int shareType;                 // 分享类型
    public String merchandiseId;
    public String specialTopicId;
    public ReqShareJsApp(int shareType, String merchandiseId, String specialTopicId) {
        this.shareType = shareType;
        this.merchandiseId = merchandiseId;
        this.specialTopicId = specialTopicId;
    }
}
