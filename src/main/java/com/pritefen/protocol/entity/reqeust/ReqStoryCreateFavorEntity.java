/*
 * Extends ReqEquipmentntity rather than BaseRequestEntity and adds a story id, a favor type and a
 * groupon rule id. All three are strings, set by the constructor in that order.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqStoryCreateFavorEntity extends ReqEquipmentntity{

    public String storyid;//	故事Id
    public String favortype;//	点赞类型

    public String grouponRuleId;

    public ReqStoryCreateFavorEntity(String storyid,String favortype,String grouponRuleId) {
        this.storyid = storyid;
        this.favortype = favortype;
        this.grouponRuleId = grouponRuleId;
    }
}
//发送商品点赞接口
