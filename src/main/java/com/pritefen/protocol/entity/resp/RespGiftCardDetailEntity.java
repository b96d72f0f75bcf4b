package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespGiftCardDetailEntity extends BaseResp{

    /*{"status":0,
    "message":"成功",
    "data":
    {	"totalcount":0（总条数）	number
			"list”:[{
				"tradetype":“0(交易类型 0=>充值 1=>兑换优惠券)“	number
				"dateline":“1493276369”(发放时间)	string
				"usercoupontradid”:“77f6d064-31c1-11e7-9f60-52540e2c175f”( 交易id)	string
				"money”:”20.00”(金额)	string
				"traderemark”:”优惠券状态”	string / null
			}]
    }
}*/

    public class GiftCardDetailEntity{
        /**
         * 0 means recharge and 1 means coupon exchange, as in the sample above.
         */
        public int tradeType;
        /**
         * Seconds as a ten-digit string in the sample, unlike the millisecond longs in
         * RespGiftCardEntity.
         */
        public String dateline;
        /**
         * May be null, as the sample above notes.
         */
        public String tradeRemark;
        public String money;
        public String userCouponTradeId;
    }

    /**
     * totalCount covers all records, while list holds the entries returned.
     */
    public class GiftCardDetail{
        public int totalCount;
        public List<GiftCardDetailEntity> list;
    }

    public GiftCardDetail data;
}
