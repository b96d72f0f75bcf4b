package com.pritefen.protocol.entity.resp;

public class TaskListBean {
    /**
     * 任务内容
     */
    public String content;
    public String id;
    /**
     * 任务状态 0，已经完成 1，已经领取 2，还没有完成
     */
    public int status;
    public String title;
    public String award;
    //奖励类型，1，优惠券 2，优享币 3,优惠券加优享币
    public int awardType;
    /**
     * Award amounts for this task; the sum_ fields hold totals for the received list.
     */
    public int coupon;
    public int glod;

    //用于已领取列表
    public int sum_coupon;
    public int sum_glod;

    public String userNum;

    public int type;
}
