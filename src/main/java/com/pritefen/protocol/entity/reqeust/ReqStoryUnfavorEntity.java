/*
 * Extends ReqEquipmentntity with a single story id passed to the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqStoryUnfavorEntity  extends ReqEquipmentntity {
 public String storyid;//故事id

    public ReqStoryUnfavorEntity(String storyid) {
        this.storyid = storyid;
    }
}//取消点赞接口
