/*
 * Paged request body for the limited-time task list: page number p and page size.
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 任务 限时任务 接口请求 Entity（楼层的专题主任务接口）
 */
public class ReqTaskLimitEntity extends BaseRequestEntity {
    
    public int p;
    public int size;

    public ReqTaskLimitEntity(int p, int size) {
        this.p = p;
        this.size = size;
    }
}
