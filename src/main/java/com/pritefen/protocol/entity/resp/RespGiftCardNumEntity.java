/*
 * Holds four coupon counts, expired and unexpired for two groups. Each count is an int, so an
 * unset count reads 0.
 */
package com.pritefen.protocol.entity.resp;

public class RespGiftCardNumEntity extends BaseResp{

    /*{"status":0,
    "message":"成功",
    "data":{
    "numUnExpired":1,
    "numExpired":0
    "couponExpiredNum":0,
    "couponUnExpiredNum":0
}
}*/

    public class GiftCardNum{
        public int numExpired;
        public int numUnExpired;
        public int couponUnExpiredNum;
        public int couponExpiredNum;
    }

    public GiftCardNum data;
}
