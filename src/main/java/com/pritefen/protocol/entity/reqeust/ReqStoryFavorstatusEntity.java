/*
 * Adds one dateline string to ReqEquipmentntity, set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqStoryFavorstatusEntity  extends ReqEquipmentntity{

    public String dateline;//标记时间

    public ReqStoryFavorstatusEntity(String dateline) {
        this.dateline = dateline;
    }
}

//发送点赞状态
