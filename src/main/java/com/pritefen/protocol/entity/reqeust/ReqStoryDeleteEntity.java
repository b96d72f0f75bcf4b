/*
 * Adds one story id to ReqEquipmentntity, set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqStoryDeleteEntity extends ReqEquipmentntity{
   public String storyid;    // 故事Id

    public ReqStoryDeleteEntity(String storyid) {
        this.storyid = storyid;
    }
}//删除故事
