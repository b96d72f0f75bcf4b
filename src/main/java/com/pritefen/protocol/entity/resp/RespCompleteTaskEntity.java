/*
 * Response whose data reports the task award as two ints, awardType and awardAmount, 1 and 10 in
 * the sample.
 */
package com.pritefen.protocol.entity.resp;

/**
 *任务中心完成任务奖励金币
 */

public class RespCompleteTaskEntity extends BaseResp{


    /**
     * code : 1
     * data : {"awardType":1,"awardAmount":10}
     * msg :
     */

    public DataBean data;

    public static class DataBean {
        /**
         * awardType : 1
         * awardAmount : 10
         */

        public int awardType;
        public int awardAmount;
    }
}
