/*
 * Request that names one task by taskid.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqCompleteRequestEntity extends BaseRequestEntity {
    public String taskid;//任务id

    public ReqCompleteRequestEntity(String taskid) {
        this.taskid = taskid;
    }
}
