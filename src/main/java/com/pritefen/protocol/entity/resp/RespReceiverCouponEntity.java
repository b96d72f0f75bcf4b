/*
 * Reports a receive attempt: isReceive is an int flag, and failReason is text that the sample
 * above ties to isReceive being 0.
 */
package com.pritefen.protocol.entity.resp;

public class RespReceiverCouponEntity extends BaseResp {


    /**
     * data : {"isReceive":0,"failReason":"失败原因（isReceive=0时返回）"}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * isReceive : 0
         * failReason : 失败原因（isReceive=0时返回）
         */

        public int isReceive;
        public String failReason;
    }
}
