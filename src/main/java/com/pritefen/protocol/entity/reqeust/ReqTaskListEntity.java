/*
 * Request body carrying a single topic id string, set once by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 订单任务 任务 未完成限时任务 接口
 */
public class ReqTaskListEntity extends BaseRequestEntity {
    
    public String topicid;

    public ReqTaskListEntity(String topicid) {
        this.topicid = topicid;
    }
}
