/*
 * Paged request body for paid-order tasks, filtered by seller id, order status and a start and end
 * time; status and times are plain strings with no checking here.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqTaskListPayorderEntity extends BaseRequestEntity {

    public int p;
    public int size;
    public String salerId;
    public String orderStatus;
    public String startTime;
    public String endTime;

    public ReqTaskListPayorderEntity(int p, int size, String salerId, String orderStatus, String startTime, String endTime) {
        this.p = p;
        this.size = size;
        this.salerId = salerId;
        this.orderStatus = orderStatus;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
