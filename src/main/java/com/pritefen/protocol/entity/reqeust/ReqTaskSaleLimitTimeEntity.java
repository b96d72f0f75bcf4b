/*
 * Request body for limited-time sales tasks: an assessment type, an assessment status type, and
 * task start and end times passed as plain strings and not checked here.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqTaskSaleLimitTimeEntity extends BaseRequestEntity {
    
    public int assessType;
    public int assessStatusType;
    public String taskStartTime;
    public String taskEndTime;

    public ReqTaskSaleLimitTimeEntity(int assessType, int assessStatusType, String taskStartTime, String taskEndTime) {
        this.assessType = assessType;
        this.assessStatusType = assessStatusType;
        this.taskStartTime = taskStartTime;
        this.taskEndTime = taskEndTime;
    }
}
