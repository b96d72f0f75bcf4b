package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 折扣包列表
 */
public class RespDiscountInfoEntity extends BaseResp {

    /**
     * code : 1
     * data : {"items":[{"userCouponId":"0","couponName":"会员续费","couponType":9,"amount":20,"limitAmount":20,"canUseStatus":2,"useLimit":1,"useScope":3,"startTime":"2017-07-31 09:07","endTime":"2017-08-31","leaveHours":-1,"collectRule":0}],"totalPages":1}
     * msg :
     */

    public DiscountInfo data;

    public class DiscountInfo {
        /**
         * items : [{"userCouponId":"0","couponName":"会员续费","couponType":9,"amount":20,"limitAmount":20,"canUseStatus":2,"useLimit":1,"useScope":3,"startTime":"2017-07-31 09:07","endTime":"2017-08-31","leaveHours":-1,"collectRule":0}]
         * totalPages : 1
         */

        public int totalPages;
        /**
         * totalPages counts pages, not items; it is 1 in the sample.
         */
        public List<DiscountInfoEntity> items;
    }

    public class DiscountInfoEntity implements Serializable {
        /**
         * couponId : 0
         * couponName : 会员续费
         * couponType : 9
         * amount : 20
         * limitAmount : 20
         * canUseStatus : 2
         * useLimit : 1
         * useScope : 3
         * startTime : 2017-07-31 09:07
         * endTime : 2017-08-31
         * leaveHours : -1
         * collectRule : 0
         */

        public int canUseStatus; //1：可以使用；2：暂不可用（用户中心）；3：未达到；4：liquidation（不可用）；5：已过期 6：未领取 7：已使用; 8:商家已结算; 9:赔付
        public int collectRule; //折扣包规则
        public String couponStartingTime; //折扣包开始日期－过去时
        public String couponExpireTime;
        /**
         * couponEndTime is a long while endTime is a text date such as "2017-08-31".
         */
        public long couponEndTime;//折扣包结束日期
        public String startTime;//如果折扣包过了启用日期，那就显示now
        public String tagId;//标签：推广奖励金（9）
        public String tagInfo;//标签：推广奖励金
        public boolean isAvailable = true;//是否启用

        public int validType;
        /**
         * amount is a String although the sample sends 20 as a number, so Gson keeps it as the
         * text "20".
         */
        public String amount;
        public String balance;
        public String couponId;
        public String couponStartTime;
        public String description;
        public String endTime;
        public String money;//原始费用(最大补贴)
        public String remark;
        public String salerId;
        public String status;//0：你没收领取；1：已经领取
        public String title;//名称：'推广奖励金'
        public int useLimit;//约束
        public int userType;
        public String usercouponId;//用户优惠券id


        /**
         * useScope takes the values 1 to 6 listed below; 6 cannot be combined with any other
         * coupon.
         */
        public int useScope;
//"1：平台优惠券；
// 2：店铺优惠券；
// 3：店铺折扣券；
// 4：店铺折扣券+平台优惠券；
// 5：店铺折扣券＋店铺优惠券；
// 6：平台优惠券(不与其他优惠券叠加,聚划算等而且只能使用一张)"
    }
}
